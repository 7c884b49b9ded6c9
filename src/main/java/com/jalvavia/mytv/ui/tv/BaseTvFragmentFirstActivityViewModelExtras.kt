package com.jalvavia.mytv.ui.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Creation extras producer of the first activity-scoped view model.
fun firstActivityViewModelExtras(fragment: Fragment): () -> CreationExtras = {
    fragment.requireActivity().defaultViewModelCreationExtras
}
