/*
 * Turns a loaded series-detail resource into the season and episode lists the series info screen
 * shows. On success it binds a copy of the series that carries the loaded plot, regroups the raw
 * detail into seasons according to a server type code, stores the result on the fragment,
 * publishes it through the view model's live data and starts loading extras in the fragment's
 * scope. Error results log their message, and loading results are logged only when logging is
 * enabled.
 */
package com.jalvavia.mytv.ui.series.info

import androidx.lifecycle.Observer
import ci.AppLog
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.stalker.api.model.seriesdetail.SeriesDetail as StalkerSeriesDetail
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.xstream.api.model.seriesdetail.XstreamSeriesDetail
import kotlinx.coroutines.launch
import binding.FragmentSeriesInfoBinding as SeriesInfoBinding
import com.jalvavia.data.Status
import resource.Resource
import app.model.series.Episode
import app.model.series.Season
import app.model.series.SeasonIdComparator
import app.model.series.SeasonNumberComparator
import app.model.series.SeriesDetail

/**
 * Writes only into the given fragment, reading its binding, view model and scope on success
 * values; binding!! throws if a success arrives while the fragment has no binding.
 */
class SeriesDetailObserver(
    private val fragment: SeriesInfoFragment,
    private val series: Series,
) : Observer<Resource<*>> {

    override fun onChanged(value: Resource<*>) {
        if (AppLog.level > 0) AppLog.debug("FUCK $value", null)
        when (value.status) {
            Status.SUCCESS -> {
                // A null data or null info leaves the plot of the copy null; the copy is bound
                // before the seasons are built.
                val updatedSeries = series.copy(plot = (value.data as XstreamSeriesDetail?)?.info?.plot)
                (fragment.binding!! as SeriesInfoBinding).setSeries(updatedSeries)
                val serverType = ServerType.FORMULA_MOBILE
                val data = value.data!!
                if (AppLog.level > 0) AppLog.debug("FUCK -> ${serverType.code}", null)
                // The branch is picked by the server type's code; a code outside both lists yields
                // a SeriesDetail with no seasons.
                fragment.seriesDetail = when (serverType.code) {
                    "xstream", "nlplayer", "living", "formula", "nano", "formula_mobile" -> {
                        val seriesInfo = data as XstreamSeriesDetail
                        // The first pass collects one placeholder season per season number seen
                        // among the episodes, with an empty episode list, so repeats collapse only
                        // if Season compares by value.
                        val distinctSeasons = mutableSetOf<Season>()
                        seriesInfo.episodes?.items?.forEach {
                            val season = Season(
                                it.season.toString(),
                                "Season ${it.season}",
                                "",
                                listOf()
                            )
                            distinctSeasons.add(season)
                        }
                        val seasons = mutableSetOf<Season>()
                        distinctSeasons.forEach {
                            val episodeList = mutableSetOf<Episode>()
                            // The second pass rescans every episode for each season, matching the
                            // season id against the episode's season number as text, so 3 seasons
                            // over 30 episodes make 90 comparisons.
                            seriesInfo.episodes?.items?.forEach { episode ->
                                if (it.seasonId == episode.season.toString()) {
                                    // Quotes are stripped from the id's text form, and the series
                                    // poster is reused as each episode's image.
                                    episodeList.add(Episode(
                                        episode.id.toString().replace("\"", ""),
                                        "Episode ${episode.title}",
                                        seriesInfo.info?.poster,
                                        episode.extension.toString()
                                    ))
                                }
                            }
                            seasons.add(Season(
                                it.seasonId,
                                it.seasonName,
                                "", episodeList.toList()
                            ))
                        }
                        if (AppLog.level > 0) AppLog.debug("SeasonList: ${seasons.toList()}", null)
                        // With no episodes, this yields an empty season list.
                        SeriesDetail(
                            seasons.toList().sortedWith(SeasonNumberComparator())
                        )
                    }

                    "stalker" -> {
                        val seriesInfo = data as StalkerSeriesDetail
                        val seasonList = mutableSetOf<Season>()
                        seriesInfo.js?.seasons?.forEach {
                            val episodes = mutableSetOf<Episode>()
                            // Only the text after the last colon is kept, so "4:2" gives "2"; an
                            // id with no colon gives "1", and a null id stays null and appears as
                            // "null" in the id and name below.
                            val seasonId = it.seasonId?.let { id -> id.substringAfterLast(":", "1") }
                            // Episode numbers are sorted first, so episodes are added in ascending
                            // order before the set is turned into a list.
                            it.episodes?.sorted()?.forEach { episode ->
                                episodes.add(Episode(
                                    episode.toString(),
                                    "Episode $episode",
                                    "",
                                    ""
                                ))
                            }
                            seasonList.add(Season(
                                seasonId.toString(),
                                "Season $seasonId",
                                it.seasonNumber.toString(),
                                episodes.toList()
                            ))
                        }
                        // Stalker seasons are ordered with SeasonIdComparator rather than the
                        // number comparator used for the other codes.
                        val seasons = seasonList.toList().sortedWith(SeasonIdComparator())
                        SeriesDetail(
                            seasons
                        )
                    }

                    else -> SeriesDetail(
                        listOf()
                    )
                }
                // Setting value directly needs the main thread, which is where LiveData calls
                // onChanged.
                fragment.seriesVm.seriesInfoLiveData.value = fragment.seriesDetail

                // Extras load after the detail is published, inside the fragment's coroutine scope
                // rather than in this call.
                fragment.fragmentScope.launch {
                    loadSeriesExtras(fragment, series)
                }
            }

            // An error leaves the stored seriesDetail and the live data unchanged.
            Status.ERROR -> AppLog.error(value.message)

            Status.LOADING -> if (AppLog.level > 0) AppLog.info("Loading")

            else -> {}
        }
    }
}
