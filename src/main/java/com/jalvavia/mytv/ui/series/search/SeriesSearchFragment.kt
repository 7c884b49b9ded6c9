/*
 * Lets the user search the series held by the activity-scoped SeriesVM and open one. On creation
 * it reads the saved profile from shared preferences and asks the view model to load series only
 * if its list is empty. Each text change rebuilds the grid from a filtered copy of that list. A
 * tap stores the chosen series in the view model, then navigates to its details.
 */
package com.jalvavia.mytv.ui.series.search

import app.adapter.MixedListAdapter
import android.widget.AdapterView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import dagger.hilt.android.AndroidEntryPoint
import binding.FragmentSeriesSearchBinding as SeriesSearchBinding
import com.jalvavia.base.BaseFragment
import kotlinx.serialization.decodeFromString
import watcher.LifecycleTextWatcher

@AndroidEntryPoint
class SeriesSearchFragment :
    BaseFragment<SeriesSearchBinding>(R.layout.fragment_series_search) {

    /**
     * Activity-scoped, so the series list and the selected series are shared with other fragments
     * of the same activity.
     */
    private val seriesViewModel by activityViewModels<SeriesVM>()
    private lateinit var seriesAdapter: MixedListAdapter
    private lateinit var profile: Profile

    override fun onViewCreatedExtra() {
        profile = json.decodeFromString<Profile>(
            requireContext().getSharedPrefs().getString("generalProfile", "")!!
        )
        // Loading only when the list is empty avoids requesting series again each time this view
        // is recreated.
        if (seriesViewModel.seriesList.size == 0) {
            seriesViewModel.getAllXstreamSeries(
                json.decodeFromString<Profile>(
                    requireContext().getSharedPrefs().getString("generalProfile", "")!!
                ),
                profile.serverUrl.toString(),
                profile.username.toString(),
                profile.password.toString()
            )
        }
        updateSeriesList(arrayListOf())

        // Search only once at least three characters have been typed
        binding.searchInput.addTextChangedListener(LifecycleTextWatcher(lifecycle) {
            if ((it?.length ?: 0) >= 3) {
                // Matching is a case-insensitive substring test on the name, and a series with a
                // null name never matches; typing "abc" keeps "xABCy".
                updateSeriesList(seriesViewModel.seriesList.filter { x ->
                    x.name?.contains(
                        it.toString(),
                        true
                    ) == true
                }.let { e -> e as ArrayList<Series> })
            } else {
                updateSeriesList(arrayListOf())
            }
        })

        binding.seriesGrid.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l ->
            seriesViewModel.selectedSeries.value = seriesAdapter.getItem(i) as Series
            findNavController().navigate(
                SeriesSearchFragmentDirections.goToSeriesItemDetails(series = seriesAdapter.getItem(i) as Series?)
            )
        }
    }

    private fun updateSeriesList(list: ArrayList<Series>) {
        // Each call builds a new adapter instead of changing the previous adapter's data.
        seriesAdapter = MixedListAdapter(requireContext(), R.layout.item_series, list, 2)
        binding.seriesGrid.adapter = seriesAdapter
        seriesAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
