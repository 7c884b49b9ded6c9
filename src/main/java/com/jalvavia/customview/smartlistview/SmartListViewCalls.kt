package com.jalvavia.customview.smartlistview

import app.adapter2.BindingAdapter

/*
 * What the list does on a click, a long click and a focus change, and the set-up forms its callers
 * use (bind, setBaseAdapter, setup).
 */

/** In edit mode a click ends the mode; otherwise it selects and remembers the row and reports it. */
internal fun SmartListView.onListItemClick(position: Int) {
    try {
        if (editMode && editable) {
            savePositions?.invoke()
            setSelector(normalSelector)
            baseAdapter?.notifyDataSetChanged()
            editMode = false
        } else {
            clickedPosition = position
            savePosition(position)
            baseAdapter?.setSelectedPosition(position)
            itemClicked?.invoke(position)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

internal fun SmartListView.onListItemLongClick(position: Int): Boolean {
    longClickedPosition = position
    itemLongClicked?.invoke(position)
    return true
}

internal fun SmartListView.onListFocusChange(focused: Boolean) {
    hasFocus = focused
    hasFocused?.invoke(focused)
}

fun SmartListView.setBaseAdapter(adapter: BindingAdapter<*, *>) {
    baseAdapter = adapter
}

/** Shows [adapter]'s rows; a click on one goes to [pageListener]; the last clicked row is kept per profile. */
fun SmartListView.bind(adapter: BindingAdapter<*, *>, pageListener: ((Int) -> Unit)? = null, profileId: String = "") {
    this.adapter = adapter
    SmartListView.setUpCallbacks(this, adapter, onItemClicked = pageListener, profileId = profileId)
}

/** The same for a list of choices: a click goes to [itemClickListener] (or [smartListViewItemClick]). */
fun SmartListView.setup(
    adapter: BindingAdapter<*, *>,
    itemClickListener: ((Int) -> Unit)? = null,
    smartListViewItemClick: ((Int) -> Unit)? = null
) = bind(adapter, itemClickListener ?: smartListViewItemClick)
