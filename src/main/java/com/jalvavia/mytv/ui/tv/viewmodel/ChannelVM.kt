/*
 * Turns a user's channel lists and a server's command strings into playable media items, and
 * records what the user does to a channel. Channel lists come from the history DAO for the
 * reserved category ids and from the sort repository for the rest. getPlayLink needs serverType to
 * be set first. Its result feeds createMediaItem. Writes run as fire-and-forget coroutines on
 * viewModelScope. The hide and lock actions also post the touched channel to channelUpdates.
 */
package com.jalvavia.mytv.ui.tv.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.category.Category2
import app.history.HistoryRepository
import logging.AppLog
import app.playback.MediaItemResource
import app.state.StateHandle
import com.google.android.exoplayer2.MediaItem
import com.jalvavia.base.BaseVM
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.stalker.repository.StalkerTvRepository
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.ChannelSortRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.OffsetDateTime
import java.util.regex.Pattern

class ChannelVM(
    savedStateHandle: StateHandle,
    private val stalkerRepository: StalkerTvRepository,
    private val historyRepository: HistoryRepository,
    private val sortRepository: ChannelSortRepository,
) : BaseVM() {

    val pendingChannels = mutableMapOf<String, Channel>()

    private val mutableHiddenState = MutableLiveData<Boolean>()
    val hiddenState: LiveData<Boolean> = mutableHiddenState

    /**
     * Must be assigned before getPlayLink runs. Reading it unset throws, which that method's catch
     * turns into an empty string.
     */
    lateinit var serverType: ServerType

    val mediaItemType = TvUseCase.MediaItemType.PROGRESSIVE

    // Category "-1" holds the history channels, "-2" the favourites, "-3" all of them.
    suspend fun getChannels(user: Profile, category: Category2): List<Channel> {
        return if (category.categoryId == "-1") {
            historyRepository.channelDao.getHistoryChannels(user.id.toString())
        } else if (category.categoryId == "-2") {
            sortRepository.getSortedChannels(user.id.toString(), "-2").channels
        } else if (category.categoryId == "-3") {
            historyRepository.channelDao.getAllChannels(user.id.toString())
        } else {
            // Any other id goes to the sort repository and must not be null, or the !! throws.
            sortRepository.getSortedChannels(user.id.toString(), category.categoryId!!).channels
        }
    }

    fun createMediaItem(
        url: String,
        mediaItemType: TvUseCase.MediaItemType
    ): MediaItemResource {
        // Debug-logs the URL only when at least one logger is registered.
        if (AppLog.loggerCount() > 0) AppLog.debug(
            "FUCK URL -> $url", null
        )
        // Both branches below wrap this same item and differ only in the type tag stored with it.
        val mediaItem = MediaItem.Builder().setUri(Uri.parse(url)).setLiveMaxPlaybackSpeed(1.02f).build()
        when (mediaItemType) {
            TvUseCase.MediaItemType.HLS -> {
                return MediaItemResource(TvUseCase.MediaItemType.HLS, mediaItem)
            }
            TvUseCase.MediaItemType.PROGRESSIVE -> {
                return MediaItemResource(TvUseCase.MediaItemType.PROGRESSIVE, mediaItem)
            }
        }
    }

    suspend fun getPlayLink(
        serverUrl: String?,
        cmd: String?,
        stalkerPath: String,
        channel: Channel
    ): String {

        try {
            // Reads the lateinit field once, so an unset value fails here, inside the try.
            val serverType = this.serverType
            if (serverType == ServerType.XSTREAM) {
                return Uri.decode(cmd!!)
            }
            if (serverType == ServerType.STALKER) {

                // The played mark is launched on IO and not awaited, so the link is returned
                // without waiting for it.
                scope.launch(Dispatchers.IO) {
                    stalkerRepository.markChannelPlayed(serverUrl.toString(), channel.channelId.toString())
                }

                if (AppLog.loggerCount() > 0) AppLog.debug("FUCK CMD $cmd", null)
                if (AppLog.loggerCount() > 0) AppLog.debug("FUCK channel $channel", null)

                // For commands that point at localhost, the repository builds the real link from
                // the server URL.
                if (cmd?.contains("localhost") == true){
                    return Uri.decode(stalkerRepository.createLink(serverUrl!!, cmd))
                }

                val realCmd = if (cmd == null) {
                    cmd
                } else {
                    val decCmd = Uri.decode(cmd)
                    val regex = "\\/([^\\/]+)\\/([^\\/]+)?$"
                    val pattern = Pattern.compile(regex)
                    val matcher = pattern.matcher(decCmd)
                    var webCmd = "c"
                    while (matcher.find()) {
                        webCmd = matcher.group(1)
                    }
                    webCmd
                }

                return if (realCmd == "play") {
                    (if (cmd == null) cmd else Uri.decode(cmd)).toString()
                } else {
                    if (stalkerPath.isEmpty()) {
                        (if (cmd == null) cmd else Uri.decode(cmd)).toString()
                    } else {
                        Uri.decode(cmd!!).replace(realCmd.toString(), stalkerPath)
                    }
                }
            } else if (serverType == ServerType.FORMULA ||
                serverType == ServerType.LIVING ||
                serverType == ServerType.FREE ||
                serverType == ServerType.NANO ||
                serverType == ServerType.NL_PLAYER
            ) {
                return Uri.decode(cmd!!)
            }
            // Server types not listed above get an empty link.
            return ""

        } catch (e: Exception) {
            // Any failure, including the !! checks, is logged and yields an empty string rather
            // than an exception.
            AppLog.error(e)
            return ""
        }
    }

    fun hideChannel(
        hidden: Boolean,
        channel: Channel
    ) {
        // Writes a copy with only the hidden flag changed, so the caller's instance is left as it
        // was.
        viewModelScope.launch(Dispatchers.IO) {
            historyRepository.channelDao.updateChannel(
                channel.copy(hidden = hidden)
            )
        }
    }

    fun insertHistoryChannel(channel: Channel) {
        // Channels already marked as history are skipped. isHistory must not be null.
        if (!channel.isHistory!!) {
            viewModelScope.launch {
                val updated = OffsetDateTime.now()
                // The copy is filed under "-1" with the current time, which is how
                // getChannels("-1") finds it.
                historyRepository.channelDao.insertChannel(
                    channel.copy(
                        categoryId = "-1",
                        isHistory = true,
                        updated = updated
                    )
                )
            }
        }
    }

    fun lockChannel(locked: Boolean, channel: Channel) {
        viewModelScope.launch(Dispatchers.IO) {
            historyRepository.channelDao.updateChannel(
                channel.copy(locked = locked)
            )
        }
    }

    fun unFavChannel(channel: Channel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Deletes the row through the history DAO, not the sort repository.
            historyRepository.channelDao.deleteChannel(channel)
        }
    }

    fun updateChannelSort(user: Profile, selectedCategory: Category2, channels: List<Channel>) {
        viewModelScope.launch(Dispatchers.IO) {
            sortRepository.updateSort(
                user.id.toString(),
                selectedCategory.categoryId!!,
                channels
            )
        }
    }

    fun favChannel(
        user: Profile,
        selectedCategory: Category2,
        channel: Channel
    ) {
        viewModelScope.launch {
            val updated = OffsetDateTime.now()
            // Stores a copy under the selected category with isHistory false and a fresh
            // timestamp.
            sortRepository.addChannel(
                user.id.toString(),
                channel.copy(
                    categoryId = selectedCategory.categoryId.toString(),
                    isHistory = false,
                    updated = updated
                )
            )
        }
    }

    /** The view model's coroutines. */
    val scope get() = viewModelScope

    /** The channel that changed last (locked, hidden or played), for the info bar. */
    val channelUpdates: LiveData<Channel> = MutableLiveData()

    /** Short EPG lists by channel id. */
    val epgMap = mutableMapOf<Long?, List<Any>?>()

    /**
     * The field is created as MutableLiveData, so the cast holds. postValue lets this be called
     * from any thread.
     */
    private fun updated(channel: Channel) = (channelUpdates as MutableLiveData<Channel>).postValue(channel)

    /** The live TV screen's names for the actions above. */
    fun excludeChannel(channel: Channel) = hideChannel(true, channel).also { updated(channel.copy(hidden = true)) }

    /**
     * Opening a channel adds it to history through insertHistoryChannel.
     */
    fun setCurrentChannel(channel: Channel) = insertHistoryChannel(channel)

    /**
     * Posts the channel as it was passed in, after launching the lock update.
     */
    fun setChannelLocked(locked: Boolean, channel: Channel) = lockChannel(locked, channel).also { updated(channel) }

    fun saveChannelPositions(user: Profile, category: Category2, channels: List<Channel>) =
        updateChannelSort(user, category, channels)
}
