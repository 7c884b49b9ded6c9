/*
 * Shows a series' info dialog and routes its buttons: play and restart open the player, season and
 * episode open their pickers, and back and close leave. When the view is created, it registers
 * observers on the activity-scoped SeriesVM. Each suspend helper decodes the current profile from
 * shared preferences, then queries the view model's stores by profile id and series id.
 */
package com.jalvavia.mytv.ui.series.info

import com.jalvavia.mytv.ui.login.LiveDataObserver
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

@AndroidEntryPoint
class SeriesInfoFragment : Hilt_SeriesInfoFragment() {

    /**
     * Holds the Lazy returned by activityViewModels rather than the view model itself, so
     * XstreamViewModel is created only when its value is first read.
     */
    @JvmField val xstreamViewModel = activityViewModels<XstreamViewModel>()

    lateinit var seriesName: String

    /**
     * Play and restart both navigate to this one action; as a var, it can be pointed elsewhere.
     */
    @JvmField
    var seriesToPlayerActionId = R.id.action_seriesInfoFragment_to_seriesPlayerFragment


    override fun onViewCreatedExtra() {
        // Each series shown is bound and its seasons fetched; its history and favourite follow.
        seriesViewModel.selectedSeries.observe(viewLifecycleOwner, SeriesInfoObserver(this, 0))
        seriesViewModel.watchHistoryLiveData.observe(viewLifecycleOwner, LiveDataObserver(6, this))
        binding.play.setOnClickListener {
            findNavController().navigate(seriesToPlayerActionId)
        }
        binding.restart.setOnClickListener {
            findNavController().navigate(seriesToPlayerActionId)
        }
        binding.playPlaylist.setOnClickListener {

        }
        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.season.setOnClickListener { findNavController().navigate(R.id.action_seriesInfoFragment_to_seasonFragment) }
        binding.episode.setOnClickListener { findNavController().navigate(R.id.action_seriesInfoFragment_to_episodeFragment) }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }


    fun observeSeriesHistory(series: Series) {
        // The profile is decoded from the JSON under "generalProfile" on every call, so a changed
        // profile is used next time.
        val profile = json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile","")!!)
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        seriesViewModel.getSeriesHistory(profile,series).asLiveData().observe(viewLifecycleOwner, SeriesHistoryObserver(this, series))
    }

    // Looks up the watch history entry for the profile, series and history position and publishes it
    suspend fun saveWatchHistory(series: Series,history: SeriesHistory?) {
        val profile = json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile","")!!)
        // With a null history the season and episode arguments become the text "null", since
        // string templates print null that way.
        val watchHistory=seriesViewModel.watchHistoryStore.dao.getSeriesWatchHistory(profile.id.toString(),series.seriesId.toString(), "${history?.season}","${history?.episode}")
        // Assigning value directly requires the main thread, so this must run in a main-dispatcher
        // coroutine.
        seriesViewModel.watchHistoryLiveData.value =watchHistory
    }

    // Switches the favourite button between adding and removing the series
    suspend fun collectFavourite(series: Series) {
        val profile = json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile","")!!)
        // collect suspends while the flow emits; each emission rewrites the label and replaces the
        // listener, so a tap acts on the latest state.
        seriesViewModel.favSeriesStore.dao.isFavourite(profile.id.toString(),series.seriesId.toString()).collect {
            when(it) {
                true -> {
                    binding.fav.text="Delete Fav"
                    binding.fav.setOnClickListener{
                        seriesViewModel.deleteFavSeries(series)
                    }
                }
                false -> {
                    binding.fav.text = getString(R.string.add_fav)
                    binding.fav.setOnClickListener{
                        seriesViewModel.insertFavSeries(series)
                    }
                }
            }
        }
    }


}
