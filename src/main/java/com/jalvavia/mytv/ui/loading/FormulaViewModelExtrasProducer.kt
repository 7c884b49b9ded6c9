/*
 * Yields creation extras when invoked: the resolved owner's default extras if it implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise, so a non-null value is
 * always returned.
 */
package com.jalvavia.mytv.ui.loading

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FormulaViewModelExtrasProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val storeOwner = owner.value
        return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

}
