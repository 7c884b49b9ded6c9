package field

import com.google.android.material.textfield.TextInputLayout

/** A search box's clear action: its text field, and the end icon's state refreshed after a change. */
class SearchField(private val layout: TextInputLayout) {
    val editText get() = layout.editText

    fun resetState() = layout.refreshEndIconDrawableState()
}
