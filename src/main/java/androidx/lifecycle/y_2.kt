package androidx.lifecycle

import com.jalvavia.tvmanager.dao.MovieWatchHistoryDao

/** R8 name of the movie view model's database holder: `t` is the watch-position store. */
class y_2(@JvmField val t: MovieWatchHistoryDao)
