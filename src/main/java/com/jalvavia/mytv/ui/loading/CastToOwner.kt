package com.jalvavia.mytv.ui.loading

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the owner from the given producer as a [ViewModelStoreOwner].
 */
class CastToOwner(private val producer: FragmentSelf) : ()  -> ViewModelStoreOwner {
    /**
     * A Fragment is a ViewModelStoreOwner, so this cast holds for every FragmentSelf.
     */
    override operator fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
