package com.jalvavia.mytv.ui.tv.base

// Long clicks on a channel do nothing.
object OnLongClickChannel : (Int) -> Unit {
    /**
     * Empty body: the Int argument is ignored and nothing changes.
     */
    override fun invoke(p1: Int) {

    }
}
