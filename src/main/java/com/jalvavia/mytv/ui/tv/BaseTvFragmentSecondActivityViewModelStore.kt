package com.jalvavia.mytv.ui.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Store producer of the second activity-scoped view model.
fun secondActivityViewModelStore(fragment: Fragment): () -> ViewModelStore = {
    fragment.requireActivity().viewModelStore
}
