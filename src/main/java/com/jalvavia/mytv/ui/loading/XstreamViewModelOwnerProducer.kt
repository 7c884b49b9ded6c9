/*
 * Hands out the fragment from an XstreamViewModelFragmentProducer as a ViewModelStoreOwner, which
 * works because Fragment implements that interface.
 */
package com.jalvavia.mytv.ui.loading

import androidx.lifecycle.ViewModelStoreOwner

class XstreamViewModelOwnerProducer(
    private val ownerProducer: XstreamViewModelFragmentProducer
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
