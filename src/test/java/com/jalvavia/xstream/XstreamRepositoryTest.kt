/*
 * Calls the Xtream repository and view model, built on the app's own Retrofit and OkHttp setup,
 * against the local test server. The tests check authentication, categories, live streams and EPG
 * listings. Each call yields a Resource flow, and result blocks until the first emission that is
 * no longer LOADING, so a test sees either SUCCESS or ERROR. The assertions rely on the server's
 * fixed account and stream 101.
 */
package com.jalvavia.xstream

import androidx.fragment.app.p0_2
import app.api.xtream.XtreamApi
import com.jalvavia.data.Status
import com.jalvavia.di.module.RetrofitModule
import com.jalvavia.mytv.AppTestBase
import com.jalvavia.xstream.repository.XstreamRepository
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDateTime
import app.epg.epgDateTimeFormatter
import app.epg.listingDates
import com.jalvavia.tvmanager.data.epg.ShortEpg
import epg.EpgUtils
import resource.Resource

/** Xtream login, categories and live streams against the stand-in, through the app's Retrofit setup. */
class XstreamRepositoryTest : AppTestBase() {
    /**
     * One repository per test instance, built with the same client and Retrofit factory the app
     * uses, so the decoding under test is the app's own.
     */
    private val repository = RetrofitModule().let { XstreamRepository(it.retrofit(it.okHttpClient()).create(XtreamApi::class.java)) }

    /**
     * Skips LOADING emissions; withTimeout throws after 10 000 ms with none, failing the test
     * instead of hanging it.
     */
    private fun <T> Flow<Resource<T>>.result() =
        runBlocking { withTimeout(10_000) { first { it.status != Status.LOADING } } }

    @Test
    fun knownAccountIsAcceptedAndItsLiveUrlPointsAtTheServer() {
        val result = repository.authenticate(server.baseUrl(), "demo", "demo123").result()
        assertEquals(Status.SUCCESS, result.status)
        val auth = result.data!!
        // auth 1 marks an accepted login; the wrong-password test expects 0.
        assertEquals(1, auth.userInfo?.auth)
        val info = auth.serverInfo!!
        // the loading screen's live URL: server host with its port, as the stand-in answered
        assertEquals("${server.baseUrl()}/live/demo/demo123/101.ts",
            p0_2.T(info.serverProtocol, "${info.url}:${info.port}", auth.userInfo?.username, auth.userInfo?.password, "101"))
    }

    @Test
    fun wrongPasswordIsRefused() {
        val result = repository.authenticate(server.baseUrl(), "demo", "wrong").result()
        // A refused login still arrives as SUCCESS; the refusal shows only as userInfo.auth being
        // 0.
        assertEquals(Status.SUCCESS, result.status)
        assertEquals(0, result.data?.userInfo?.auth)
    }

    @Test
    fun categoriesAreDecodedPerAction() {
        val viewModel = XstreamViewModel(repository)
        // The action string chooses which category list the server returns: live gives ids 1 to 3,
        // series a separate set.
        val live = viewModel.getCategories(server.baseUrl(), "demo", "demo123", "get_live_categories").result().data!!
        assertEquals(listOf("1", "2", "3"), live.map { it.categoryId })
        assertEquals("News", live[0].categoryName)
        val series = viewModel.getCategories(server.baseUrl(), "demo", "demo123", "get_series_categories").result().data!!
        assertEquals(listOf("Drama Series", "Kids Series"), series.map { it.categoryName })
    }

    @Test
    fun liveStreamsAreDecoded() {
        val channels = repository.getLiveStreams(server.baseUrl(), "demo", "demo123").result().data!!
        assertEquals(7, channels.size)
        val first = channels[0]
        assertEquals(1, first.num)
        assertEquals(101, first.streamId)
        assertEquals("World News 24", first.name)
        assertEquals("1", first.categoryId)
        assertEquals("worldnews.stub", first.epgChannelId)
        assertEquals(1, first.tvArchive)
        // distinct keeps the order in which values are first seen, so this also requires the
        // categories to first appear in the order 1, 2, 3.
        assertEquals(listOf("1", "2", "3"), channels.map { it.categoryId }.distinct())
    }

    @Test
    fun epgIsLaidAroundNowAndAFailedRequestEndsInError() {
        val viewModel = XstreamViewModel(repository)
        // Taken before the requests, so a listing that ends before it is surely in the past.
        val now = LocalDateTime.now()
        val short = viewModel.fetchShortEpg(server.baseUrl(), "demo", "demo123", "101").result().data!!.epgListings!!
        assertEquals(4, short.size)
        // Parses start and end with the app's EPG formatter; findCurrent must pick the first of
        // the four listings.
        val current = short.map { ShortEpg(LocalDateTime.parse(it!!.start, epgDateTimeFormatter), LocalDateTime.parse(it.end, epgDateTimeFormatter), 0, it.title!!, "") }
        assertEquals(current[0], EpgUtils.findCurrent(current))
        val table = viewModel.getEpg(server.baseUrl(), "demo", "demo123", "101").result().data!!.epgListings!!
        // The full table must reach into the past and contain the first short listing, so the
        // short EPG is part of it.
        assertTrue(table.any { LocalDateTime.parse(it!!.end, epgDateTimeFormatter).isBefore(now) })
        assertTrue(table.contains(short[0]))
        // The listings cover four dates, the same count as the guide's date list.
        assertEquals(4, listingDates(table).size)
        // An unknown stream gives a successful empty list, while a wrong password turns the same
        // call into ERROR.
        assertEquals(emptyList<Any>(), viewModel.getEpg(server.baseUrl(), "demo", "demo123", "999").result().data!!.epgListings)
        assertEquals(Status.ERROR, viewModel.getEpg(server.baseUrl(), "demo", "wrong", "101").result().status)
    }
}
