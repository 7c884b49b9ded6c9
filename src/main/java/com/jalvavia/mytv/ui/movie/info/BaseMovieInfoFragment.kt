/*
 * Provides the shared behaviour of the movie info dialog. onViewSetup runs setupContent and then
 * setupObservers, whose defaults call hooks that do nothing here, and then binds back to dismiss
 * and the play, search and player buttons to navigation. Subclasses must supply playActionId,
 * which the button group and the media play keys both lead to. The MovieVM is scoped to the
 * activity, so it is the same instance the activity's other fragments obtain.
 */
package com.jalvavia.mytv.ui.movie.info

import android.view.KeyEvent
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import app.binding.MovieInfoBinding
import kotlinx.serialization.decodeFromString
import navigation.navigateTo

abstract class BaseMovieInfoFragment : BaseDialogFragment<MovieInfoBinding>(
    R.layout.fragment_movie_info
) {

    val viewModel by activityViewModels<MovieVM>()
    open val movieSearchActionId: Int = R.id.action_movieInfoFragment_to_movieSearchFragment
    abstract val playActionId: Int

    /** The player choice dialog. */
    open val playerChoiceActionId: Int = 0

    /** The view's coroutine scope. */
    val scope: kotlinx.coroutines.CoroutineScope get() = viewLifecycleOwner.lifecycleScope
    /**
     * Content is set up before observers start, then the click listeners are bound.
     */
    override fun onViewSetup() {

        setupContent()

        setupObservers()

        binding.back.setOnClickListener {
            dismiss()
        }
        binding.buttonGroup.setOnClickListener {
            navigateTo(playActionId)
        }
        binding.search.setOnClickListener {
            navigateTo(movieSearchActionId)
        }
        binding.player.setOnClickListener {
            navigateTo(playerChoiceActionId)
        }
    }

    open fun setupContent() = setupPlayerType()
    open fun setupObservers() = observePlayingMovie()

    /** The player type shown and played with, and the movie shown (the screen's hooks). */
    open fun setupPlayerType() {}
    open fun observePlayingMovie() {}

    /**
     * The profile id comes from the stored profile JSON, decoded on each call and converted to a
     * string.
     */
    fun createWatchHistory(movie: Movie): MovieWatchHistory {
        return MovieWatchHistory(
            streamId = movie.streamId,
            profileId = json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!).profileId.toString(),
        )
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var playingMovie: Movie

    /**
     * The base handling runs first for every key, and only play-pause and play also open the play
     * screen.
     */
    override fun handleKeyEvent(keyCode: Int, event: KeyEvent) {
        super.handleKeyEvent(keyCode, event)
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            navigateTo(playActionId)
        }
    }
}
