package com.jalvavia.customview.smartlistview

import android.view.View
import android.widget.AdapterView

/**
 * A click in edit mode leaves it (and stores the moved order); otherwise the row is remembered as
 * the list's last position, highlighted and handed to the click callback.
 */
class SmartListClickListener(private val list: SmartListView) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            if (list.editMode && list.editable) {
                list.leaveEditMode()
            } else {
                list.clickedPosition = position
                list.savePosition(position)
                list.baseAdapter?.setSelectedPosition(position)
                list.itemClicked?.invoke(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** Keeps the list's focus flag and hands it to the focus callback. */
class SmartListFocusChange(private val list: SmartListView) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, focused: Boolean) {
        list.hasFocus = focused
        list.focusChanged?.invoke(focused)
    }
}
