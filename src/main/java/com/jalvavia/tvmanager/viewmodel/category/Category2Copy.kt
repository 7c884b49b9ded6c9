package com.jalvavia.tvmanager.viewmodel.category

import app.category.Category2

/** A copy of the category with new hide and lock flags, every other field kept. */
fun Category2.copy(hide: Boolean? = this.hide, lock: Boolean? = this.lock): Category2 =
    Category2.copy(this, lock, hide, 0x7FF and 0x300.inv())
