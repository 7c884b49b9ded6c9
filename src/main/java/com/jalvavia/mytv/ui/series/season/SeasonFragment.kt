/*
 * Shows a season picker for the series held in the activity-scoped view model and records the
 * chosen season in that series' watch history. Each new series info replaces the adapter, then the
 * flow switches to the selected series and on to its history for the stored profile. Each non-null
 * history is cached, published, and marks its season as selected. Tapping another season writes
 * that season back through the view model.
 */
package com.jalvavia.mytv.ui.series.season

import app.adapter.MovieListAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.SeriesHistory
import dagger.hilt.android.AndroidEntryPoint
import binding.FragmentSeasonBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import app.model.series.Season

@AndroidEntryPoint
class SeasonFragment : Hilt_SeasonFragment<FragmentSeasonBinding>(R.layout.fragment_season) {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Scoped to the activity, so the history written here is shared with the activity and its
     * other fragments.
     */
    private val viewModel by activityViewModels<SeriesVM>()

    private lateinit var seasonAdapter: MovieListAdapter
    /**
     * Set only once a history arrives, which is why the click handler checks isInitialized first.
     */
    private lateinit var seriesHistory: SeriesHistory

    /**
     * Tapping the season that is already selected, or any season while the series has no history
     * yet, just closes the dialog and leaves the history unchanged.
     */
    private val seasonItemClick: (Int) -> Unit = { index ->

        val season = seasonAdapter.getItem(index) as Season

        if (!this::seriesHistory.isInitialized || index == seriesHistory.seasonIndex){
            dialog?.onBackPressed()
        } else {
            seriesHistory.seasonId = season.seasonId
            seriesHistory.seasonIndex = index
            // A newly picked season starts at its first episode, so picking index 2 stores season
            // 2's id, its first episode's id and episode index 0.
            seriesHistory.episodeId = (seasonAdapter.getItem(index) as Season).episodeList?.get(0)!!.episodeId
            seriesHistory.episodeIndex = defaultIndex

            viewModel.insertSeriesHistory(seriesHistory)
            dialog?.onBackPressed()

        }
    }

    override fun onViewCreatedExtra() {
        uiScope.launch {
            // Build the season list, then follow the selected series to load its watch history
            viewModel.seriesInfoLiveData.asFlow().flatMapLatest {
                seasonAdapter = MovieListAdapter(requireContext(),R.layout.item_season, it.seasonList, 1)

                binding!!.seasonList.adapter = seasonAdapter
                binding!!.seasonList.setup(seasonAdapter, itemClickListener = seasonItemClick)

                viewModel.selectedSeries.asFlow()
            }.flatMapLatest { series ->

                viewModel.getSeriesHistory(json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!), series)

            }.collect {
                it?.let {
                    viewModel.seriesHistoryLiveData.value = it
                    seriesHistory = it
                    seasonAdapter.setSelectedPosition(it.seasonIndex)
                    // Scrolls the list to the saved season.
                    uiScope.launch(Dispatchers.Main) { binding!!.seasonList.setSelection(seriesHistory.seasonIndex) }
                }

            }

        }

    }
}
