package com.jalvavia.xstream.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvavia.xstream.repository.XstreamRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Holds the Xtream repository for the login, loading and TV screens. */
@HiltViewModel
class XstreamViewModel @Inject constructor(@JvmField val repository: XstreamRepository) : ViewModel() {

    /** action: get_live_categories, get_vod_categories or get_series_categories. */
    fun getCategories(url: String, user: String, pass: String, action: String) =
        repository.getCategories(url, user, pass, action)

    /** The TV screen's short EPG of one channel. */
    fun fetchShortEpg(url: String, user: String, pass: String, streamId: String, action: String = "get_short_epg") =
        repository.getEpg(url, user, pass, streamId, action)

    /** The guide's EPG of one channel. */
    fun getEpg(url: String, user: String, pass: String, streamId: String, action: String = "get_simple_data_table") =
        repository.getEpg(url, user, pass, streamId, action)
}
