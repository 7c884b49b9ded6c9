package com.jalvavia.xstream.api.model.series

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The Xtream get_series item (the fields the mapper to Series reads). */
@Serializable
class XstreamSeries(
    @SerialName("series_id") val seriesId: Long? = null,
    val name: String? = null,
    val cover: String? = null,
    val plot: String? = null,
    @SerialName("category_id") val categoryId: String? = null
)
