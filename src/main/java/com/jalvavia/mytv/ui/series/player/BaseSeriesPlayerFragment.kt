/*
 * Plays a series episode inside a dialog fragment backed by SmartExoPlayer. onViewSetup wires the
 * player view, the lifecycle handler, the on-screen controls and the player events, then observes
 * the selected series and the series info. playEpisode, also reachable through the companion's
 * onHistoryLoaded, fills the episode strip, builds the stream URL, sets the media item and
 * installs a ResumeCallback. Track changes refill the audio and subtitle lists that the popup
 * pickers show, and key events drive seeking, play/pause, stop and the exit dialog. onPause saves
 * position and duration as watch history and resets firstPlayPending, so ResumeCallback can seek
 * again on the next ready state.
 */
package com.jalvavia.mytv.ui.series.player

import android.annotation.SuppressLint
import android.view.KeyEvent
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.player.ExoPlayerControls
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.player.PlayerLifecycleHandler
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.data.series.SeriesWatchHistory
import com.jalvavia.xstream.api.model.auth.Auth
import binding.FragmentSeriesPlayerBinding
import app.episodes.HorizontalEpisodeAdapter
import views.hide
import views.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import logging.AppLog
import app.model.series.SeriesDetail
import series.player.observers.BaseSeriesPosterObserver
import observers.PlaybackListener
import app.player.ui.PlayerPopupDialog
import popup.createPopupDialog
import player.SmartExoPlayer
import trackadapter.TrackAdapter

abstract class BaseSeriesPlayerFragment : BaseDialogFragment<FragmentSeriesPlayerBinding>(
    R.layout.fragment_series_player
) {

    /**
     * Must be assigned before onViewSetup runs, because onViewSetup reads it at once to build the
     * lifecycle handler and to attach the view and listener.
     */
    lateinit var smartExoPlayer: SmartExoPlayer
    /**
     * Created in onViewSetup around smartExoPlayer and registered on the view lifecycle, so it
     * follows the view's lifecycle events.
     */
    lateinit var playerLifeCycleHandler: PlayerLifecycleHandler
    /**
     * Replaced by a new instance on every playEpisode call, including calls made from its own item
     * clicks.
     */
    lateinit var horizontalEpisodeAdapter: HorizontalEpisodeAdapter
    /**
     * Created in onViewSetup. handleKeyEvent, onPause and ResumeCallback all go through it, so
     * they depend on onViewSetup having run first.
     */
    lateinit var playerController: ExoPlayerControls
    //
    val seriesViewModel: SeriesVM by activityViewModels()
    /**
     * Set only by playEpisode. onPause checks isInitialized, so it saves nothing before the first
     * episode is chosen.
     */
    lateinit var history: SeriesHistory
    /**
     * Stays null until playEpisode's coroutine installs a ResumeCallback. STATE_READY calls it
     * with ?., so a ready state before then notifies nobody.
     */
    var playbackListener: PlaybackListener? = null
    // set again on pause so the saved position is restored on the next start
    var firstPlayPending = true
    //
    lateinit var audioDialog: PlayerPopupDialog
    /**
     * Both dialogs are rebuilt each time their picker opens, so each one shows the track lists as
     * they are at that moment.
     */
    lateinit var subtitleDialog: PlayerPopupDialog
    //
    lateinit var audioAdapter: TrackAdapter
    lateinit var subtitleAdapter: TrackAdapter
    //
    var subtitleTracks = ArrayList<Tracks.Group>()
    /**
     * Cleared and refilled in place by onTracksChanged. The pickers read these lists when they
     * open.
     */
    var audioTracks = ArrayList<Tracks.Group>()


    /**
     * Clicking a row takes the id of the first format in that track group, sets it as the
     * preferred audio language on the current selection parameters, and closes the popup.
     */
    private fun initAudios() {
        audioDialog = createPopupDialog()
        audioDialog.binding.title.text = "Audios"
        val audioClick = { position: Int ->
            val trackId = (audioAdapter.getItem(position) as Tracks.Group).mediaTrackGroup.getFormat(0).id
            smartExoPlayer.exoPlayer!!.trackSelectionParameters =
                smartExoPlayer.exoPlayer!!.trackSelectionParameters.buildUpon().setPreferredAudioLanguage(trackId).build()
            audioDialog.dialog.dismiss()
        }
        audioAdapter = TrackAdapter(
            requireContext(),
            audioTracks
        )
        audioDialog.binding.trackList.adapter = audioAdapter
        audioDialog.binding.trackList.setUpListView(audioAdapter, onItemClick = audioClick)
        audioDialog.dialog.show()
    }

    /**
     * Text tracks are re-enabled before the preferred text language is set. Each assignment
     * rebuilds from the player's current parameters, so the second assignment keeps the re-enable
     * made by the first.
     */
    private fun initSubtitles() {
        subtitleDialog = createPopupDialog()
        subtitleDialog.binding.title.text = "Subtitles"
        val subtitleClick = { position: Int ->
            smartExoPlayer.exoPlayer!!.trackSelectionParameters =
                smartExoPlayer.exoPlayer!!.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false).build()
            val trackId = (subtitleAdapter.getItem(position) as Tracks.Group).mediaTrackGroup.getFormat(0).id
            smartExoPlayer.exoPlayer!!.trackSelectionParameters =
                smartExoPlayer.exoPlayer!!.trackSelectionParameters.buildUpon().setPreferredTextLanguage(trackId).build()
            subtitleDialog.dialog.dismiss()
        }
        subtitleAdapter = TrackAdapter(
            requireContext(),
            subtitleTracks
        )
        subtitleDialog.binding.trackList.adapter = subtitleAdapter
        subtitleDialog.binding.trackList.setUpListView(subtitleAdapter, onItemClick = subtitleClick)
        subtitleDialog.dialog.show()
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewSetup() {
        // Returning true consumes every touch, so the view's own touch handling never runs and
        // each touch only shows the controls.
        binding.exoPlayerView.setOnTouchListener { _, _ ->
            playerController.showControls()
            true
        }
        playerLifeCycleHandler = PlayerLifecycleHandler(smartExoPlayer)
        // Buffering shows the spinner, ready hides it and notifies playbackListener, and ended
        // hides it. Any other state leaves the spinner as it is.
        smartExoPlayer.playerEventListener = object : SmartExoPlayer.PlayerEventListener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_BUFFERING -> {
                        binding.spin.show()
                    }
                    Player.STATE_READY -> {
                        binding.spin.hide()
                        playbackListener?.onReady()
                    }
                    Player.STATE_ENDED -> {
                        binding.spin.hide()
                    }
                }
            }
            override fun onTracksChanged(tracks: Tracks) {
                subtitleTracks.clear()
                audioTracks.clear()
                // Groups are split by type into text and audio. Every other type is only logged,
                // and only when at least one logger is registered.
                tracks.groups.listIterator().forEachRemaining { group ->
                    if (group.mediaTrackGroup.type == C.TRACK_TYPE_TEXT) {
                        subtitleTracks.add(group)
                    }
                    else if (group.mediaTrackGroup.type == C.TRACK_TYPE_AUDIO) {
                        audioTracks.add(group)
                    } else {
                        if (AppLog.loggerCount() > 0) {
                            AppLog.debug(
                                "Other track type: " + group.mediaTrackGroup.type, null
                            )
                        }
                    }
                }
                // The button listeners are reassigned on every track change, and each click builds
                // a new picker from the current lists.
                binding.controller.audioButton.setOnClickListener {
                    initAudios()
                }
                binding.controller.subtitleButton.setOnClickListener {
                    initSubtitles()
                }
            }

        }
        smartExoPlayer.playerView = binding.exoPlayerView
        viewLifecycleOwner.lifecycle.addObserver(playerLifeCycleHandler)
        //
        playerController = ExoPlayerControls(smartExoPlayer, binding.controller, childFragmentManager)
        binding.controller.setPlayerController(playerController)
        binding.exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
        // The series played joins the history (LiveDataObserver's default kind).
        seriesViewModel.selectedSeries.observe(viewLifecycleOwner, com.jalvavia.mytv.ui.login.LiveDataObserver(7, this))
        //
        seriesViewModel.seriesInfoLiveData.observe(viewLifecycleOwner, BaseSeriesPosterObserver(this, arguments?.getString("poster") ?: ""))
    }


    /**
     * pendingFlag is cleared on every key and set again only for BACK. Every key except BACK first
     * shows the controls. Fast forward and rewind move 10 000 ms from the current position, so at
     * 65 000 ms fast forward seeks to 75 000 ms. If getPosition returns null, the ?. calls pass
     * null on to seekTo.
     */
    override fun handleKeyEvent(keyCode: Int, event: KeyEvent) {
        super.handleKeyEvent(keyCode, event)
        pendingFlag = false
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            playerController.showControls()
        }
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                playerController.seekTo(playerController.getPosition()?.plus(10_000L))
            }
            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                playerController.seekTo(playerController.getPosition()?.minus(10_000L))
            }
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                playerController.togglePlayback()
                playerController.updatePlayPauseIcon()
            }
            KeyEvent.KEYCODE_MEDIA_STOP -> {
                playerController.stopPlayback()
            }
            KeyEvent.KEYCODE_BACK -> {
                pendingFlag = true
                // BACK with controls showing hides them (and stops their hide timer); the next
                // BACK, with them hidden, asks to exit.
                if (playerController.isControlsVisible)
                    playerController.cancelHideTimer()
                else {
                    PlayerExitDialog().apply {
                        parentDialog = this@BaseSeriesPlayerFragment
                    }.show(childFragmentManager, "exitPlayerDialog")
                }
            }
        }
    }


    fun playEpisode(
        seriesDetail: SeriesDetail,
        poster: String,
        history: SeriesHistory
    ) {
        //
        this.history = history
        val episodes = seriesDetail.seasonList[history.seasonIndex].episodes
        val episodeCount = episodes?.size ?: 0
        //
        for (i in 0 until episodeCount) {
            // Every episode of the season gets the series poster before the strip is filled.
            episodes?.get(i)?.poster = poster
        }
        //
        horizontalEpisodeAdapter = HorizontalEpisodeAdapter().apply {
            // A click stores the chosen episode in the history on the IO dispatcher and plays
            // it.
            onItemClick = { position ->
                history.episodeIndex = position
                history.episodeId = episodes!![position].episodeId
                lifecycleScope.launch(Dispatchers.IO) {
                    seriesViewModel.insertSeriesHistory(history)
                }
                playEpisode(seriesDetail, poster, history)
            }
        }
        //
        binding.controller.episodeList.adapter = horizontalEpisodeAdapter
        horizontalEpisodeAdapter.setItems(episodes!!)
        // falls back to mkv when the episode has no container extension
        val containerExtension =
            seriesDetail.seasonList[history.seasonIndex].episodes?.get(history.episodeIndex)?.playExtension ?: "mkv"
        //
        val streamLocation =
            SeriesVM.buildStreamUrl(
                json.decodeFromString<Auth>(requireContext().getSharedPrefs().getString("xstreamAuth", "")!!).serverInfo?.url.toString(),
                json.decodeFromString<Auth>(requireContext().getSharedPrefs().getString("xstreamAuth", "")!!).serverInfo?.port.toString(),
                json.decodeFromString<Auth>(requireContext().getSharedPrefs().getString("xstreamAuth", "")!!).userInfo?.authUsername.toString(),
                json.decodeFromString<Auth>(requireContext().getSharedPrefs().getString("xstreamAuth", "")!!).userInfo?.authPassword.toString(),
                history.streamId,
                containerExtension
            )
        if (AppLog.loggerCount() > 0)
            AppLog.debug("url -> $streamLocation", null)
        // Only the media item is set here. Preparing and starting playback are left to
        // SmartExoPlayer and the controls.
        smartExoPlayer.setMediaItem(MediaItem.fromUri(streamLocation))
        //
        lifecycleScope.launch {
            // ResumeCallback captures the watch history value present at this moment. Later posts
            // to the LiveData do not reach this callback.
            playbackListener = ResumeCallback(
                seriesViewModel.watchHistoryLiveData.value,
                this@BaseSeriesPlayerFragment
            )
        }
        // The episodes button only moves focus to the episode strip.
        binding.controller.episodesButton.setOnClickListener {
            binding.controller.episodeList.requestFocus()
        }
    }


    /**
     * The flag is reset before saving. The profile id comes from the "generalProfile" JSON, and
     * the position and duration are read from the player while pausing. The record is then
     * inserted and posted to watchHistoryLiveData.
     */
    override fun onPause() {
        super.onPause()
        firstPlayPending = true
        lifecycleScope.launch {
            if (this@BaseSeriesPlayerFragment::history.isInitialized) {
                val profile = json.decodeFromString<Profile>(
                    requireContext().getSharedPrefs().getString("generalProfile", "")!!
                )
                val watchHistory = SeriesWatchHistory(
                    null,
                    profile.id.toString(),
                    history.seriesId,
                    history.seriesTitle,
                    history.streamId,
                    playerController.getPosition(),
                    duration = playerController.smartExoPlayer.exoPlayer?.duration,
                    season = history.season,
                    episode = history.episode.toString()
                )
                seriesViewModel.insertSeriesWatchHistory(watchHistory)
                seriesViewModel.watchHistoryLiveData.postValue(watchHistory)
            }
        }
    }

    fun getViewModel(): SeriesVM = seriesViewModel
    fun getSeriesVM(): SeriesVM = seriesViewModel

    /**
     * Returns viewLifecycleOwner, which is only available while the fragment's view exists.
     */
    fun q(): LifecycleOwner = viewLifecycleOwner

    /**
     * Static entry points that let outside callers reach playEpisode and the private
     * initSubtitles.
     */
    companion object {
        /** kind 1 of app.core.DispatchingObserver: the history's episode plays. */
        @JvmStatic
        fun onHistoryLoaded(fragment: BaseSeriesPlayerFragment, seriesDetail: SeriesDetail, poster: String, history: SeriesHistory) =
            fragment.playEpisode(seriesDetail, poster, history)

        /** The subtitle picker (the controller's subtitle button). */
        @JvmStatic
        fun initSubtitles(fragment: BaseSeriesPlayerFragment) = fragment.initSubtitles()
    }
}
