package history

import com.jalvavia.tvmanager.dao.SeriesHistoryDao

/** The series-history store of SeriesVM. */
class SeriesHistoryRepository(@JvmField val dao: SeriesHistoryDao)
