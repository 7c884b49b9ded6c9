package androidx.lifecycle

import com.jalvavia.tvmanager.dao.MovieWatchHistoryDao
import com.jalvavia.tvmanager.dao.SeriesDao

/**
 * Not a lifecycle class: R8 placed the app's VOD store holder here. `t` is the movie watch-position
 * store (MovieVM), `dao` the favourite and watched series store (SeriesVM, SeriesInfoFragment).
 */
class y_2(@JvmField val t: MovieWatchHistoryDao, @JvmField val dao: SeriesDao)
