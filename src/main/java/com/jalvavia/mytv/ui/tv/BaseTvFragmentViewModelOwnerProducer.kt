package com.jalvavia.mytv.ui.tv

import androidx.fragment.app.Fragment

// Owner producer of the fragment-scoped view model: the fragment itself.
fun viewModelOwnerProducer(fragment: Fragment): () -> Fragment = {
    fragment
}
