/*
 * Plays a movie when one is posted to playMovieLiveData. The observer stores it as currentMovie,
 * builds a MediaItem from its URL, passes it to the player and the control view, and then reports
 * the load to the view model. A coroutine reads the saved profile and the watch history to set a
 * resume position. prepareMovie is the entry point that posts to the LiveData.
 */
package com.jalvavia.mytv.ui.movie.player

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.data.Profile
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

@AndroidEntryPoint
class MoviePlayerFragment : Hilt_MoviePlayerFragment() {

    override fun observeData() {
        movieViewModel().playMovieLiveData.observe(q()) { movie ->
            currentMovie = movie
            val mediaItem = MediaItem.Builder()
                .setUri(Uri.parse(movie.url))
                .build()
            player().Z(mediaItem)
            binding.playerControlView.setMovie(movie)
            fragmentScope.launch {
                val profileString = V().getSharedPrefs().getString("generalProfile", "")
                // The stored string must decode as a Profile. decodeFromString throws otherwise,
                // which fails this coroutine.
                val profile = json.decodeFromString<Profile>(profileString!!)
                val history = movieViewModel().getHistory(
                    profile = profile,
                    movie = movie,
                )
                // Resume from the saved position when the movie was already watched for a while.
                if ((history?.actualLastWatchPosition ?: 0L) > 10) {
                    // A null history counts as 0 and skips resuming. A saved position of 5 is also
                    // skipped, while 12000 is passed on.
                    playerManager().setLastPlayPosition(
                        lastPlayPosition = history?.actualLastWatchPosition ?: 0L,
                    )
                }
            }
            // launch returns without waiting, so this call does not wait for the history lookup.
            movieViewModel().onMovieLoaded(movie = movie)
        }
    }

    companion object {
        /** Hands the movie to playMovieLiveData, whose observer in observeData prepares and plays it. */
        @JvmStatic
        fun prepareMovie(fragment: MoviePlayerFragment, movie: com.jalvavia.tvmanager.data.movie.Movie) {
            fragment.movieViewModel().playMovieLiveData.value = movie
        }
    }
}
