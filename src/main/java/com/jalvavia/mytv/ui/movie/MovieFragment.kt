/*
 * Hooks the movie grid screen into its generated base: picking a category clears the loaded movies
 * and asks movieViewModel to fetch that category, and picking a movie publishes it and opens the
 * info screen. onViewCreated wires the header menu to reload categories, observes movieCount, and
 * starts a full movie fetch once if the view model holds none. The profile and Xstream auth are
 * read from shared preferences as JSON and decoded again at every use, so nothing here caches
 * them.
 */
package com.jalvavia.mytv.ui.movie

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.os.bundleOf
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.xstream.api.model.auth.Auth
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString
import logging.AppLog
import navigation.navigateTo

@AndroidEntryPoint(BaseMovieFragment::class)
class MovieFragment : Hilt_MovieFragment() {

    /**
     * Overrides that give the base this screen's navigation actions; movieInfoActionId is not an
     * override and is used only by movieClickListener.
     */
    override val tvActionId: Int = R.id.action_movieFragment_to_tvFragment
    override val seriesActionId: Int = R.id.action_movieFragment_to_seriesFragment
    override val movieSearchActionId: Int = R.id.action_movieFragment_to_movieSearchFragment
    val movieInfoActionId: Int = R.id.action_movieFragment_to_movieInfoFragment

    /**
     * Ids -5 and -4 are sentinel categories loaded from favourites and history. Any other id is
     * fetched from the Xstream server using the stored profile and auth JSON. Decoding throws if
     * that JSON does not parse.
     */
    override val categoryClickListener: (Int) -> Unit = { position ->
        clickedCategory = categoryAdapter.getItem(position)
        binding.category = clickedCategory

        // reset the loaded movies before the new category is requested
        movieViewModel.movies = ArrayList()
        movieViewModel.moviesLiveData.value = movieViewModel.movies
        binding.movieGrid.adapter = null
        movieViewModel.movieCount.value = -1
        if (clickedCategory.categoryId.toString() == "-5") {
            // Favourites and history need only the profile, not the server credentials.
            movieViewModel.getFavMovies(
                json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!)
            )
        } else if (clickedCategory.categoryId.toString() == "-4") {
            movieViewModel.getHistoryMovies(
                json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!)
            )
        } else {
            // Arguments in order: profile, server url, username, password, the category id as a
            // string, then the whole auth object. The profile is decoded twice and the auth three
            // times per click.
            movieViewModel.getMoviesXstream(
                json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!),
                json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!).url.toString(),
                json.decodeFromString<Auth>(requireContext().getSharedPrefs().getString("xstreamAuth", "")!!).userInfo?.username.toString(),
                json.decodeFromString<Auth>(requireContext().getSharedPrefs().getString("xstreamAuth", "")!!).userInfo?.password.toString(),
                clickedCategory.categoryId.toString(),
                json.decodeFromString<Auth>(requireContext().getSharedPrefs().getString("xstreamAuth", "")!!)
            )
        }
    }

    /**
     * The adapter item is cast to Movie, so a non-Movie item throws ClassCastException. The
     * selection is set in selectedMovie before navigating and is also passed under the "movie" key
     * of the bundle.
     */
    override val movieClickListener: (ViewGroup, View, Int, Long) -> Unit = { _, _, position, _ ->
        val selectedMovie = movieAdapter.getItem(position) as Movie
        movieViewModel.selectedMovie.value = selectedMovie
        navigateTo(movieInfoActionId, bundleOf("movie" to selectedMovie))
    }

    /** The grid's selection listener as the base hands it to the grid. */
    class ItemSelectedListener(listener: AdapterView.OnItemSelectedListener) : AdapterView.OnItemSelectedListener by listener

    /**
     * Selection only produces debug logs; it changes no state.
     */
    override val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?, view: View?, position: Int, id: Long
        ) {
            // The message, which calls movieAdapter.getItem, is only built when AppLog reports at
            // least one tree.
            if (AppLog.treeCount() > 0) {
                AppLog.d("onItemSelected: ${movieAdapter.getItem(position)}")
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            if (AppLog.treeCount() > 0) {
                AppLog.d("onNothingSelected")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The menu reloads the category list, flagged as coming from the menu and dropping any
        // previous query.
        binding.headerBinding.menu.setOnClickListener {
            movieViewModel.getMovieCategory(
                fromMenu = true,
                shouldClearPrevQuery = true
            )
        }

        // Only an exact 0 is logged; the -1 set while a category loads does not reach this branch.
        movieViewModel.movieCount.observe(viewLifecycleOwner) { count ->
            // no movies were loaded
            if (count == 0) {
                if (AppLog.treeCount() > 0) {
                    AppLog.d("movieCount: $count")
                }
            }
        }
        // The header shows the count: "(3 movies)".
        movieViewModel.movieCount.observe(viewLifecycleOwner, com.jalvavia.mytv.ui.login.LiveDataObserver(2, this))
        // The full list is fetched only when allMovies is empty, so a view model that already
        // holds movies is not asked again. The arguments match the category fetch without the
        // category id.
        fragmentScope.launchWhenCreated {
            if (movieViewModel.allMovies.size == 0) {
                movieViewModel.getAllXstreamMovies(
                    json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!),
                    json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!).url.toString(),
                    json.decodeFromString<Auth>(requireContext().getSharedPrefs().getString("xstreamAuth", "")!!).userInfo?.username.toString(),
                    json.decodeFromString<Auth>(requireContext().getSharedPrefs().getString("xstreamAuth", "")!!).userInfo?.password.toString(),
                    json.decodeFromString<Auth>(requireContext().getSharedPrefs().getString("xstreamAuth", "")!!)
                )
            }
        }
    }
}
