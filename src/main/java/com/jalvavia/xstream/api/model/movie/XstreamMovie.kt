package com.jalvavia.xstream.api.model.movie

import kotlinx.serialization.Serializable

/** The Xtream get_vod_streams item (fields come with the screens that read them). */
@Serializable
class XstreamMovie
