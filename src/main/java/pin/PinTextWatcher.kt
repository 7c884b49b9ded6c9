package pin

import android.text.Editable
import android.text.TextWatcher
import com.jalvavia.mytv.formula_mobile.mobile.R

/**
 * Checks the PIN once as many digits as it has are typed: the right one closes the dialog and
 * opens the row at [position]; a wrong one is cleared and the dialog says so.
 */
class PinTextWatcher(
    private val pinDialog: PinDialog,
    private val onOk: (Int) -> Unit,
    private val position: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val pin = PinDialog.pin(pinDialog.dialog.context)
        val typed = s?.toString().orEmpty()
        if (typed.length < pin.length) return
        if (typed == pin) {
            pinDialog.dismiss()
            onOk(position)
        } else {
            pinDialog.binding.message.setText(R.string.wrong_pin)
            s?.clear()
        }
    }
}
