/*
 * Loads a channel's programme guide through the view model and fills a list of dates and a list of
 * programmes. It also turns a clicked programme into a timeshift stream address for the player
 * screen. onViewCreated reads the channel argument and the stored profile, then collects the EPG
 * flow; on success it stores xtreamEpg and builds the date adapter before registering the date
 * callbacks, because those callbacks read the lateinit fields. Clicking a date rebuilds the
 * programme adapter; selecting a programme collapses its neighbours' descriptions and expands its
 * own. Clicking a programme from 20:00:00 to 21:30:00 gives a duration of 90 and a start part
 * ending in 20-00 (pattern yyyy-MM-dd:HH-mm), joined with the stored host, port and user fields
 * and the channel's streamId.
 */
package com.jalvavia.mytv.ui.tv.epg

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalvavia.customview.smartlistview.SmartListView
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.xstream.api.model.auth.Auth
import com.jalvavia.xstream.api.model.epg.EpgListings
import com.jalvavia.xstream.api.model.epg.XtreamEpg
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import app.adapter.EpgContentAdapter
import app.adapter.EpgDateAdapter
import app.animation.CollapseAnimation
import app.animation.ExpandAnimation
import com.jalvavia.data.Status
import app.epg.epgDateTimeFormatter
import app.epg.listingDates
import logging.AppLog
import app.perf.SharedUtils
import app.util.ViewUtils

/**
 * Shows the EPG dates and programmes of a channel and opens the chosen programme as timeshift stream.
 */
@AndroidEntryPoint
class EpgFragment : Hilt_EpgFragment(R.layout.fragment_epg_xtream) {

    /**
     * Scoped to this fragment by viewModels(); it supplies the flow returned by getEpg.
     */
    private val epgViewModel: XstreamViewModel by viewModels()

    /**
     * Taken from the "channel" argument in onViewCreated; its streamId is used both in the EPG
     * request and in the timeshift address.
     */
    private lateinit var channel: Channel

    /**
     * Set only on a successful EPG result, before any date callback is registered, so
     * onClickEpgDate can read it.
     */
    private lateinit var xtreamEpg: XtreamEpg

    private lateinit var epgDateAdapter: EpgDateAdapter

    /**
     * Replaced with a new adapter on every date click, which is why onFocusEpgDate checks
     * isInitialized first.
     */
    private lateinit var epgContentAdapter: EpgContentAdapter

    /**
     * On Epg date click
     */
    private val onClickEpgDate: (Int) -> Unit = { position ->
        val date = epgDateAdapter.getItem(position) as LocalDate
        epgDateAdapter.setSelectedPosition(position)
        binding.dateHeader.setDate(date)

        val filtered: MutableList<EpgListings?> = xtreamEpg.epgListings?.distinct()?.filterTo(mutableListOf()) {
            // Only the date part of the parsed start is compared, so a programme that runs past
            // midnight stays under the day it starts; distinct removes equal duplicates first.
            it != null && LocalDateTime.parse(it.start.toString(), epgDateTimeFormatter).toLocalDate() == date
        } ?: mutableListOf()

        epgContentAdapter = EpgContentAdapter(requireContext(), filtered)
        binding.epgContentList.setAdapter(epgContentAdapter)
        binding.epgContentList.setCallbacks(onItemSelected = onSelectEpgContent, onItemClick = onClickEpgContent)
    }

    /**
     * On Epg date focus
     */
    private val onFocusEpgDate: (Boolean) -> Unit = {
        if (it) {
            // No programme adapter exists until a date has been chosen, for example when the EPG
            // has no dates.
            if (::epgContentAdapter.isInitialized) {
                // Visits every adapter position, not only the rows on screen; for off-screen
                // positions getItemViewAt hands back a freshly built view.
                for (j in 0 until epgContentAdapter.count){
                    getItemViewAt(binding.epgContentList, j)?.findViewById<TextView>(R.id.description)?.let {
                        ViewUtils.hide(it)
                    }
                }
            }
        }

    }

    /**
     * On Epg content select
     */
    private val onSelectEpgContent: (Int) -> Unit = {
        animateDescriptionAt(it - 1)
        animateDescriptionAt(it + 1)
        try {
            // A missing row or description view makes the !! throw, and the catch only logs it.
            val description = getItemViewAt(binding.epgContentList, it)?.findViewById<TextView>(R.id.description)
            expandView(description!!)
        }catch (ex: Exception){
            AppLog.error(ex)
        }

    }

    /**
     * On Epg content click
     */
    private val onClickEpgContent: (Int) -> Unit = { position ->
        val epgListing : EpgListings = epgContentAdapter.getItem(position) as EpgListings
        if (AppLog.treeCount() > 0) {
            // The listing is turned into text only when AppLog reports at least one tree.
            AppLog.debug(epgListing.toString(), null)
        }

        val auth = json.decodeFromString<Auth>(requireContext().getSharedPrefs().getString("xstreamAuth", "")!!)
        val baseURL = "http://${auth.serverInfo?.url}:${auth.serverInfo?.port}"
        val username = json.decodeFromString<Auth>(requireContext().getSharedPrefs().getString("xstreamAuth", "")!!).userInfo?.username
        val password = json.decodeFromString<Auth>(requireContext().getSharedPrefs().getString("xstreamAuth", "")!!).userInfo?.password
        val streamId = channel.streamId

        val start = epgListing.start.toString()
        val end = epgListing.end.toString()


        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val startTime = LocalDateTime.parse(start, formatter)
        val endTime = LocalDateTime.parse(end, formatter)
        val duration = Duration.between(startTime, endTime)
        val durationInMinutes = duration.seconds / 60

        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm")
        val dateTime = LocalDateTime.parse(epgListing.start.toString(), inputFormatter)
        val startParam = dateTime.format(outputFormatter)
        val durationParam = durationInMinutes

        // Build URL according to the desired format
        val command = "$baseURL/timeshift/$username/$password/$durationParam/$startParam/$streamId.ts"

        SharedUtils.navigate(this, R.id.action_epgFragment_to_epgPlayerFragment, bundleOf("cmd" to command))
    }

    /**
     * The annotation suppresses the lint check for unused results inside this method.
     */
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! makes a missing "channel" argument fail as soon as the view is created.
        channel = arguments?.getParcelable("channel")!!

        binding.setChannel(channel)

        // The stored profile supplies the server url and credentials for the EPG request; each
        // field is passed through toString.
        val profile : Profile = json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!)

        // The collection runs in the fragment's lifecycleScope and is cancelled when that
        // lifecycle is destroyed.
        lifecycleScope.launch {
            // The channel's streamId and the "get_simple_data_table" action select the listing
            // data that is requested.
            epgViewModel.getEpg(
                profile.url.toString(),
                profile.username.toString(),
                profile.password.toString(),
                channel.streamId.toString(),
                "get_simple_data_table"
            ).collect { apiResult ->
                when (apiResult.status) {
                    Status.SUCCESS -> {
                        // The !! throws if a success result carries no data.
                        val epg = apiResult.data!! as XtreamEpg
                        xtreamEpg = epg
                        epgDateAdapter = EpgDateAdapter(requireContext(), listingDates(xtreamEpg.epgListings))

                        binding.epgDateList.setAdapter(epgDateAdapter)
                        // The callbacks are attached only after xtreamEpg and the adapter are set,
                        // so a click cannot reach an unset field.
                        binding.epgDateList.setCallbacks(onItemClick = onClickEpgDate, onFocusChange = onFocusEpgDate)

                        val dates = listingDates(xtreamEpg.epgListings)
                        // Index stays 0 when today is not among the dates, so the first date is
                        // then selected; if today appears more than once, the last match wins.
                        // With no dates, no date is chosen and the programme list stays empty.
                        var index = 0
                        // LocalDate.now() is read again for each element, so the last date equal
                        // to the current day decides the index.
                        dates.forEachIndexed { i, date ->
                            if (date == LocalDate.now()) {
                                index = i
                            }
                        }
                        // The chosen date is applied directly, which fills the programme list
                        // without waiting for a click.
                        if (dates.isNotEmpty()) onClickEpgDate(index)
                        // This separate launch on Main is queued after the current step, so focus
                        // and selection are applied once the adapter is in place.
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.epgDateList.run { requestFocus(); selectPosition(index) }
                        }
                    }
                    Status.LOADING -> {
                        if (AppLog.treeCount() > 0) {
                            // Loading is only logged; nothing is shown to the user.
                            AppLog.info("Epg Loading..")
                        }
                    }
                    Status.ERROR -> {
                        // On error the lists stay empty and the error is only logged.
                        AppLog.error(apiResult.error)
                    }
                }
            }
        }

    }

    /**
     * On Back Button pressed
     */
    override fun addBackCallback(callback: OnBackPressedCallback) {
        super.addBackCallback(callback)
        // Disabling the callback first keeps the dispatcher from routing this same back press to
        // it again.
        callback.isEnabled = false
        activity?.onBackPressed()
    }

    /**
     * Collapses the description of the item at [position]; failures are only logged.
     */
    private fun animateDescriptionAt(position: Int) {
        // Any failure here, such as a null view for a neighbour, is only logged.
        try {
            val view = getItemViewAt(binding.epgContentList, position)?.findViewById<TextView>(R.id.description)
            val viewHeight = view!!.measuredHeight
            val collapse: Animation = CollapseAnimation(view, viewHeight)
            // A one-millisecond duration makes the collapse take effect almost at once.
            collapse.duration = 1
            view.startAnimation(collapse)
        }catch (ex: Exception){
            AppLog.error(ex)
        }

    }

    /**
     * The helpers hold no state and work only on the views passed to them.
     */
    private companion object{

        /**
         * Returns the visible child for [position], or a freshly built adapter view when it is off screen.
         */
        private fun getItemViewAt(listView: SmartListView, position: Int): View? {
            val firstPosition = listView.firstVisiblePosition
            // With firstVisiblePosition 5 and childCount 4, lastPosition is 8: position 7 maps to
            // child 2, and position 9 gets a new view from the adapter.
            val lastPosition = firstPosition + listView.childCount - 1

            return if (position < firstPosition || position > lastPosition) {
                listView.adapter.getView(position, null, listView)
            } else {
                val childIndex = position - firstPosition
                listView.getChildAt(childIndex)
            }
        }

        private fun expandView(view: TextView) {
            val parentView = view.parent as View
            // The parent's width is fixed and the height is left unspecified, so the measured
            // height fits the whole text.
            val matchParentMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.EXACTLY)
            val wrapContentMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
            val viewHeight = view.measuredHeight

            // The height is set to 1 before the view becomes visible, so the expand grows from
            // almost nothing instead of appearing at full size.
            view.layoutParams.height = 1
            view.visibility = View.VISIBLE

            val expand: Animation = ExpandAnimation(view, viewHeight)
            // Unlike the one-millisecond collapse, the expand runs for half a second.
            expand.duration = 500
            view.startAnimation(expand)
        }
    }
}
