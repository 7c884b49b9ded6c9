package com.jalvavia.mytv.ui.tv

import androidx.lifecycle.ViewModelStoreOwner

// Resolves the owner of the fragment-scoped view model.
fun viewModelOwner(ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner = {
    ownerProducer()
}
