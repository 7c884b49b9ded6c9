package api

import com.jalvavia.tvmanager.dao.MovieDao

/** The movie view model's store of favourite and watched movies. */
class XstreamApi(@JvmField val movieDao: MovieDao) {
    /** The same store under the info screen's name (favoriteRepository.xstreamApi). */
    val xstreamApi: MovieDao get() = movieDao
}
