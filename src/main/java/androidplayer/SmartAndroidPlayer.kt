package androidplayer

import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.jalvavia.player.LifecyclePlayer
import javax.inject.Inject

/**
 * Android's MediaPlayer with the surface it draws on; the one player of the MediaPlayer screens
 * (movies and episodes), also named VideoPlayer, NativePlayerController and PlaybackController there.
 */
class SmartAndroidPlayer @Inject constructor() : LifecyclePlayer {
    /** Whether the player was playing when its view was last hidden. */
    private var wasPlaying = false

    @JvmField
    var mediaPlayer: MediaPlayer? = MediaPlayer()

    /** The view the picture goes to: the player draws on its surface while that exists. */
    var surfaceView: SurfaceView? = null
        set(value) {
            field = value
            value?.holder?.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    mediaPlayer?.setDisplay(holder)
                }

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    mediaPlayer?.setDisplay(null)
                }
            })
        }

    /** Moves to [position] milliseconds; null leaves the position as it is. */
    fun seekTo(position: Long?) {
        if (position != null) mediaPlayer?.seekTo(position.coerceAtLeast(0L).toInt())
    }

    override fun pause() {
        mediaPlayer?.let {
            wasPlaying = it.isPlaying
            if (wasPlaying) it.pause()
        }
    }

    /** Goes on playing when the view shows again, if it was playing when hidden. */
    override fun resume() {
        if (wasPlaying) mediaPlayer?.start()
    }

    /** Frees the player; the screen that showed it is gone. */
    override fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
