/*
 * Hands out the fragment from a ChannelViewModelFragmentProducer as a ViewModelStoreOwner, which
 * works because Fragment implements that interface.
 */
package com.jalvavia.mytv.ui.loading

import androidx.lifecycle.ViewModelStoreOwner

class ChannelViewModelOwnerProducer(
    private val ownerProducer: ChannelViewModelFragmentProducer
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
