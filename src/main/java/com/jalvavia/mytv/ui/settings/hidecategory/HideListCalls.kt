package com.jalvavia.mytv.ui.settings.hidecategory

import adapter.EditCategoryAdapter
import app.adapter.BindingAdapter
import com.jalvavia.customview.smartlistview.SmartListView

/** A click on a row of a category editor shows or hides its category. */
private fun SmartListView.toggleRow(position: Int) {
    (baseAdapter as? EditCategoryAdapter)?.toggle(position)
}

/** The category editors' forms of SmartListView.setup: the highlight callback and the key of the stored position. */
fun SmartListView.setup(onItemSelected: (Int) -> Unit, profileId: String) =
    setup(onSelect = onItemSelected, onClick = { toggleRow(it) }, profileId = profileId)

fun SmartListView.configure(newOnSelectCategory: (Int) -> Unit, profileId: String) =
    setup(onItemSelected = newOnSelectCategory, profileId = profileId)

fun SmartListView.setBaseAdapter(adapter: BindingAdapter<*, *>) {
    baseAdapter = adapter
}
