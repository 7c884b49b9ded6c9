/*
 * Holds the series screen state for one profile as LiveData: the series lists, the selected
 * series, its detail, per-series history, watch history and player type. Favourite and history
 * lists are read through favSeriesStore's dao on the main dispatcher and appended to loadedSeries,
 * so repeated loads accumulate instead of replacing. Writes to the three stores run on the IO
 * dispatcher and are not awaited. The full catalogue from repository is collected into seriesList,
 * and buildStreamUrl assembles a playback URL from connection parts.
 */
package com.jalvavia.mytv.ui.series.viewmodel

import androidx.fragment.app.p0_2
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y_2
import androidx.lifecycle.MutableLiveData

import args.ViewModelArgs

import com.jalvavia.base.BaseVM
import com.jalvavia.data.Status
import com.jalvavia.player.PlayerType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.data.series.SeriesWatchHistory
import com.jalvavia.xstream.repository.XstreamRepository

import app.model.series.SeriesDetail

import history.SeriesHistoryRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import watchhistory.WatchHistoryRepository

class SeriesVM(
    args: ViewModelArgs,
    val repository: XstreamRepository,
    val favSeriesStore: y_2,
    val seriesHistoryStore: SeriesHistoryRepository,
    val watchHistoryStore: WatchHistoryRepository
) : BaseVM() {

    /**
     * Cleared and refilled on each successful emission in getAllXstreamSeries. No LiveData in this
     * class publishes it.
     */
    val seriesList = ArrayList<Series>()

    @JvmField
    val seriesListLiveData = MutableLiveData<List<Series>>()

    @JvmField
    val selectedSeries = MutableLiveData<Series>()

    @JvmField
    val seriesInfoLiveData = MutableLiveData<SeriesDetail>()

    @JvmField
    val seriesHistoryLiveData = MutableLiveData<SeriesHistory?>()

    /** The history the players play from (the series' current season and episode). */
    @JvmField
    val playbackInfo = seriesHistoryLiveData

    @JvmField
    val watchHistoryLiveData = MutableLiveData<SeriesWatchHistory?>()

    @JvmField
    val playerTypeLiveData = MutableLiveData<PlayerType?>()

    var loadedSeries = ArrayList<Series>()   // Keeps accumulated items for Fav/History lists

    /**
     * The LiveData receives the same list object that keeps growing. For example, appending 3
     * items after 5 publishes 8. Setting value needs the main thread, which the Dispatchers.Main
     * launches in the two loaders provide.
     */
    fun appendSeries(list: List<Series>) {
        loadedSeries.addAll(list)
        seriesListLiveData.value = loadedSeries
    }

    fun getFavSeries(profile: Profile) {
        viewModelScope.launch(Dispatchers.Main) {
            // The profile id is passed to the dao as a string key.
            val list = favSeriesStore.dao.getFav(profile.id.toString())
            appendSeries(list)
        }
    }

    // Loads the history series of the profile
    fun getHistorySeries(profile: Profile) {
        viewModelScope.launch(Dispatchers.Main) {
            // This reads the same dao as favourites. Its results are also appended to
            // loadedSeries, so calling both loaders puts favourites and history in one list.
            val list = favSeriesStore.dao.getHistory(profile.id.toString())
            appendSeries(list)
        }
    }

    // UI state

    var isLoading = MutableLiveData(true)

    @JvmField
    val seriesCount = MutableLiveData(-1)

    // Favourites are stored with type "-8"
    fun insertFavSeries(series: Series) {
        viewModelScope.launch(Dispatchers.IO) {
            // copy leaves the caller's Series unchanged. Only the stored row carries the type
            // marker.
            favSeriesStore.dao.insert(series.copy(type = "-8"))
        }
    }

    fun deleteFavSeries(series: Series) {
        viewModelScope.launch(Dispatchers.IO) {
            // The delete is keyed by the series id as a string, and no profile is passed.
            favSeriesStore.dao.deleteFav(series.id.toString())
        }
    }

    // History entries are stored with type "-7"
    fun insertHistorySeries(series: Series) {
        viewModelScope.launch(Dispatchers.IO) {
            favSeriesStore.dao.insert(series.copy(type = "-7"))
        }
    }

    /**
     * Returns the dao's observable result directly without launching a coroutine, so the caller
     * observes it.
     */
    fun getSeriesHistory(profile: Profile, series: Series) =
        seriesHistoryStore.dao.observeHistory(profile.id.toString(), series.id.toString())

    fun insertSeriesHistory(history: SeriesHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            seriesHistoryStore.dao.insert(history)
        }
    }

    fun insertSeriesWatchHistory(watchHistory: SeriesWatchHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            watchHistoryStore.dao.insert(watchHistory)
        }
    }

    fun getAllXstreamSeries(
        profile: Profile,
        url: String,
        user: String,
        pass: String
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // Non-success statuses are dropped, so loading or error emissions leave seriesList as
            // it was. The !! throws if a SUCCESS resource carries null data.
            repository.getAllSeries(url, user, pass)
                .filter { it.status == Status.SUCCESS }
                .map { resource ->
                    p0_2.C(profile, resource.data!!)
                }
                .collect { seriesList.clear(); seriesList.addAll(it) } // the whole list, once however many requests overlap
        }
    }
    companion object {
        @JvmStatic
        fun buildStreamUrl(
            host: String,
            port: String,
            username: String,
            password: String,
            streamId: String,
            extension: String
        ): String {
            return buildString {
                append("http://")
                append(host)
                append(":")
                append(port)
                append("/series/")
                append(username)
                append("/")
                append(password)
                append("/")
                append(streamId)
                append(".")
                append(extension)
            }
        }


    }



}
