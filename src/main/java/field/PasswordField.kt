package field

import com.google.android.material.textfield.TextInputLayout

/** A password box's show/hide action: its text field, and the end icon's state refreshed after a change. */
class PasswordField(private val layout: TextInputLayout) {
    val textView get() = layout.editText

    fun resetState() = layout.refreshEndIconDrawableState()
}
