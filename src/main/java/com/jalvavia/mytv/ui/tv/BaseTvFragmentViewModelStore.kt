package com.jalvavia.mytv.ui.tv

import kotlin.Lazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Store producer of the fragment-scoped view model.
fun viewModelStoreOf(owner: Lazy<ViewModelStoreOwner>): () -> ViewModelStore = {
    owner.value.viewModelStore
}
