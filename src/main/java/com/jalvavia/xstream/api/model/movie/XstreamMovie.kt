package com.jalvavia.xstream.api.model.movie

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One movie of get_vod_streams. */
@Serializable
class XstreamMovie(
    @JvmField val name: String? = null,
    @JvmField @SerialName("stream_id") val streamId: Long? = null,
    @JvmField @SerialName("stream_icon") val streamIcon: String? = null,
    @JvmField @SerialName("category_id") val categoryId: String? = null,
    @JvmField @SerialName("container_extension") val containerExtension: String? = null,
    @JvmField val plot: String? = null
)
