package keyevent

/** The remote key message under the name the live TV screen uses. */
typealias KeyEventData = event.KeyEventMessage
