package com.jalvavia.xstream.api.model.category

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A category as player_api.php lists it (get_live/vod/series_categories). Java reads `a` and `b` as fields. */
@Serializable
data class Category(
    @JvmField @SerialName("category_id") val a: String? = null,
    @JvmField @SerialName("category_name") val b: String? = null
)
