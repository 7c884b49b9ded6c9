package app.history

import com.jalvavia.tvmanager.dao.ChannelDao
import javax.inject.Inject

/** The stored channel rows: the played channels (history) and the flags set on channels. */
class HistoryRepository @Inject constructor(@JvmField val channelDao: ChannelDao)
