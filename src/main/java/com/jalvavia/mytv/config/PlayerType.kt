package com.jalvavia.mytv.config

/** The player that plays movies and series, under the settings' name: one type with the player screens'. */
typealias PlayerType = com.jalvavia.player.PlayerType
