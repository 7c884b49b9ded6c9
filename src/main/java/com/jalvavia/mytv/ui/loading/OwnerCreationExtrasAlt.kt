/*
 * Supplies the default creation extras of the lazily resolved owner, or empty extras when that
 * owner has no default view model factory.
 */
package com.jalvavia.mytv.ui.loading

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasAlt(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading the Lazy value resolves the owner on first use only.
        val value = owner.value
        if (value is HasDefaultViewModelProviderFactory) {
            return value.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
