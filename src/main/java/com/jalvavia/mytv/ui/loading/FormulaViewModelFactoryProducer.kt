/*
 * Supplies a ViewModelProvider.Factory only when invoked: it resolves the lazy owner, uses that
 * owner's default factory if it implements HasDefaultViewModelProviderFactory, and otherwise falls
 * back to the fragment's own default factory.
 */
package com.jalvavia.mytv.ui.loading

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FormulaViewModelFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = owner.value
        val factory = (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return factory ?: fragment.defaultViewModelProviderFactory
    }

}
