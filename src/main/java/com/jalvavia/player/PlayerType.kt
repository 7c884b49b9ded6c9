package com.jalvavia.player

import com.jalvavia.mytv.formula_mobile.mobile.R
import kotlinx.serialization.Serializable
import model.NamedResource

/**
 * The player that plays movies and episodes; the choice is kept JSON-encoded (the app's Json) in
 * the "player_type" preference, ExoPlayer when none is stored. The settings name it
 * com.jalvavia.mytv.config.PlayerType and show its title resource.
 */
@Serializable
enum class PlayerType(@JvmField val label: String, val titleRes: Int) : NamedResource {
    EXO_PLAYER("ExoPlayer", R.string.player_exo),
    ANDROID_PLAYER("Android MediaPlayer", R.string.player_android);

    /** The label under the series screens' name. */
    @JvmField
    val title: String = label

    override fun getName() = titleRes

    override fun toString(): String = label
}
