package com.jalvavia.mytv.ui.series.episode

import app.adapter.BindingAdapter
import com.jalvavia.customview.smartlistview.SmartListView

/** The episode list's wiring: its adapter and the click on an episode (the list keeps its last position under its own key). */
fun SmartListView.setup(adapter: BindingAdapter<*, *>, onItemClick: (Int) -> Unit) =
    SmartListView.setUpCallbacks(this, adapter, onItemClicked = onItemClick)
