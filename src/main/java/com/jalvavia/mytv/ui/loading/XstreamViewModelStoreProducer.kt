/*
 * Looks up the store only when invoked, by resolving the lazy owner and returning that owner's
 * ViewModelStore.
 */
package com.jalvavia.mytv.ui.loading

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class XstreamViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val storeOwner = owner.value
        return storeOwner.viewModelStore
    }

}
