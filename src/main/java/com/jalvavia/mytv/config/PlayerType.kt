package com.jalvavia.mytv.config

import com.jalvavia.mytv.formula_mobile.mobile.R
import kotlinx.serialization.Serializable
import model.NamedResource

/** The player that plays movies and series: ExoPlayer or Android's MediaPlayer. */
@Serializable
enum class PlayerType(val titleRes: Int) : NamedResource {
    EXO_PLAYER(R.string.player_exo),
    ANDROID_PLAYER(R.string.player_android);

    override fun getName() = titleRes
}
