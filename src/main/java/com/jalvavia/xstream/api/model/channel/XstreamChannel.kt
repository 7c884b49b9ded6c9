package com.jalvavia.xstream.api.model.channel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A live stream as player_api.php lists it (get_live_streams). */
@Serializable
data class XstreamChannel(
    val num: Int? = null,
    val name: String? = null,
    @SerialName("stream_id") val streamId: Int? = null,
    @SerialName("category_id") val categoryId: String? = null,
    @SerialName("epg_channel_id") val epgChannelId: String? = null,
    @SerialName("stream_icon") val streamIcon: String? = null,
    @SerialName("tv_archive") val tvArchive: Int? = null
)
