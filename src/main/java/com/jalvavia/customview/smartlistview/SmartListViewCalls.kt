package com.jalvavia.customview.smartlistview

import app.adapter.BindingAdapter

/*
 * The set-up forms the movie screens and the players' track pickers use on a list.
 */

/** Shows [adapter]'s rows; a click on one goes to [pageListener]; the last clicked row is kept. */
fun SmartListView.bind(adapter: BindingAdapter<*, *>, pageListener: ((Int) -> Unit)? = null) {
    this.adapter = adapter
    setBaseAdapter(adapter)
    setup(onClick = pageListener)
}

/** The same for a list of choices: a click goes to [itemClickListener] (or [smartListViewItemClick]). */
fun SmartListView.setup(
    adapter: BindingAdapter<*, *>,
    itemClickListener: ((Int) -> Unit)? = null,
    smartListViewItemClick: ((Int) -> Unit)? = null
) = bind(adapter, itemClickListener ?: smartListViewItemClick)
