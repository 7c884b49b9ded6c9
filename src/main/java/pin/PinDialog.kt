package pin

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import binding.FragmentPinBinding
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.mytv.formula_mobile.mobile.R

/** The dialog that asks for the PIN before a locked or adult category or channel opens. */
class PinDialog private constructor(val dialog: Dialog, val binding: FragmentPinBinding) {
    companion object {
        /** The preference holding the PIN; a new install has DEFAULT_PIN. */
        const val PIN_KEY = "pin"
        const val DEFAULT_PIN = "0000"

        fun pin(context: Context): String = context.getSharedPrefs().getString(PIN_KEY, null) ?: DEFAULT_PIN

        fun show(context: Context): PinDialog {
            val binding: FragmentPinBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_pin, null, false)
            val dialog = Dialog(context, R.style.DialogTheme)
            dialog.setContentView(binding.root)
            dialog.show()
            binding.pinView.requestFocus()
            return PinDialog(dialog, binding)
        }
    }

    fun dismiss() = dialog.dismiss()
}
