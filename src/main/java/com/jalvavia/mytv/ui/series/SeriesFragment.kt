/*
 * Shows series grouped by category and swaps the grid's contents when a category is picked. The
 * listener from getItemLoader takes an adapter position, empties the current list, then fills it
 * from history, favourites or a server request. onViewCreated starts a full load only while the
 * view model holds no series, and wires up search navigation and the count header.
 */
package com.jalvavia.mytv.ui.series

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import app.category.Category2
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentSeriesBinding
import androidx.lifecycle.map
import kotlinx.serialization.decodeFromString
import app.series.SeriesStateObserver

@AndroidEntryPoint
class SeriesFragment : Hilt_SeriesFragment() {
    /**
     * Scoped to the activity, so this view model and its repository are shared with other
     * fragments of that activity.
     */
    private val xstreamViewModel by activityViewModels<XstreamViewModel>()

    /**
     * Returns the listener that loads a category's series for an adapter position.
     */
    override fun getItemLoader(): (Int) -> Unit {
        return categoryClickListener
    }

    override fun getSeriesInfoActionId(): Int {
        return seriesInfoActionId
    }
    private val seriesInfoActionId =
        R.id.action_seriesFragment_to_seriesInfoFragment
    /**
     * Holds the LiveData of the last server request so the next click can detach its observers;
     * history and favourite loads leave it unchanged.
     */
    private var seriesRequest: androidx.lifecycle.LiveData<*>? = null

    /**
     * The old request's observers are removed and the list emptied before any new load, so the
     * previous request no longer reaches SeriesStateObserver. For example, a click on a category
     * whose id is -7 clears the grid and then loads history.
     */
    private val categoryClickListener: (Int) -> Unit = {
        seriesRequest?.removeObservers(viewLifecycleOwner)
        seriesViewModel.seriesCount.value = -1
        clickedCategory = (categoryAdapter.getItem(it) as Category2)
        (binding!! as FragmentSeriesBinding).setCategory(clickedCategory)

        seriesViewModel.loadedSeries = arrayListOf()
        seriesViewModel.seriesListLiveData.value = seriesViewModel.loadedSeries
        (binding!! as FragmentSeriesBinding).seriesGrid.adapter = null


        // Categories -7 and -8 load history and favourites instead of a server category
        if (clickedCategory.categoryId.toString() == "-7") {
            // History and favourites use the profile stored as JSON under generalProfile in shared
            // preferences, not getProfile().
            val account =
                json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!)
            seriesViewModel.getHistorySeries(account)
        } else if (clickedCategory.categoryId.toString() == "-8") {
            val account =
                json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!)
            seriesViewModel.getFavSeries(account)
        } else {
            // Any other id is fetched from the server with the profile's URL and credentials, and
            // the result is kept in seriesRequest before it is observed.
            xstreamViewModel.repository.getSeriesByCategory(
                getProfile().serverUrl.toString(),
                getProfile().username.toString(),
                getProfile().password.toString(),

                clickedCategory.categoryId.toString(),

            ).asLiveData().also { seriesRequest = it }
                .observe(
                    viewLifecycleOwner,
                    SeriesStateObserver(this)
                )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Skipped when the view model already holds series, so a recreated view reuses them
        // without another request.
        if (seriesViewModel.seriesList.size == 0) {
            val account =
                json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!)
            seriesViewModel.getAllXstreamSeries(
                account,
                getProfile().serverUrl.toString(),
                getProfile().username.toString(),
                getProfile().password.toString()
            )
        }
        (binding!! as FragmentSeriesBinding).topBar.searchButton.setOnClickListener {
            findNavController().navigate(
                R.id.action_seriesFragment_to_activity_searchFragment
            )

        }
        // The header counts the series shown: "(3 series)".
        seriesViewModel.seriesListLiveData.map { it.size }.observe(viewLifecycleOwner, com.jalvavia.mytv.ui.login.LiveDataObserver(5, this))
        seriesViewModel.seriesCount.observe(viewLifecycleOwner) {

        }


    }
}
