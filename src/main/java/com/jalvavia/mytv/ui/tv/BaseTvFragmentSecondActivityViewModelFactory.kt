package com.jalvavia.mytv.ui.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Factory producer of the second activity-scoped view model.
fun secondActivityViewModelFactory(fragment: Fragment): () -> ViewModelProvider.Factory = {
    fragment.requireActivity().defaultViewModelProviderFactory
}
