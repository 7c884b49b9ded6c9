package pb

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle

/** Hands each text change to [onChanged] while [lifecycle] is at least started. */
class LifecycleTextWatcher(private val lifecycle: Lifecycle, private val onChanged: (CharSequence?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) onChanged(s)
    }
}
