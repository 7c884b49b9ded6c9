package com.jalvavia.mytv.ui.tv

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Returns the owner's default creation extras, or empty extras when it has none.
class ViewModelCreationExtrasLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // The owner is resolved only when invoked, not when this object is built.
        val owner = ownerLazy.value
        // Owners without a default factory get empty extras instead of null.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
