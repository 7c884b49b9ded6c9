package com.jalvavia.mytv.service.broadcast

/** From full to no bars. */
enum class WifiSignalStrength {
    FULL, GOOD, FAIR, WEAK, NONE;

    companion object {
        /** A level from 0 (no bars) to 4 (full), as WifiManager.calculateSignalLevel gives it. */
        fun fromLevel(level: Int) = entries[(4 - level).coerceIn(0, 4)]
    }
}
