package com.jalvavia.mytv.ui.loading

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Passes the fragment on as the ViewModelStoreOwner for the lookup.
 */
class LoadingFragmentSpecialViewModelsDefault12(
    private val ownerProducer: LoadingFragmentSpecialViewModelsDefault11
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
