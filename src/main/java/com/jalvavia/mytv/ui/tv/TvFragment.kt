package com.jalvavia.mytv.ui.tv

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.config.TvMenuType
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.exit.ExitDialog
import com.jalvavia.mytv.ui.recyleview.SwipeGestureListener
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.epg.ShortEpg
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import dagger.hilt.android.AndroidEntryPoint
import epg.EpgUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import logging.AppLog
import navigation.navigateTo
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import app.tv.clicks.ChannelListTouchListener
import app.tv.clicks.GestureTouchListener
import tvscreen.ModernChannelAdapter2
import tvscreen.NavigationIds
import views.hide
import views.show

@AndroidEntryPoint
class TvFragment : Hilt_TvFragment() {
    private val xstreamViewModel: XstreamViewModel by viewModels()

    override fun createAdapter() = ModernChannelAdapter2()
    override fun createNavigationIds() = NavigationIds(
        selectFavCategory = R.id.action_tvFragment_to_selectFavCategoryFragment,
        addCategory = R.id.action_tvFragment_to_addCategoryFragment,
        movie = R.id.action_tvFragment_to_movieFragment,
        series = R.id.action_tvFragment_to_seriesFragment,
        appSettings = R.id.action_tvFragment_to_appSettingsFragment,
        epg = R.id.action_tvFragment_to_epgFragment,
    )

    /**
     * The ClickableViewAccessibility lint warning is suppressed because raw touch listeners are
     * attached to the channel list and touch area below.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Gestures on the touch area: swiping right opens the EPG screen with the current channel
        // under the "channel" key, swiping up or down moves one channel forward or back, and a
        // context click opens the exit dialog.
        val gestureListener = GestureDetector(
            requireContext(),
            SwipeGestureListener(
                onSwipeRight = {
                    val bundle = bundleOf("channel" to channelState.channel)
                    navigateTo(createNavigationIds().epg, bundle)
                },
                onSwipeLeft = {},
                onSwipeUp = { changeChannel(1) },
                onSwipeDown = { changeChannel(-1) },
                onSingleTap = {
                    if (binding?.infoBar?.isVisible == true) binding?.infoBar?.hide() else {
                        // Reached only when the info bar is hidden, so a tap first dismisses the
                        // info bar and a second tap acts on the menu.
                        when {
                            // Branch order matters, because this case and the next both match
                            // CLASSIC. If this one came second, a tap on an open classic menu
                            // would show the channel and EPG lists instead of calling
                            // showClassicMenu().
                            configState.tvConfigHolder?.menuType == TvMenuType.CLASSIC && binding?.menu?.root?.isVisible == true -> {
                                showClassicMenu()
                            }

                            configState.tvConfigHolder?.menuType == TvMenuType.CLASSIC -> {
                                binding?.infoBar?.hide()
                                binding?.channelList?.show()
                                binding?.epgList?.show()
                            }

                            // Any other menu type, or a missing config holder, falls to the empty
                            // else, so the tap does nothing.
                            configState.tvConfigHolder?.menuType == TvMenuType.MODERN -> {
                                binding?.infoBar?.hide()
                                binding?.epgList?.show()
                                showModernMenu()
                            }

                            else -> {}
                        }
                    }
                },
                onContextClick = { ExitDialog().show(parentFragmentManager, "exit") },
            )
        )

        // The channel list has its own detector: swiping left hides the info bar and both lists,
        // and only the classic menu type then reopens its menu.
        val channelListGestureListener = GestureDetector(
            requireContext(),
            SwipeGestureListener(
                onSwipeLeft = {
                    binding?.infoBar?.hide()
                    binding?.channelList?.hide()
                    binding?.epgList?.hide()
                    if (configState.tvConfigHolder?.menuType == TvMenuType.CLASSIC) {
                        showClassicMenu()
                    }
                }
            )
        )
        // Each listener wraps its detector, so gestures on the list and on the touch area are told
        // apart by the view that received them.
        binding?.channelList?.setOnTouchListener(ChannelListTouchListener(channelListGestureListener))
        binding?.touchArea?.setOnTouchListener(GestureTouchListener(gestureListener))
    }

    override fun isTvMode() = true

    override fun downloadEpg() {
        // The coroutine runs in the fragment's lifecycleScope. The endless refresh loop at the end
        // stops only when that scope is cancelled.
        lifecycleScope.launch {
            val profile = json.decodeFromString<Profile>(getSharedPrefs(requireContext()).getString("generalProfile", "")!!)
            generalProfile = profile

            delay(3000)
            var selected: Channel? = null
            channelAdapter().notifyDataSetChanged()

            // currentList is read once, so channels added to the adapter after this point are not
            // visited by this pass.
            val list = channelAdapter().currentList
            val flow = list.asFlow()
            // Channels without a current programme in the cache get their short EPG fetched
            flow.flatMapConcat {
                // selected is written here and read in collect. flatMapConcat collects each inner
                // flow to completion before transforming the next channel, so every result handled
                // below belongs to this channel.
                selected = it.channel
                // There are three outcomes. With no cache entry, the code falls through to a
                // fetch. A cached list with a current programme updates the UI and skips the fetch
                // through emptyFlow(). A cached list with no current programme also falls through
                // to a fetch.
                if (epgState().epgCache[selected?.tvgId] == null) {
                    if (AppLog.debugLevel() > 0) AppLog.debug("FUCK EPG not found!")
                } else if (EpgUtils.findCurrent(epgState().epgCache[selected?.tvgId]) != null) {
                    if (AppLog.debugLevel() > 0) AppLog.debug("FUCK current EPG found!")
                    updateEpg(selected, epgState().epgCache[selected?.tvgId])
                    return@flatMapConcat emptyFlow()
                } else {
                    if (AppLog.debugLevel() > 0) AppLog.debug("FUCK current EPG not found!")
                }
                xstreamViewModel.fetchShortEpg(
                    profileInfo().url.toString(),
                    profileInfo().username.toString(),
                    profileInfo().password.toString(),
                    it.channel.streamId.toString(),
                    "get_short_epg"
                )
            }.collect { result ->
                when (result.status.ordinal) {
                    // On status ordinal 0, the listings are rebuilt into ShortEpg objects and
                    // replace the whole cache entry for the channel's tvgId.
                    0 -> {
                        val epgList = ArrayList<ShortEpg>()
                        result.data?.epgListings?.forEach { listing ->
                            val start = listing?.start?.let {
                                // Times must match yyyy-MM-dd HH:mm:ss exactly. Any other text
                                // makes LocalDateTime.parse throw, which ends this coroutine.
                                LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                            }
                            val end = listing?.end?.let {
                                LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                            }
                            // Whole minutes, truncated: 19:00:00 to 20:30:45 is 5445 seconds,
                            // giving 90. A listing without both times has 0.
                            val duration = if (start == null || end == null) 0 else (Duration.between(start, end).seconds / 60L).toInt()
                            // A listing with a missing title or description gets empty text, so
                            // ShortEpg never holds null strings.
                            epgList.add(ShortEpg(start, end, duration, listing?.title ?: "", listing?.description ?: ""))
                        }
                        // The cache is keyed by tvgId, so all channels whose tvgId is null share
                        // one entry and overwrite each other.
                        epgState().epgCache[selected?.tvgId] = epgList
                        if (AppLog.debugLevel() > 0) AppLog.debug(epgState().epgCache.toString())
                        val channelEpg = epgState().epgCache[selected?.tvgId]
                        EpgUtils.findCurrent(channelEpg)
                        updateEpg(selected, channelEpg)
                    }

                    // Ordinal 1 is treated as a failure and logs only the result's message. The
                    // cache stays as it was.
                    1 -> AppLog.error(result.message)

                    2 -> if (AppLog.debugLevel() > 0) AppLog.info("Short Epg downloading..")
                }
            }
            // The per-minute refresh starts only after every channel in the snapshot has been
            // handled, plus one minute.
            delay(60000)
            // Refresh the info bar with the current programme every minute
            while (true) {
                channelAdapter().notifyDataSetChanged()

                // The refresh follows the currently tuned channel in channelState, not the list
                // snapshot, so the info bar tracks channel changes made while it runs.
                val epg = EpgUtils.findCurrent(epgState().epgCache[channelState.channel?.tvgId])
                // When no current programme is found, title() may give null, and the
                // no_informaiton string is shown instead.
                val info = EpgUtils.title(epg) ?: requireContext().getString(R.string.no_informaiton)
                binding?.infoBar?.binding?.setInfo(info)
                // The progress bar animates to the fraction computed by EpgUtils.progress for the
                // same programme shown as the title.
                binding?.infoBar?.binding?.progress?.progressIndicator?.setProgressCompat(EpgUtils.progress(epg), true)
                delay(60000)
            }
        }
    }
}
