/*
 * Sends every Xtream panel call through one shared pipeline, request, which differs per call only
 * in the retry predicate and error handler passed in. The handlers come in groups for login,
 * channels and movies, series, and series detail, so each group can be changed on its own. Each
 * returned flow is cold: nothing reaches XtreamApi until a caller collects it, and each collection
 * makes a fresh request.
 */
package com.jalvavia.xstream.repository

import app.api.xtream.XtreamApi
import com.jalvavia.data.Status
import com.jalvavia.xstream.api.model.auth.Auth
import com.jalvavia.xstream.api.model.category.Category
import com.jalvavia.xstream.api.model.channel.XstreamChannel
import com.jalvavia.xstream.api.model.epg.XtreamEpg
import com.jalvavia.xstream.api.model.movie.XstreamMovie
import com.jalvavia.xstream.api.model.moviedetail.XstreamMovieDetail
import com.jalvavia.xstream.api.model.series.XstreamSeries
import com.jalvavia.xstream.api.model.seriesdetail.XstreamSeriesDetail
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import resource.Resource

/**
 * The Xtream panel calls of the login and loading screens. Each is a flow of LOADING, then SUCCESS
 * or ERROR; Exceptions are retried every 10 s (the *Retry helpers), other Throwables end in ERROR.
 */
class XstreamRepository @Inject constructor(private val api: XtreamApi) {

    /**
     * Uses the login helpers. fetch delegates here, so both names share one retry and error path.
     */
    fun authenticate(url: String, user: String, pass: String): Flow<Resource<Auth>> =
        request(::loginRetry, ::loginCatch) { api.authenticate(url, user, pass) }

    /** The direct login's name for authenticate. */
    fun fetch(url: String, user: String, pass: String): Flow<Resource<Auth>> = authenticate(url, user, pass)

    /** action: get_live_categories, get_vod_categories or get_series_categories. */
    fun getCategories(url: String, user: String, pass: String, action: String): Flow<Resource<List<Category>>> =
        request(::getTvChannelsRetry, ::getTvChannelsCatch) { api.getCategories(url, user, pass, action) }

    /**
     * The action is fixed here, unlike getCategories, so this method only ever asks for live
     * streams.
     */
    fun getLiveStreams(url: String, user: String, pass: String): Flow<Resource<List<XstreamChannel>>> =
        request(::getTvChannelsRetry, ::getTvChannelsCatch) { api.getChannels(url, user, pass, "get_live_streams") }

    /** action: get_short_epg or get_simple_data_table; a failed request ends in ERROR at once. */
    fun getEpg(url: String, user: String, pass: String, streamId: String, action: String): Flow<Resource<XtreamEpg>> =
        request({ _, _ -> false }, ::getTvChannelsCatch) { api.getEpg(url, user, pass, action, streamId) }

    /** The movies of one category (get_vod_streams). */
    fun getMovies(url: String, user: String, pass: String, categoryId: String): Flow<Resource<List<XstreamMovie>>> =
        request(::getTvChannelsRetry, ::getTvChannelsCatch) { api.getMoviesByCategory(url, user, pass, "get_vod_streams", categoryId) }

    /** All movies of the panel (get_vod_streams without a category). */
    fun getAllMovies(url: String, user: String, pass: String): Flow<Resource<List<XstreamMovie>>> =
        request(::getTvChannelsRetry, ::getTvChannelsCatch) { api.getMovies(url, user, pass, "get_vod_streams") }

    /** One movie's details (get_vod_info). */
    fun getMovieDetail(url: String, user: String, pass: String, streamId: String): Flow<Resource<XstreamMovieDetail>> =
        request(::getTvChannelsRetry, ::getTvChannelsCatch) { api.getMovieDetail(url, user, pass, "get_vod_info", streamId) }
    // ---- series

    fun getAllSeries(url: String, user: String, pass: String): Flow<Resource<List<XstreamSeries>>> =
        request(::getSeriesRetry, ::getSeriesCatch) { api.getSeries(url, user, pass, "get_series") }

    /**
     * The category id is the only difference from getAllSeries: both send the same get_series
     * action with the same helpers.
     */
    fun getSeriesByCategory(url: String, user: String, pass: String, categoryId: String): Flow<Resource<List<XstreamSeries>>> =
        request(::getSeriesRetry, ::getSeriesCatch) { api.getSeriesByCategory(url, user, pass, "get_series", categoryId) }

    /**
     * seriesId is an Int here, while XstreamSeries.seriesId is a Long, so callers must narrow the
     * id before calling.
     */
    fun getSeriesInfo(url: String, user: String, pass: String, seriesId: Int): Flow<Resource<XstreamSeriesDetail>> =
        request(::getSeriesDetailRetry, ::getSeriesDetailCatch) { api.getSeriesDetail(url, user, pass, "get_series_info", seriesId) }

    /**
     * retryWhen sits before catch, so every failure goes to retry first, which collects the whole
     * block again and so re-emits LOADING. Only when retry returns false does catch get the
     * Throwable, with the collector to emit its own result. flowOn(Dispatchers.IO) runs the call
     * and both handlers off the collector's dispatcher.
     */
    private fun <T> request(
        retry: suspend (Throwable, Long) -> Boolean,
        catch: suspend (FlowCollector<Resource<T>>, Throwable) -> Unit,
        call: suspend () -> T
    ): Flow<Resource<T>> = flow<Resource<T>> {
        // Emitted before the call, so the screen sees LOADING again on every retried attempt.
        emit(Resource(Status.LOADING, null, null, null))
        // If call() throws, no SUCCESS is emitted for that attempt. For example, if a first call
        // throws and retry(cause, 0) returns true, the collector gets LOADING, then LOADING, then
        // SUCCESS once the second call returns.
        emit(Resource(Status.SUCCESS, call(), null, null))
    }.retryWhen { cause, attempt -> retry(cause, attempt) }
        .catch { catch(this, it) }
        .flowOn(Dispatchers.IO)
}
