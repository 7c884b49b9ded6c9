package com.jalvavia.mytv.config

import kotlinx.serialization.Serializable

/**
 * The app's settings, stored JSON-encoded under the "appConfig" preference (the settings screen
 * writes it; a new install has the default below).
 */
@Serializable
data class AppConfig(val tvConfig: TvConfig? = TvConfig()) {
    /** The TV settings under the name the live TV screen reads. */
    val tv: TvConfig? get() = tvConfig
}

@Serializable
data class TvConfig(
    val menuItems: TvMenuType = TvMenuType.MODERN,
    val playerType: PlayerType = PlayerType.EXO_PLAYER
) {
    /** The menu type under the names the live TV screens read. */
    val tvMenuInCategoryKey: TvMenuType get() = menuItems
    val menuType: TvMenuType get() = menuItems
}
