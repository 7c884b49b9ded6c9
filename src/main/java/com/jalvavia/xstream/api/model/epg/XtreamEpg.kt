package com.jalvavia.xstream.api.model.epg

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The Xtream get_short_epg/get_simple_data_table answer: one channel's programmes. */
@Serializable
class XtreamEpg(
    @SerialName("epg_listings") val epgListings: List<EpgListings?>? = null
)
