package com.jalvavia.xstream.api.model.category

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An Xtream category (live, VOD or series): a = id, b = name. */
@Serializable
class Category(
    @JvmField @SerialName("category_id") val a: String? = null,
    @JvmField @SerialName("category_name") val b: String? = null
)
