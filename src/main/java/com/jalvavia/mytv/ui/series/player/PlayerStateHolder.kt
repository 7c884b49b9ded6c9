package com.jalvavia.mytv.ui.series.player

/** The Android series player's state holder: the screen keeps a slot for one and never fills it. */
class PlayerStateHolder
