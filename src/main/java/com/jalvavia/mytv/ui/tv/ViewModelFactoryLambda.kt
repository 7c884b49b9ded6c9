/*
 * Produces a ViewModel factory when invoked, preferring the lazily resolved owner's default
 * factory over the fragment's.
 */
package com.jalvavia.mytv.ui.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Returns the owner's default factory, falling back to the fragment's own.
class ViewModelFactoryLambda(private val fragment: Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // The owner is resolved only here, at call time.
        val owner = ownerLazy.value
        // An owner not implementing HasDefaultViewModelProviderFactory casts to null, so the
        // fragment's factory is returned.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
