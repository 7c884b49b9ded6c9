/*
 * Chooses a view model factory, preferring the resolved owner's default factory and otherwise
 * using the fragment's default factory.
 */
package com.jalvavia.mytv.ui.loading

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactory(private val fragment: Fragment,private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory =
        owner.value.let {
            if (it is HasDefaultViewModelProviderFactory) {
                it.defaultViewModelProviderFactory
            } else {
                // Used when the resolved owner does not provide default view model factory
                // settings.
                fragment.defaultViewModelProviderFactory
            }
        }
}
