package com.jalvavia.xstream.api.model.epg

import kotlinx.serialization.Serializable

/** The Xtream get_short_epg/get_simple_data_table answer (fields come with the screens that read them). */
@Serializable
class XtreamEpg
