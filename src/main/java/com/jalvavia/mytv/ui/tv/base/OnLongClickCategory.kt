package com.jalvavia.mytv.ui.tv.base

// Long clicks on a category do nothing.
object OnLongClickCategory : (Int) -> Unit {
    /**
     * Empty body: the Int argument is ignored and nothing changes.
     */
    override fun invoke(p1: Int) {

    }
}
