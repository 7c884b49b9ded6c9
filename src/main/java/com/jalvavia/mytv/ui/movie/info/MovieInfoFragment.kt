/*
 * Shows one movie's details and playback controls. When the view model's selected movie changes,
 * it binds the movie, fetches fuller details using the stored general profile's server
 * credentials, and keeps the enriched copy as playingMovie. It then loads or creates a watch
 * history and offers resume when one exists. In parallel it asks whether the movie is a favourite
 * and sets the favourite button's label and click action. setupPlayerType publishes the stored
 * player type, whose observer picks the destination that playActionId returns.
 */
package com.jalvavia.mytv.ui.movie.info

import androidx.fragment.app.viewModels
import com.jalvavia.data.Status
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.player.PlayerType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MovieInfoBinding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.util.ViewUtils
import app.ui.callbacks.ObserverDispatcher

@AndroidEntryPoint
class MovieInfoFragment : Hilt_MovieInfoFragment() {

    /**
     * Used only for its repository's movie-detail request.
     */
    private val xstreamViewModel: XstreamViewModel by viewModels()

    /**
     * Starts at the movie player screen; ObserverDispatcher overwrites this plain field when the
     * player type changes.
     */
    @JvmField var playerDestination: Int =
        R.id.action_movieInfoFragment_to_moviePlayerFragment
    override val playerChoiceActionId: Int =
        R.id.action_movieInfoFragment_to_moviePlayerChoiceFragment

    override fun observePlayingMovie() {
        // Each emission launches fresh coroutines, and nothing here cancels the ones started for
        // the previous movie.
        viewModel.selectedMovie.observe(viewLifecycleOwner) { serverMovie ->
            scope.launch {
                (binding!! as MovieInfoBinding).setMovie(serverMovie)
                // Sends the profile's url, username and password plus the stream id as strings;
                // only SUCCESS results pass the filter.
                xstreamViewModel.repository.getMovieDetail(
                    json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!).url.toString(),
                    json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!).username.toString(),
                    json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!).password.toString(),
                    serverMovie.streamId.toString()
                ).filter { it.status == Status.SUCCESS }.collect {
                    // copy keeps every other field, including streamId; the three fields become
                    // null when data or movideinfo is missing.
                    val newMovie = serverMovie.copy(
                        name = it.data?.movideinfo?.name,
                        cover = it.data?.movideinfo?.coverBigUrl,
                        plot = it.data?.movideinfo?.plot
                    )
                    (binding!! as MovieInfoBinding).movie = newMovie
                    // The favourite click handlers read this field when clicked, so they act on
                    // the enriched copy once it has arrived.
                    playingMovie = newMovie
                    scope.launch {

                        val profile = json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!)
                        // Requires a non-null videoPosition on a found history: a position of 11
                        // shows the resume label, while 10 leaves it hidden.
                        val watchHistory = viewModel.getWatchHistory(profile, newMovie)?.also { watchHistory ->
                            if (watchHistory.videoPosition!! > 10) {
                                (binding!! as MovieInfoBinding).xstreamRestart.text = "${
                                    getString(
                                        R.string.play_resume
                                    )
                                } "
                                // This is the only place that shows the restart view; a movie with
                                // no history leaves it as the layout sets it.
                                ViewUtils.show((binding!! as MovieInfoBinding).restart)
                            }
                        } ?: createWatchHistory(newMovie)
                        // Existing and newly created histories are both stored
                        viewModel.insertMovieWatchHistory(watchHistory)

                    }
                }

            }

            scope.launch {
                // streamId is unchanged by the copy above, so the raw selected movie gives the
                // same id.
                val account = json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!)
                viewModel.favoriteRepository.xstreamApi.IsFavorite(account.id.toString(),
                    serverMovie.streamId.toString()
                ).collect {
                    // A null or false result both fall to the add-favourite branch.
                    if (it == true) {
                        (binding!! as MovieInfoBinding).xstreamLogin.text = "Delete Fav"
                        (binding!! as MovieInfoBinding).xstreamLogin.setOnClickListener {
                            // The profile is decoded again at click time, so it reflects whatever
                            // is stored then.
                            val profile = json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!)
                            viewModel.deleteFavoriteStream(profile.id.toString(), playingMovie?.streamId.toString())
                        }

                    } else {
                        (binding!! as MovieInfoBinding).xstreamLogin.text = getString(R.string.add_favourite)
                        (binding!! as MovieInfoBinding).xstreamLogin.setOnClickListener {
                            val profile = json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!)
                            viewModel.insertProfileFavMovie(profile, playingMovie)
                        }

                    }
                }
            }
        }
    }

    override fun setupPlayerType() {
        (binding!! as MovieInfoBinding).apply {
            ViewUtils.show(player)
            // Falls back to ExoPlayer when no valid player type is stored
            viewModel.playerType.value = try {
                // Any exception from reading or decoding, including the !! on a null string, falls
                // to the catch block.
                val string = requireContext().getSharedPrefs().getString("player_type", "")
                json.decodeFromString<PlayerType>(string!!)
            } catch (e: Exception) {
                val defaultType = PlayerType.EXO_PLAYER
                val preferences = requireContext().getSharedPrefs()
                // The default is stored in the same JSON encoding that the try block decodes, so
                // later reads succeed.
                val encoded = json.encodeToString(defaultType)
                val editor = preferences.edit()
                editor.putString("player_type", encoded)
                editor.apply()
                val string = requireContext().getSharedPrefs().getString("player_type", "")
                // The stored value is read back rather than returning defaultType directly, so
                // both branches decode the same way.
                json.decodeFromString<PlayerType>(string!!)
            }

            // ObserverDispatcher kind 2 shows the type's label and retargets navigation: ExoPlayer opens
            // its player, the Android player the MediaPlayer screen.
            viewModel.playerType.observe(viewLifecycleOwner, ObserverDispatcher(2, this@MovieInfoFragment))
        }
    }

    /** What play opens: the destination ObserverDispatcher kind 2 sets from the player type. */
    override val playActionId: Int get() = playerDestination

    companion object {
        const val INITIAL_INDEX = 0

        /** Hands the movie to selectedMovie, whose observer (observePlayingMovie) shows it. */
        @JvmStatic
        fun onMovieChanged(fragment: MovieInfoFragment, movie: com.jalvavia.tvmanager.data.movie.Movie) {
            // Assigning the value triggers the observer that observePlayingMovie registered.
            fragment.viewModel.selectedMovie.value = movie
        }
    }

    /** The player types' places in ObserverDispatcher kind 2's switch: 1 ExoPlayer, 2 the Android player. */
    object WhenMappings {
        /**
         * Each enum ordinal maps to ordinal + 1, giving switch cases that start at 1.
         */
        @JvmField
        val `$SwitchMap$com$saga$player$PlayerType` = IntArray(PlayerType.values().size) { it + 1 }
    }
}
