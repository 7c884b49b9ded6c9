package com.jalvavia.mytv.ui.tv.infobar

/** The info bar's buttons, in the order the live TV screen matches them (by ordinal). */
enum class ModernInfobarAction {
    HOME, MENU, EPG, ARCHIVE, LOCK, UNLOCK, HIDE, SEARCH, SETTINGS, CHANNELS, FAVOURITE, GUIDE
}
