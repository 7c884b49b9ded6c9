package com.jalvavia.mytv.ui.movie.player

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.player.ui.PlayerTouchListener
import app.player.ui.RecommendRecyclerListener
import binding.FragmentMoviePlayerBinding
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.jalvavia.mytv.ui.series.player.setUpListView
import popup.createPopupDialog
import trackadapter.TrackAdapter
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.player.ExoPlayerControls
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import kotlinx.serialization.decodeFromString
import player.SmartExoPlayer

/**
 * The ExoPlayer movie screen: plays what the movie view model hands to playMovieLiveData (the movie
 * chosen on the info screen) under the player controller; BACK hides the controls, then leaves; the
 * position reached is stored in the watch history when the screen is left.
 */
abstract class BaseMoviePlayerFragment : BaseFragment<FragmentMoviePlayerBinding>(R.layout.fragment_movie_player) {

    private val viewModel: MovieVM by activityViewModels()
    private var smartExoPlayer: SmartExoPlayer? = null
    lateinit var playerControls: ExoPlayerControls

    /** The movie being played. */
    var currentMovie: Movie? = null

    /** The controls under the touch listener's name. */
    fun getPlayerController(): ExoPlayerControls = playerControls

    /** Observes what is to be played. */
    abstract fun observeData()

    fun movieViewModel(): MovieVM = viewModel

    fun player(): SmartExoPlayer = smartExoPlayer ?: SmartExoPlayer(requireContext()).also { smartExoPlayer = it }

    /** Where the resume position goes: the player. */
    fun playerManager(): SmartExoPlayer = player()

    override fun onViewCreatedExtra() {
        player().playerView = binding.playerView
        playerControls = ExoPlayerControls(player(), binding.playerControlView, childFragmentManager)
        binding.playerControlView.setPlayer(playerControls)
        binding.playerView.setOnTouchListener(PlayerTouchListener(this))
        binding.playerControlView.recommendRecycler.setRecyclerListener(RecommendRecyclerListener())
        observeData()
        // The info screen's choice is what plays.
        viewModel.selectedMovie.value?.let { viewModel.playMovieLiveData.value = it }
    }

    override fun onBackPressed(callback: OnBackPressedCallback) {
        if (playerControls.isControlsVisible()) {
            playerControls.cancelHideTimer()
        } else {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    override fun onDestroyView() {
        val movie = currentMovie
        val player = smartExoPlayer?.exoPlayer
        if (movie != null && player != null) {
            val profile = json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!)
            val duration = player.duration.takeIf { it > 0 }
            viewModel.insertMovieWatchHistory(MovieWatchHistory(movie.id, profile.id.toString(), player.currentPosition, duration, 1))
        }
        playerControls.cancelHideTimer()
        smartExoPlayer?.release()
        smartExoPlayer = null
        super.onDestroyView()
    }

    companion object {
        /** The audio picker (the controller's audio button): a chosen track's language becomes the preferred one. */
        @JvmStatic
        fun showAudioDialog(fragment: BaseMoviePlayerFragment) = with(fragment) {
            val exoPlayer = player().exoPlayer ?: return@with
            val tracks = exoPlayer.currentTracks.groups.filterTo(ArrayList()) { it.type == C.TRACK_TYPE_AUDIO }
            val dialog = createPopupDialog()
            dialog.binding.title.text = "Audios"
            val adapter = TrackAdapter(requireContext(), tracks)
            dialog.binding.trackList.adapter = adapter
            dialog.binding.trackList.setUpListView(adapter) { position ->
                val language = tracks[position].mediaTrackGroup.getFormat(0).language
                exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon().setPreferredAudioLanguage(language).build()
                dialog.dialog.dismiss()
            }
            dialog.dialog.show()
        }
    }
}

/** Replaces what the player plays (the name the screen calls). */
fun SmartExoPlayer.Z(mediaItem: MediaItem) = setMediaItem(mediaItem)

/** Continues from a stored position. */
fun SmartExoPlayer.setLastPlayPosition(lastPlayPosition: Long) = seekTo(lastPlayPosition)
