package com.jalvavia.mytv.ui.series.season

import app.adapter.BindingAdapter
import com.jalvavia.customview.smartlistview.SmartListView

/** The season list's wiring: its adapter and the click on a season (the list keeps its last position under its own key). */
fun SmartListView.setup(adapter: BindingAdapter<*, *>, itemClickListener: (Int) -> Unit) =
    SmartListView.setUpCallbacks(this, adapter, onItemClicked = itemClickListener)
