package com.jalvavia.mytv.ui.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Factory producer of the first activity-scoped view model.
fun firstActivityViewModelFactory(fragment: Fragment): () -> ViewModelProvider.Factory = {
    fragment.requireActivity().defaultViewModelProviderFactory
}
