package com.jalvavia.xstream.api.model.moviedetail

import kotlinx.serialization.Serializable

/** The Xtream get_vod_info answer (fields come with the screens that read them). */
@Serializable
class XstreamMovieDetail
