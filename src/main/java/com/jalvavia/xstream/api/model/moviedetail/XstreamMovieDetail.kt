/*
 * Decodes get_vod_info's nested "info" object into MovieInfo. Each field defaults to null when the
 * server leaves it out.
 */
package com.jalvavia.xstream.api.model.moviedetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The get_vod_info answer: the movie's details under "info". */
@Serializable
class XstreamMovieDetail(
    @SerialName("info") val movideinfo: MovieInfo? = null
) {
    @Serializable
    class MovieInfo(
        val name: String? = null,
        @SerialName("cover_big") val coverBigUrl: String? = null,
        val plot: String? = null
    )
}
