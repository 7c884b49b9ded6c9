package watchhistory

import com.jalvavia.tvmanager.dao.SeriesWatchHistoryDao

/** The episode watch-position store of SeriesVM. */
class WatchHistoryRepository(@JvmField val dao: SeriesWatchHistoryDao)
