package watcher

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle

/** Hands each changed text to onChanged while the owner is at least started (not after its view went away). */
class LifecycleTextWatcher(
    private val lifecycle: Lifecycle,
    private val onChanged: (Editable?) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) onChanged(s)
    }
}
