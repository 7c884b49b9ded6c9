/*
 * Hosts full-screen playback of a series episode on an injected Android player, with remote-key
 * handling and pop-up pickers for subtitle and audio tracks. onViewSetup attaches the player to
 * the surface view, feeds it the view's lifecycle, builds the controls and subscribes to the
 * shared series view model with the poster argument. Key presses go through handleKeyEvent, which
 * reveals the controls and maps media keys to control calls, while back either hides the controls
 * or opens the exit dialog. audioTracks and textTracks must be filled before initAudios or
 * initSubtitles builds a dialog from them.
 */
package com.jalvavia.mytv.ui.series.player

import android.view.KeyEvent
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.p0_2
import ci.AppLog
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.player.AndroidPlayerControls
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.player.PlayerLifecycleHandler
import dagger.hilt.android.AndroidEntryPoint
import app.util.ViewUtils
import app.player.ui.PlayerPopupDialog
import javax.inject.Inject
import androidplayer.SmartAndroidPlayer
import trackadapter.TrackAdapter
import series.player.observers.SeriesPosterObserver
import player.tracks.AndroidPlayerTrack
import binding.FragmentSeriesAndroidPlayerBinding as SeriesPlayerBinding
import app.player.listeners.SeekBarListener

@AndroidEntryPoint
class SeriesAndroidPlayerFragment : Hilt_SeriesAndroidPlayerFragment(R.layout.fragment_series_android_player) {
    /**
     * Scoped to the host activity, so other series screens in that activity share this SeriesVM
     * instance.
     */
    private val seriesViewModel by activityViewModels<SeriesVM>()
    @Inject
    lateinit var smartAndroidPlayer: SmartAndroidPlayer
    /**
     * Created in onViewSetup and registered on the view lifecycle, so it receives the view's
     * lifecycle events rather than the fragment's.
     */
    private lateinit var playerLifeCycleHandler: PlayerLifecycleHandler
    private var stateHolder: PlayerStateHolder? = null
    lateinit var playerController: AndroidPlayerControls
    private lateinit var subtitleAdapter: TrackAdapter
    private lateinit var audioAdapter: TrackAdapter
    lateinit var subtitleDialog: PlayerPopupDialog
    lateinit var audioDialog: PlayerPopupDialog
    private var mediaItems = arrayListOf<Any>()
    @JvmField var audioTracks: List<AndroidPlayerTrack> = arrayListOf()
    @JvmField var textTracks: List<AndroidPlayerTrack> = arrayListOf()
    override fun handleKeyEvent(keyCode: Int, event: KeyEvent) {
        super.handleKeyEvent(keyCode, event)
        // Reset on every key and set true only in the back branch, so only back is reported as
        // handled here.
        isBackHandled = false
        // Every key but back reveals the controls first, so even a seek or play press shows them.
        if (keyCode != KeyEvent.KEYCODE_BACK) playerController.showControls()
        when (keyCode) {
    KeyEvent.KEYCODE_BACK -> {
        isBackHandled = true
        // With controls visible, back cancels the hide timer and hides them; a second back then
        // opens the exit dialog with this fragment as its parent.
        if (playerController.isControlsVisible()) {
            playerController.timer.cancel()
            ViewUtils.hide(playerController.binding.layout)
        } else {
            PlayerExitDialog().also { it.parentDialog = this }.show(parentFragmentManager, "exitPlayerDialog")
        }
    }
    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE -> {
        playerController.togglePlayback()
        playerController.updatePlayPauseIcon()
    }
    KeyEvent.KEYCODE_MEDIA_STOP -> playerController.stopPlayback()
    // Seeks move 10000 ms each way; a null position stays null through minus or plus and is passed
    // on as null.
    KeyEvent.KEYCODE_MEDIA_REWIND -> playerController.seekTo(playerController.getPosition()?.minus(
        10000))
    KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> playerController.seekTo(playerController.getPosition()?.plus(
        10000))
    // Logs the tracks of the current media
    KeyEvent.KEYCODE_1 -> {
        // Needs a media player to exist, since mediaPlayer!! throws when it is null.
        if (AppLog.level > 0) AppLog.debug(smartAndroidPlayer.mediaPlayer!!.trackInfo.toList().toString(), null)
    }
}
    }

    override fun onViewSetup() {
        playerLifeCycleHandler = PlayerLifecycleHandler(smartAndroidPlayer)
        // The inherited binding is cast to this layout's binding type for the views used below.
        val binding = binding as SeriesPlayerBinding
        smartAndroidPlayer.surfaceView = binding.seriesFullscreenView
        viewLifecycleOwner.lifecycle.addObserver(playerLifeCycleHandler)
        playerController = AndroidPlayerControls(smartAndroidPlayer, binding.controller, parentFragmentManager)
        binding.controller.controls = playerController
        binding.controller.seekBar.setOnSeekBarChangeListener(SeekBarListener(playerController))
        // A missing poster argument becomes an empty string before it reaches the observer.
        val cover = arguments?.getString("poster").orEmpty()
        seriesViewModel.seriesInfoLiveData.observe(viewLifecycleOwner, SeriesPosterObserver(this, cover))
    }

    fun initSubtitles() {
        subtitleDialog = p0_2.Z(this)
        subtitleDialog.binding.title.text = "Subtitles"
        // A picked row selects the track by its player-side position, not the row index, then
        // closes the dialog.
        fun onItemClick(pos: Int) {
            val item = subtitleAdapter.getItem(pos) as AndroidPlayerTrack
            smartAndroidPlayer.mediaPlayer!!.selectTrack(item.position)
            subtitleDialog.dialog.dismiss()
        }
        // Each call builds a new adapter over the current textTracks and shows a new dialog.
        subtitleAdapter = TrackAdapter(requireContext(), textTracks)
        subtitleDialog.binding.trackList.adapter = subtitleAdapter
        subtitleDialog.binding.trackList.bindTracks(subtitleAdapter, onItemClick = ::onItemClick)
        subtitleDialog.dialog.show()
    }

    /**
     * Works like initSubtitles over audioTracks; a picked row also goes through mediaPlayer!!,
     * which must be non-null at that moment.
     */
    fun initAudios() {
        audioDialog = p0_2.Z(this)
        audioDialog.binding.title.text = "Audios"
        fun onItemClick(pos: Int) {
            val item = audioAdapter.getItem(pos) as AndroidPlayerTrack
            smartAndroidPlayer.mediaPlayer!!.selectTrack(item.position)
            audioDialog.dialog.dismiss()
        }
        audioAdapter = TrackAdapter(requireContext(), audioTracks)
        audioDialog.binding.trackList.adapter = audioAdapter
        audioDialog.binding.trackList.bindTracks(audioAdapter, onItemClick = ::onItemClick)
        audioDialog.dialog.show()
    }

    /** Every track of the prepared episode, and the episode strip (both filled by the episode's observers). */
    @JvmField val tracks = ArrayList<AndroidPlayerTrack>()
    @JvmField var horizontalEpisodeAdapter: app.episodes.HorizontalEpisodeAdapter? = null

    /**
     * Exposes the activity-scoped view model to code outside this class.
     */
    fun getViewModel(): SeriesVM = seriesViewModel

    fun getSmartPlayer(): SmartAndroidPlayer = smartAndroidPlayer

    companion object {
        const val DEFAULT_ID = -1

        @JvmStatic
        fun initAndroidSubtitles(fragment: SeriesAndroidPlayerFragment) = fragment.initSubtitles()
    }
}
