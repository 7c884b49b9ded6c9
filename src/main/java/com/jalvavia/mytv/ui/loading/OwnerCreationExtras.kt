package com.jalvavia.mytv.ui.loading

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the creation extras of the lazily resolved owner, or empty extras
 * when the owner has no defaults.
 */
class OwnerCreationExtras(private val owner: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // The lazy owner is resolved on the first call, and later calls reuse that same instance.
        return owner.value.let {
            if (it is HasDefaultViewModelProviderFactory) {
                it.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
