package observers

/** Told by the series player each time playback is ready (seeks included). */
interface PlaybackListener {
    fun onReady()
}
