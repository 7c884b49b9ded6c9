/*
 * Returns the view model store of the lazily resolved owner, resolving that owner on first call.
 */
package com.jalvavia.mytv.ui.loading

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore = owner.value.viewModelStore

}
