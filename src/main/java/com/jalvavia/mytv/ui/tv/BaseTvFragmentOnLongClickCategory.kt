package com.jalvavia.mytv.ui.tv

// Long clicks on a category position are ignored.
val onLongClickCategory: (Int) -> Unit = {

}
