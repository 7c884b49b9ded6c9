package com.jalvavia.xstream.api.model.epg

import kotlinx.serialization.Serializable

/**
 * One programme of an EPG answer; start and end read "yyyy-MM-dd HH:mm:ss". Title and description
 * are kept as the server sends them.
 */
@Serializable
data class EpgListings(
    val start: String? = null,
    val end: String? = null,
    val title: String? = null,
    val description: String? = null
)
