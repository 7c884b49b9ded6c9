package com.jalvavia.xstream.api.model.series

import kotlinx.serialization.Serializable

/** The Xtream get_series item (fields come with the screens that read them). */
@Serializable
class XstreamSeries
