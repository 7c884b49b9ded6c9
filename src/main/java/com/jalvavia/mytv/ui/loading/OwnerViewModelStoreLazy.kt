/*
 * Looks up the view model store on the lazily resolved owner each time it is called.
 */
package com.jalvavia.mytv.ui.loading

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreLazy(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore = owner.value.viewModelStore

}
