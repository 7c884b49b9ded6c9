package com.jalvavia.mytv.ui.movie.player

import app.adapter.BindingAdapter
import com.jalvavia.customview.smartlistview.SmartListView
import com.jalvavia.customview.smartlistview.setup as setupList

/** The player screens' lists (player types, tracks): the adapter and the click on a row. */
fun SmartListView.setup(
    adapter: BindingAdapter<*, *>,
    itemClickListener: ((Int) -> Unit)? = null,
    smartListViewItemClick: ((Int) -> Unit)? = null
) = setupList(adapter, itemClickListener, smartListViewItemClick)
