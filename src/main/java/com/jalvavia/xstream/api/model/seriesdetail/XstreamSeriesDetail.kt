package com.jalvavia.xstream.api.model.seriesdetail

import kotlinx.serialization.Serializable

/** The Xtream get_series_info answer (fields come with the screens that read them). */
@Serializable
class XstreamSeriesDetail
