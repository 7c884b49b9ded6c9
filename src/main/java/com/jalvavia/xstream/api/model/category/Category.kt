package com.jalvavia.xstream.api.model.category

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An Xtream category (live, VOD or series). */
@Serializable
class Category(
    @JvmField @SerialName("category_id") val categoryId: String? = null,
    @JvmField @SerialName("category_name") val categoryName: String? = null
)
