package com.jalvavia.player

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Pauses, resumes and releases a player with the lifecycle it observes (a fragment's view). */
class PlayerLifecycleHandler(private val player: LifecyclePlayer) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = player.resume()

    override fun onStop(owner: LifecycleOwner) = player.pause()

    override fun onDestroy(owner: LifecycleOwner) = player.release()
}
