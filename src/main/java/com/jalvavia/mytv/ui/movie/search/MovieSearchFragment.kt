/*
 * Loads every movie into the activity-scoped view model once, reading the profile and login
 * details from JSON saved in shared preferences. The search box then filters that loaded list and
 * shows the matches in a grid. Tapping a grid item stores that movie in the same view model and
 * moves to the movie info screen, which reads it from there.
 */
package com.jalvavia.mytv.ui.movie.search

import androidx.fragment.app.activityViewModels
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.xstream.api.model.auth.Auth
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.MovieListAdapter
import watcher.LifecycleTextWatcher
import com.jalvavia.extension.json
import navigation.navigateTo
import timber.log.Timber

@AndroidEntryPoint
class MovieSearchFragment : Hilt_MovieSearchFragment(R.layout.fragment_movie_search) {

    companion object {
        const val INITIAL_POSITION = 0
    }

    var cache: MutableMap<Any, Any?> = LinkedHashMap()

    lateinit var movieAdapter: MovieListAdapter

    val viewModel: MovieVM by activityViewModels()


    override fun onViewCreatedExtra() {

        // The fetch runs only while the shared view model holds no movies, so coming back to this
        // screen reuses the list already loaded.
        if (viewModel.allMovies.size == 0) {
        // Each argument is parsed from stored JSON: the profile, its URL, the username and
        // password from the auth's user info, and the auth object itself.
        viewModel.getAllXstreamMovies(
            requireContext().getSharedPrefs().getString("generalProfile", "")!!
                .json<Profile>(),
            requireContext().getSharedPrefs().getString("generalProfile", "")!!
                .json<Profile>().url.toString(),
            requireContext().getSharedPrefs().getString("xstreamAuth", "")!!
                .json<Auth>().userInfo?.username.toString(),
            requireContext().getSharedPrefs().getString("xstreamAuth", "")!!
                .json<Auth>().userInfo?.password.toString(),

            requireContext().getSharedPrefs().getString("xstreamAuth", "")!!
                .json<Auth>()
        )
        }

        // The grid starts empty until the user types.
        showMovies(arrayListOf())

        binding!!.searchInput.addTextChangedListener(LifecycleTextWatcher(lifecycle) { s ->
            // Only search once at least 3 characters are entered
            if ((s?.length ?: 0) >= 3) {
                if (Timber.treeCount > 0) {
                    Timber.d(viewModel.allMovies.size.toString())
                }

                // A movie matches when its name contains the typed text, ignoring case, so "star"
                // matches "Lone Star"; movies with a null name never match.
                this.showMovies(viewModel.allMovies.filter { movie ->
                    movie.name?.contains(
                        s.toString(), true
                    ) == true
                } as ArrayList<Movie>)
            } else {
                // Fewer than three characters clears the grid instead of listing every movie.
                this.showMovies(arrayListOf())
            }
        })

        binding!!.moviesGrid.setOnItemClickListener { _, _, position, _ ->
            viewModel.selectedMovie.value = movieAdapter.getItem(position) as Movie
            navigateTo(R.id.action_movieSearchFragment_to_movieInfoFragment)
        }

    }


    /**
     * Each call builds a new adapter over the given list and puts it on the grid.
     */
    fun showMovies(list: ArrayList<Movie>) {
        movieAdapter = MovieListAdapter(requireContext(), R.layout.item_movie, list, 0)
        binding!!.moviesGrid.adapter = movieAdapter
        movieAdapter.notifyDataSetChanged()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun clearCache() {
        cache.clear()
    }
}
