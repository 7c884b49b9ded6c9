package event

import android.view.KeyEvent

/** A remote key, posted on EventBus to the screen that shows. */
class KeyEventMessage(@JvmField val keyCode: Int, @JvmField val keyEvent: KeyEvent?)

fun channelNumberMsg(keyCode: Int, keyEvent: KeyEvent?) = KeyEventMessage(keyCode, keyEvent)
