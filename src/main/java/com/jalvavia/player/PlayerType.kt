package com.jalvavia.player

import kotlinx.serialization.Serializable

/**
 * The player that plays movies and episodes; the choice is kept JSON-encoded (the app's Json) in
 * the "player_type" preference, ExoPlayer when none is stored.
 */
@Serializable
enum class PlayerType(@JvmField val label: String) {
    EXO_PLAYER("ExoPlayer"),
    ANDROID_PLAYER("Android MediaPlayer");

    /** The label under the series screens' name. */
    @JvmField
    val title: String = label

    override fun toString(): String = label
}
