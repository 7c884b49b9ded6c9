package tvstate

import com.jalvavia.mytv.manage.ServerType

/** Where a list of the live TV screen stands: the row played/opened, clicked, highlighted, focus. */
class SelectionState<T>(@JvmField var position: Int) {
    @JvmField var item: T? = null
    @JvmField var clickedPosition: Int = -1
    @JvmField var selectedPosition: Int = 0
    @JvmField var isFocused: Boolean = false
}

/** The destinations the live TV screen's keys and info bar open. */
class NavigationActions(
    val homeAction: Int,
    val epgAction: Int,
    val archiveAction: Int,
    val shortcutAction: Int,
    val yellowAction: Int,
    val redAction: Int,
    val greenAction: Int
)

/** What the server type decides on the live TV screen. */
class ServerSettings(val serverType: ServerType, val switchChannelWithArrows: Boolean)
