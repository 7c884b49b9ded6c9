package com.jalvavia.mytv.ui.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Store producer of the first activity-scoped view model.
fun firstActivityViewModelStore(fragment: Fragment): () -> ViewModelStore = {
    fragment.requireActivity().viewModelStore
}
