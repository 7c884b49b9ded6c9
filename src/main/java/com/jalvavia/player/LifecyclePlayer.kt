package com.jalvavia.player

/** A player that follows the lifecycle of the view it plays in (see PlayerLifecycleHandler). */
interface LifecyclePlayer {
    /** The view is shown: create the player if needed and go on playing. */
    fun resume()

    /** The view is hidden: stop playing, keeping the position. */
    fun pause()

    /** The view is gone: free the player. */
    fun release()
}
