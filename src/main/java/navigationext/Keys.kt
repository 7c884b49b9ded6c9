/*
 * Maps remote digit keys to digit strings.
 */
package navigationext

import android.view.KeyEvent

/** A digit key (0-9, top row or keypad). */
fun isNumberKey(keyCode: Int): Boolean =
    keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 || keyCode in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9

/**
 * Keypad codes lie above the top-row ones, so KEYCODE_NUMPAD_3 gives "3".
 */
fun keyCodeToDigit(keyCode: Int): String =
    (if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0) keyCode - KeyEvent.KEYCODE_NUMPAD_0 else keyCode - KeyEvent.KEYCODE_0).toString()
