package com.jalvavia.mytv.ui.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Creation extras producer of the second activity-scoped view model.
fun secondActivityViewModelExtras(fragment: Fragment): () -> CreationExtras = {
    fragment.requireActivity().defaultViewModelCreationExtras
}
