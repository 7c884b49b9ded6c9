package com.jalvavia.mytv.ui.appsettings

import android.content.Context
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.config.PlayerType

/**
 * The player type's one store: the "player_type" preference, which the movie and series screens play
 * with (and their player choice writes). ExoPlayer when none is stored.
 */
var Context.playerType: PlayerType
    get() = try {
        json.decodeFromString(PlayerType.serializer(), getSharedPrefs().getString("player_type", "")!!)
    } catch (e: Exception) {
        PlayerType.EXO_PLAYER
    }
    set(value) {
        getSharedPrefs().edit().putString("player_type", json.encodeToString(PlayerType.serializer(), value)).apply()
    }
