/*
 * Shows, in a dialog, the episodes of one season of the series selected in the activity-shared
 * view model, and marks the last watched one. A chain of flows reads the stored general profile
 * and loads that series' history, then the series details. It builds the list adapter from the
 * season the history names, then reloads the history to select and scroll to its episode. Tapping
 * an episode writes its id and position into the shared history object and closes the dialog. The
 * click handler relies on the chain having set the adapter and the history first.
 */
package com.jalvavia.mytv.ui.series.episode

import app.adapter.MixedListAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.SeriesHistory
import binding.FragmentEpisodeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import logging.AppLog
import app.model.series.Episode

class EpisodeFragment :
    BaseDialogFragment<FragmentEpisodeBinding>(R.layout.fragment_episode) {

    /**
     * Shared with the hosting activity, so the selected series and the history LiveData are the
     * ones other screens of that activity observe.
     */
    private val viewModel by activityViewModels<SeriesVM>()
    private lateinit var episodeAdapter: MixedListAdapter

    /**
     * Set from the loaded history; the click handler changes and re-inserts this same object
     * rather than a copy.
     */
    private lateinit var seriesHistory: SeriesHistory

    /**
     * The row position serves both to read the episode and as the stored episodeIndex, so the
     * index follows adapter order; for example, tapping the third row stores 2.
     */
    private val episodeItemClick: (Int) -> Unit = { position: Int ->
        val episode = episodeAdapter.getItem(position) as Episode

        seriesHistory.episodeId = episode.episodeId
        seriesHistory.episodeIndex = position

        // The view model's own scope writes it, so closing the dialog does not cancel the write.
        viewModel.insertSeriesHistory(seriesHistory)
        dialog?.onBackPressed()
    }

    override fun onViewCreatedExtra() {
        lifecycleScope.launch {
            viewModel.selectedSeries.asFlow()
                // Load the history of the selected series for the stored general profile
                .flatMapLatest { series ->
                    val profileJson = requireContext().getSharedPrefs()
                        .getString("generalProfile", "")
                    // The profile is read from preferences inside the lambda, so each newly
                    // selected series reads the stored profile afresh.
                    viewModel.getSeriesHistory(
                        json.decodeFromString<Profile>(profileJson!!), series
                    )
                }
                .flatMapLatest {
                    // Posted before the null check, so a missing history also reaches observers as
                    // null.
                    viewModel.seriesHistoryLiveData.value = it
                    // With no history yet for this profile and series nothing is listed; the list
                    // follows once one is stored.
                    seriesHistory = it ?: return@flatMapLatest emptyFlow()
                    viewModel.seriesInfoLiveData.asFlow()
                }
                .flatMapLatest { seriesDetail ->
                    if (AppLog.treeCount() > 0) {
                        AppLog.d("$seriesDetail", null)
                    }

                    // The history's seasonIndex picks the season; a seasonIndex of 1 lists the
                    // second season's episodes.
                    val episodes =
                        seriesDetail.seasonList[seriesHistory.seasonIndex].episodeList!!
                    // A fresh adapter is built on each details emission and replaces the previous
                    // list.
                    episodeAdapter =
                        MixedListAdapter(requireContext(), R.layout.item_episode, episodes, 1)

                    binding.episodeList.also {
                        it.adapter = episodeAdapter

                        it.setup(
                            adapter = episodeAdapter, onItemClick = episodeItemClick
                        )
                    }

                    // Switching back to the selected series restarts the history lookup, so the
                    // highlighted episode follows later history changes.
                    viewModel.selectedSeries.asFlow()
                }.flatMapLatest { series ->
                    val profileJson = requireContext().getSharedPrefs()
                        .getString("generalProfile", "")
                    viewModel.getSeriesHistory(
                        json.decodeFromString<Profile>(profileJson!!), series
                    )
                }.collect {
                    // Null histories are skipped, which leaves the list and the current selection
                    // as they were.
                    it?.let {
                        viewModel.seriesHistoryLiveData.value = it
                        seriesHistory = it

                        // Indexes the same list the click handler took the position from.
                        episodeAdapter.setSelectedPosition(it.episodeIndex)
                        // Scroll to the last watched episode on the main thread
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.episodeList.setSelection(seriesHistory.episodeIndex)
                        }
                    }
                }
        }
    }

}
