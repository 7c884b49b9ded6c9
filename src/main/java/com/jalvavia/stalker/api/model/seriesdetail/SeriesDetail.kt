package com.jalvavia.stalker.api.model.seriesdetail

import kotlinx.serialization.Serializable

/** A Stalker portal's series detail: its seasons, each with its episode numbers. */
@Serializable
class SeriesDetail(val js: Js? = null) {
    @Serializable
    class Js(val seasons: List<StalkerSeason>? = null)

    @Serializable
    class StalkerSeason(val seasonId: String? = null, val episodes: List<Int>? = null, val seasonNumber: String? = null)
}
