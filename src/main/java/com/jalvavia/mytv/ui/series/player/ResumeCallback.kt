/*
 * When the player first becomes ready after a start, the episode jumps to its saved watch position
 * and is nudged one second ahead a second later.
 */
package com.jalvavia.mytv.ui.series.player

import com.jalvavia.tvmanager.data.series.SeriesWatchHistory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import observers.PlaybackListener

class ResumeCallback(private val history: SeriesWatchHistory?, private val fragment: BaseSeriesPlayerFragment) : PlaybackListener {
    override fun onReady() {
        val position = history?.position ?: 0L
        //
        if (position > 10L) {
            if (fragment.firstPlayPending) {
                fragment.playerController.seekTo(position)
                fragment.lifecycleScope.launch {
                    delay(1000L)
                    val currentPosition: Long? = fragment.playerController.getPosition()?.plus(1000L)
                    fragment.playerController.seekTo(currentPosition)
                }
                fragment.firstPlayPending = false
            }
        }
    }
}
