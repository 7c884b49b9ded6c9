package com.jalvavia.mytv.ui.movie.viewmodel

import androidx.fragment.app.p0_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y_2
import api.XstreamApi
import com.jalvavia.base.BaseVM
import com.jalvavia.data.Status
import com.jalvavia.player.PlayerType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import com.jalvavia.xstream.api.model.auth.Auth
import com.jalvavia.xstream.repository.XstreamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import androidx.lifecycle.SavedStateHandle as StateHandle

class MovieVM(
    savedStateHandle: StateHandle,
    private val repository: XstreamRepository,
    private val xstreamApi: XstreamApi,
    private val database: y_2
) : BaseVM() {
    val allMovies = arrayListOf<Movie>();
    val moviesLiveData = MutableLiveData<List<Movie>>();
    var movieList = arrayListOf<Movie>();
    val selectedMovie = MutableLiveData<Movie>();
    val playerType = MutableLiveData<PlayerType>();
    /**
     * Stays -1 until the first successful batch arrives.
     */
    val movieCount = MutableLiveData(-1);
    var isLoading = MutableLiveData(true);


    fun deleteFavMovie(movie: Movie) {
        viewModelScope.launch(Dispatchers.IO) {
            xstreamApi.movieDao.deleteFavorite(movie.id.toString())
        }
    }

    fun getAllXstreamMovies(
        profile: Profile,
        url: String,
        user: String,
        pass: String,
        auth: Auth
    ) {
        // Collected on Main, where the search filters allMovies (the request itself runs on IO).
        viewModelScope.launch(Dispatchers.Main) {
            // Only SUCCESS emissions continue, and their data is assumed non-null.
            repository.getAllMovies(url, user, pass).filter {
                it.status == Status.SUCCESS
            }.map {
                p0_2.B(profile, it.data!!, auth)
            }.collect {
                // Each emission replaces the whole cached list.
                allMovies.clear()
                allMovies.addAll(it)
            }
        }
    }

    suspend fun getWatchHistory(profile: Profile, movie: Movie): MovieWatchHistory? {
        return database.t.getWatchHistory(
            profile.id.toString(),
            movie.id.toString(),
        )
    }

    fun getMoviesXstream(
        profile: Profile,
        url: String,
        user: String,
        pass: String,
        categoryId: String,
        auth: Auth
    ) {
        // Runs on Main because moviesLiveData is set directly with value. Every successful
        // emission is appended to movieList without clearing, so repeated calls accumulate.
        lastMoviesRequest = { getMoviesXstream(profile, url, user, pass, categoryId, auth) }
        viewModelScope.launch(Dispatchers.Main) {
            repository.getMovies(
                url,
                user,
                pass,
                categoryId,
            ).filter {
                it.status == Status.SUCCESS
            }.map {
                p0_2.B(profile, it.data!!, auth)
            }.collect {
                // Holds the size of the latest batch, not the total now in movieList.
                movieCount.postValue(it.size)
                movieList.addAll(it)
                moviesLiveData.value = movieList
            }
        }
    }

    fun getRandomMovies(): List<Movie> {
        val temp = movieList.toMutableList()
        temp.shuffle()
        // At most 14 shuffled entries: 20 movies give 14, and 14 or fewer are returned whole. The
        // sublist is a view of the shuffled copy, never of movieList.
        return if (temp.size > 14) temp.subList(0, 14) else temp
    }

    fun insertFavMovie(movie: Movie) {
        viewModelScope.launch(Dispatchers.IO) {
            // Favourites are stored under category "-5"
            xstreamApi.movieDao.insertFavorite(movie.copy(categoryId = "-5"))
        }
    }

    fun insertHistoryMovie(movie: Movie) {
        viewModelScope.launch(Dispatchers.IO) {
            // History entries are stored under category "-4"
            xstreamApi.movieDao.insertFavorite(movie.copy(categoryId = "-4"))
        }
    }

    fun insertMovieWatchHistory(history: MovieWatchHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            database.t.insertWatchHistory(history)
        }
    }

    fun getFavMovies(profile: Profile) {
        // viewModelScope runs on the IO dispatcher, so the list is posted to the main thread.
        // Results are appended to whatever movieList already holds.
        viewModelScope.launch {
            val data = xstreamApi.movieDao.getFavorites(profile.id.toString())
            movieList.addAll(data)
            moviesLiveData.postValue(movieList)
        }
    }

    fun getHistoryMovies(profile: Profile) {
        viewModelScope.launch {
            val data = xstreamApi.movieDao.getHistory(profile.id.toString())
            movieList.addAll(data)
            moviesLiveData.postValue(movieList)
        }
    }

    /** The movies shown, under the browse screen's name. */
    var movies: ArrayList<Movie>
        get() = movieList
        set(value) {
            movieList = value
        }

    /** Whether the movie on the info screen is a favourite, as its favourite action reports it. */
    val isFavourite = MutableLiveData<Boolean>()

    /** The favourites store under the info screen's name. */
    val favoriteRepository get() = xstreamApi

    /** The request that filled the grid last, run again by [getMovieCategory]. */
    private var lastMoviesRequest: (() -> Unit)? = null

    /** Loads the grid's category again (the menu's reload); a cleared query starts from an empty grid. */
    fun getMovieCategory(fromMenu: Boolean, shouldClearPrevQuery: Boolean) {
        if (shouldClearPrevQuery) {
            movies = ArrayList()
            moviesLiveData.value = movies
        }
        lastMoviesRequest?.invoke()
    }

    fun deleteFavoriteStream(profileId: String, streamId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            xstreamApi.movieDao.deleteFavoriteStream(profileId, streamId)
        }
    }

    fun insertProfileFavMovie(profile: Profile, movie: Movie) {
        insertFavMovie(movie.copy(profileId = profile.id.toString()))
    }

    /** The movie the ExoPlayer screen plays. */
    val playMovieLiveData = MutableLiveData<Movie>()

    /** The watch history of that movie for the profile, under the player's name. */
    suspend fun getHistory(profile: Profile, movie: Movie): MovieWatchHistory? = getWatchHistory(profile, movie)

    /** A movie started playing: it joins the history row. */
    fun onMovieLoaded(movie: Movie) = insertHistoryMovie(movie)
}
