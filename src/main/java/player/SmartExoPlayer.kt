package player

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.jalvavia.player.LifecyclePlayer
import com.jalvavia.tvmanager.data.Channel

/**
 * The app's ExoPlayer: one player per screen, shown in [playerView], created when the view starts
 * and freed when it goes (see com.jalvavia.player.PlayerLifecycleHandler). Playback state and track
 * changes go to [listener].
 */
class SmartExoPlayer(private val context: Context) : LifecyclePlayer {
    /** What a screen hears from the player. */
    interface PlayerEventListener {
        fun onPlaybackStateChanged(state: Int) {}
        fun onTracksChanged(tracks: Tracks) {}
        fun onTracksInfoChanged(tracksInfo: Tracks) {}
    }

    @JvmField
    var exoPlayer: ExoPlayer? = null

    /** The player under the name the live TV screen uses. */
    val player: ExoPlayer? get() = exoPlayer

    var listener: PlayerEventListener? = null

    var playerEventListener: PlayerEventListener?
        get() = listener
        set(value) { listener = value }

    var playerView: StyledPlayerView? = null
        set(value) {
            field = value
            value?.player = exoPlayer
        }

    val hlsFactory: HlsMediaSource.Factory by lazy { HlsMediaSource.Factory(DefaultHttpDataSource.Factory()) }

    /** The video format being played (empty before one is known). */
    val trackInfo: Format get() = exoPlayer?.videoFormat ?: Format.Builder().build()

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            listener?.onPlaybackStateChanged(playbackState)
        }

        override fun onTracksChanged(tracks: Tracks) {
            listener?.onTracksChanged(tracks)
            listener?.onTracksInfoChanged(tracks)
        }
    }

    /** The player, created on first use. */
    private fun requirePlayer(): ExoPlayer = exoPlayer ?: ExoPlayer.Builder(context).build().also {
        it.addListener(playerListener)
        exoPlayer = it
        playerView?.player = it
    }

    /** Plays the channel's stream URL. */
    fun play(channel: Channel) = play(MediaItem.fromUri(channel.cmd.orEmpty()))

    fun play(mediaItem: MediaItem) {
        setMediaItem(mediaItem)
    }

    /** Replaces what is played and starts it. */
    fun setMediaItem(mediaItem: MediaItem) {
        val player = requirePlayer()
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
    }

    fun seekTo(position: Long) {
        exoPlayer?.seekTo(position)
    }

    override fun resume() {
        val player = requirePlayer()
        if (player.currentMediaItem != null) player.play()
    }

    override fun pause() {
        exoPlayer?.pause()
    }

    override fun release() {
        exoPlayer?.removeListener(playerListener)
        exoPlayer?.release()
        exoPlayer = null
        playerView?.player = null
    }
}
