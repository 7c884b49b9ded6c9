package com.jalvavia.mytv.ui.tv

import android.view.KeyEvent
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.jalvavia.mytv.ui.tv.ext.ChannelActionType
import keyevent.KeyEventData
import tvaction.CHANNEL_ACTION
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.config.TvConfig
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment
import com.jalvavia.mytv.ui.tv.base.loadCategoryChannels
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.epg.ShortEpg
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.navigateTo
import tvscreen.ModernChannelAdapter2
import tvscreen.NavigationIds
import tvstate.NavigationActions
import tvstate.ServerSettings
import views.show

/**
 * The live TV screen's base: BaseSagaTvFragment's lists, player and keys, with what the concrete
 * screen (TvFragment) gives it (its channel rows, its destinations, its short EPG).
 */
abstract class BaseModernTvFragment : BaseSagaTvFragment() {
    abstract fun createAdapter(): ModernChannelAdapter2
    abstract fun createNavigationIds(): NavigationIds
    abstract fun isTvMode(): Boolean
    abstract fun downloadEpg()

    lateinit var generalProfile: Profile

    private val modernAdapter by lazy { createAdapter() }
    private val shortEpgState = EpgState()

    /** The playing channel. */
    inner class ChannelState {
        val channel: Channel? get() = selectedChannel.item
    }

    /** The stored settings of the TV screen. */
    inner class ConfigState {
        val tvConfigHolder: TvConfig? get() = settings().tvConfig
    }

    /** The short EPG fetched so far, by EPG channel id. */
    class EpgState {
        val epgCache = HashMap<String?, List<ShortEpg>?>()
    }

    val channelState = ChannelState()
    val configState = ConfigState()

    fun epgState() = shortEpgState

    /** The stored profile (server, user, password). */
    fun profileInfo(): Profile =
        json.decodeFromString(Profile.serializer(), requireContext().getSharedPrefs().getString("generalProfile", "")!!)

    fun channelAdapter(): ModernChannelAdapter2 = modernAdapter.also { it.source = channelAdapter }

    override fun serverSettings() = ServerSettings(ServerType.XSTREAM, true)

    override fun navigationActions(): NavigationActions {
        val ids = createNavigationIds()
        return NavigationActions(ids.appSettings, ids.epg, ids.epg, ids.appSettings, ids.appSettings, ids.movie, ids.series)
    }

    /** The channel load of the category opened last. */
    private var channelLoad: Job? = null

    /**
     * Shows the channels of the opened category (or of the highlighted one before any is opened).
     * A load still running is cancelled, so an earlier category's channels cannot replace these.
     */
    override fun refreshChannels() {
        val category = selectedCategory.item ?: categoryAdapter.items.getOrNull(selectedCategory.position) ?: return
        channelLoad?.cancel()
        channelLoad = viewScope.launch { loadCategoryChannels(category) }
    }

    /** Plays the channel [step] rows away (wrapping around). */
    fun changeChannel(step: Int) = nextChannel(step)

    fun showModernMenu() {
        binding?.menu?.root?.show()
        binding?.categoryList?.show()
        binding?.channelList?.show()
        binding?.channelList?.requestFocus()
    }

    /** A channel's short EPG arrived: its row and, for the playing channel, the info bar show it. */
    fun updateEpg(channel: Channel?, epg: List<ShortEpg>?) {
        channelVM.epgMap[channel?.id] = epg
        updateChannelEpg(channel, epg)
        if (channel?.id == selectedChannel.item?.id) updateInfoBarEpg()
    }

    /** Opens the choice of the favourite category for the highlighted channel (the playing one when the list is closed). */
    fun selectFavCategory() {
        val channel = (if (binding?.channelList?.isVisible == true) channelAdapter.items.getOrNull(selectedChannel.selectedPosition)?.channel
        else selectedChannel.item) ?: return
        navigateTo(createNavigationIds().selectFavCategory, bundleOf("channel" to channel))
    }

    fun addCategory() = navigateTo(createNavigationIds().addCategory)

    /** BOOKMARK adds the channel to a favourite category, F11 adds a category. */
    override fun onKeyDown(event: KeyEventData) {
        super.onKeyDown(event)
        when (event.keyCode) {
            KeyEvent.KEYCODE_BOOKMARK -> selectFavCategory()
            KeyEvent.KEYCODE_F11 -> addCategory()
        }
    }

    override fun onResumed() {
        generalProfile = profileInfo()
        super.onResumed()
        // A channel added to a category shows there at once.
        parentFragmentManager.setFragmentResultListener(CHANNEL_ACTION, viewLifecycleOwner) { _, result ->
            if (result.getString("type") == ChannelActionType.FAV_CHANNEL.name) refreshChannels()
        }
        downloadEpg()
    }
}
