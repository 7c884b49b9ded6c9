/*
 * Plays a movie full screen on the injected SmartAndroidPlayer and keeps per-profile watch
 * history. onViewCreatedExtra wires the surface, the lifecycle observer, the control bar, the seek
 * bar and the suggestion list, then observes the activity-scoped selectedMovie. Each emission
 * resets the media player, loads the stream and prepares it with that profile's saved history.
 * onPause saves position and duration and posts the movie again, so the observer reloads it once
 * the view is active. Audio and subtitle pickers are built on demand, and remote keys drive
 * playback, seeking and exit.
 */
package com.jalvavia.mytv.ui.movie.player

import android.view.KeyEvent
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.p0_2
import androidplayer.SmartAndroidPlayer
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.player.AndroidPlayerControls
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.player.PlayerLifecycleHandler
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import logging.AppLog
import app.player.ui.PlayerPopupDialog
import app.player.ui.PlayerPreparedListener
import app.player.ui.SubtitleListener
import app.adapter.SuggestedMovieAdapter
import app.player.listeners.SeekBarListener
import trackadapter.TrackAdapter
import player.tracks.AndroidPlayerTrack
import viewutil.hide

@AndroidEntryPoint
class MovieAndroidPlayerFragment :
    Hilt_MovieAndroidPlayerFragment(R.layout.fragment_movie_android_player) {

    /**
     * Set in onViewCreatedExtra, and read later by onPause and onKeyEvent, so those need the view
     * to have been created first.
     */
    lateinit var playerController: AndroidPlayerControls
    private lateinit var playerLifecycleHandler: PlayerLifecycleHandler

    @Inject
    lateinit var smartAndroidPlayer: SmartAndroidPlayer

    private val movieViewModel: MovieVM by activityViewModels()
    private lateinit var audioDialog: PlayerPopupDialog
    private lateinit var subtitleDialog: PlayerPopupDialog

    /**
     * initAudios and initSubtitles read these lists when a picker opens, so a picker shows
     * whatever list is held at that moment.
     */
    @JvmField var audioTracks: List<AndroidPlayerTrack> = arrayListOf()
    @JvmField var subtitleTracks: List<AndroidPlayerTrack> = arrayListOf()
    @JvmField var tracks = arrayListOf<AndroidPlayerTrack>()
    private lateinit var audioAdapter: TrackAdapter
    private lateinit var subtitleAdapter: TrackAdapter
    private lateinit var recommendAdapter: SuggestedMovieAdapter
    /**
     * Only the selectedMovie observer sets this, and onPause reads it, so a pause before the first
     * emission finds it uninitialized.
     */
    private lateinit var playedMovie: Movie

    override fun onViewCreatedExtra() {

        //Create media player lifecycle pauser and resumer
        playerLifecycleHandler = PlayerLifecycleHandler(smartAndroidPlayer)

        smartAndroidPlayer.surfaceView = binding.movieFullscreenView

        viewLifecycleOwner.lifecycle.addObserver(playerLifecycleHandler)

        playerController = AndroidPlayerControls(
            smartAndroidPlayer, binding.controller, childFragmentManager
        )

        binding.controller.setPlayerControls(playerController)

        binding.controller.seekBar.setOnSeekBarChangeListener(
            SeekBarListener(playerController)
        )

        // The suggestions are fetched once per view and are not refreshed when the playing movie
        // changes.
        val list = movieViewModel.getRandomMovies()

        recommendAdapter = SuggestedMovieAdapter().apply {
            // A click only changes selectedMovie, and the observer below does the loading and
            // playing.
            itemClickListener = { movie, _ ->
                movieViewModel.selectedMovie.value = movie
            }
        }

        binding.controller.recommendList.adapter = recommendAdapter
        recommendAdapter.setItems(list)

        //Setup player

        smartAndroidPlayer.mediaPlayer!!
            .setOnTimedTextListener(SubtitleListener(this))
        movieViewModel.selectedMovie.observe(viewLifecycleOwner) { movie ->
            playedMovie = movie
            binding.controller.setMovie(movie)

            // On every selection, the profile JSON stored under generalProfile is decoded again,
            // and its history for this movie is fetched before playback starts.
            uiScope.launch {
                val history = movieViewModel
                    .getWatchHistory(
                        json.decodeFromString<Profile>(
                            requireContext().getSharedPrefs().getString("generalProfile", "")!!
                        ), movie
                    )

                // The movie is recorded before its stream is loaded, so it is recorded even if
                // preparing later fails.
                movieViewModel.insertHistoryMovie(movie)
                // A player that had a source goes back to idle before it takes the new one.
                smartAndroidPlayer.mediaPlayer!!.reset()
                smartAndroidPlayer.mediaPlayer!!.setDataSource(playedMovie.streamUrl)
                smartAndroidPlayer.mediaPlayer!!.prepareAsync()
                // The listener receives the history fetched above, which ties the saved position
                // to this preparation.
                smartAndroidPlayer.mediaPlayer!!.setOnPreparedListener(
                    PlayerPreparedListener(this@MovieAndroidPlayerFragment, history)
                )
            }
        }
    }

    override fun onPause() {
        val profileJson = requireContext().getSharedPrefs().getString("generalProfile", "")
        val profile = json.decodeFromString<Profile>(profileJson!!)
        val profileId = profile.id.toString()

        // If the player is null the duration is null, and any exception while reading it is logged
        // and stored as 0.
        val currentPosition = playerController.getPosition()
        val totalDuration = try {
            playerController.player.mediaPlayer?.duration?.toLong()
        } catch (e: Exception) {
            AppLog.error(e)
            0L
        }
        // The stored record is built from the movie id, the profile id as a string, the position,
        // the duration and a constant.
        movieViewModel.insertMovieWatchHistory(
            MovieWatchHistory(playedMovie.id, profileId, currentPosition, totalDuration, 1)
        )

        // Setting the same movie again marks it as new data, so the observer runs once more when
        // the view comes back and restarts playback with the saved history.
        movieViewModel.selectedMovie.value = playedMovie
        super.onPause()
    }

    fun initSubtitles() {
        subtitleDialog = p0_2.Z(this)
        subtitleDialog.binding.title.text = "Subtitles"
        // The row position indexes the adapter, but the track's own position field is what
        // selectTrack receives.
        val subtitleClick = { position: Int ->
            val item = subtitleAdapter.getItem(position) as AndroidPlayerTrack
            smartAndroidPlayer.mediaPlayer!!.selectTrack(item.position)
            subtitleDialog.dialog.dismiss()
        }
        // The adapter is rebuilt from subtitleTracks every time the picker opens.
        subtitleAdapter = TrackAdapter(requireContext(), subtitleTracks)
        subtitleDialog.binding.trackList.adapter = subtitleAdapter
        subtitleDialog.binding.trackList.setup(subtitleAdapter, itemClickListener = subtitleClick)

        subtitleDialog.dialog.show()

    }

    fun initAudios() {

        audioDialog = p0_2.Z(this)
        audioDialog.binding.title.text = "Audios"
        val audioClick = { position: Int ->
            val item = audioAdapter.getItem(position) as AndroidPlayerTrack
            smartAndroidPlayer.mediaPlayer!!.selectTrack(item.position)
            audioDialog.dialog.dismiss()
        }
        // The audio picker mirrors the subtitle one, built from audioTracks and with its own
        // dialog and adapter.
        audioAdapter = TrackAdapter(requireContext(), audioTracks)
        audioDialog.binding.trackList.adapter = audioAdapter
        audioDialog.binding.trackList.setup(audioAdapter, itemClickListener = audioClick)

        audioDialog.dialog.show()

    }

    override fun onKeyEvent(keyCode: Int, event: KeyEvent) {
        super.onKeyEvent(keyCode, event)

        // This is reset on every key, and only the BACK branch sets it to true.
        isBackHandled = false

        // Any key except BACK, mapped or not, brings the controls up.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            playerController.showControls()
        }

        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE -> {

                playerController.togglePlayback()
                playerController.updatePlayPauseIcon()
            }

            KeyEvent.KEYCODE_MEDIA_STOP -> {
                //Stop playback
                playerController.stopPlayback()
            }

            KeyEvent.KEYCODE_1 -> {

                // The track info is queried and logged only while at least one logger is
                // registered.
                if (AppLog.loggerCount() > 0) {

                    val info =
                        smartAndroidPlayer.mediaPlayer!!.trackInfo // This array contains track metadata

                    AppLog.debug("${info.toList()}", null)
                }

            }

            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {

                // Seeking steps by 10000 ms, so 65000 becomes 75000. No clamping happens here, and
                // a null position passes null to seekTo.
                playerController.seekTo(playerController.getPosition()?.plus(10000))
            }

            KeyEvent.KEYCODE_MEDIA_REWIND -> {

                // Rewinding from 4000 passes -6000 as it is, and any bounding is left to seekTo.
                playerController.seekTo(playerController.getPosition()?.minus(10000))
            }

            KeyEvent.KEYCODE_BACK -> {

                isBackHandled = true

                //Hide controls when back is pressed
                if (playerController.isControlsVisible()) {
                    // The pending hide timer is cancelled because the layout is hidden directly
                    // here.
                    playerController.hideTimer.cancel()
                    playerController.binding.layout.hide()

                } else {//Show exit player dialog
                    // parentDialog gives the exit dialog a reference back to this fragment.
                    val exitPlayer = PlayerExitDialog().apply {
                        parentDialog = this@MovieAndroidPlayerFragment
                    }
                    exitPlayer.show(childFragmentManager, "exitPlayerDialog")
                }
            }
        }
    }

    companion object {
        /** The audio picker, for the track buttons' click action. */
        @JvmStatic
        fun initAudios(fragment: MovieAndroidPlayerFragment) = fragment.initAudios()

        /** Hands the movie to selectedMovie, whose observer binds and plays it. */
        @JvmStatic
        fun bindMovie(fragment: MovieAndroidPlayerFragment, movie: Movie) {
            fragment.movieViewModel.selectedMovie.value = movie
        }
    }
}
