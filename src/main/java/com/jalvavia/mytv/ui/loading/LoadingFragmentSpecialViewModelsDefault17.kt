package com.jalvavia.mytv.ui.loading

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Passes the fragment on as the ViewModelStoreOwner for the lookup.
 */
class LoadingFragmentSpecialViewModelsDefault17(
    private val ownerProducer: LoadingFragmentSpecialViewModelsDefault16
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
