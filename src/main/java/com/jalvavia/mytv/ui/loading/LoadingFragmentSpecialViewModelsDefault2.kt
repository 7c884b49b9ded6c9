package com.jalvavia.mytv.ui.loading

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Passes the fragment on as the ViewModelStoreOwner for the lookup.
 */
class LoadingFragmentSpecialViewModelsDefault2(
    private val ownerProducer: LoadingFragmentSpecialViewModelsDefault1
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
