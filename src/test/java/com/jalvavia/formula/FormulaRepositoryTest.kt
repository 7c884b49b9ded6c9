package com.jalvavia.formula

import app.api.xtream.XtreamApi
import com.jalvavia.data.Status
import com.jalvavia.di.module.RetrofitModule
import com.jalvavia.formula.repository.FormulaRepository
import com.jalvavia.mytv.AppTestBase
import com.jalvavia.xstream.repository.XstreamRepository
import device.DeviceInfo
import com.jalvavia.formula.api.FormulaApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** Formula activation against the stand-in, through the app's Retrofit setup and host setting. */
class FormulaRepositoryTest : AppTestBase() {
    private val retrofit = RetrofitModule().let { it.retrofit(it.okHttpClient()) }
    private val xstream = XstreamRepository(retrofit.create(XtreamApi::class.java))
    // the app reads the device's ids on the main thread first (MainActivity.onCreate); utilcode's
    // Utils.getApp() cannot start off the main thread
    private val deviceInfo = DeviceInfo().also { it.primaryId; it.secondaryId }
    private val repository = FormulaRepository(retrofit.create(FormulaApi::class.java), deviceInfo, xstream)

    private fun activate(code: String) =
        runBlocking { withTimeout(10_000) { repository.activate(code).first { it.status != Status.LOADING } } }

    @Test
    fun knownCodeActivatesAnAccountThatLogsInAtItsServer() {
        val result = activate("123456")
        assertEquals(Status.SUCCESS, result.status)
        val auth = result.data!!
        assertEquals(1, auth.user?.code)
        assertEquals("1798761600", auth.user?.expDate)
        // the loading screen logs in at "http://" + server.url with the account it was given
        val login = runBlocking {
            withTimeout(10_000) {
                xstream.authenticate("http://" + auth.server?.url, auth.user?.username!!, auth.user?.password!!)
                    .first { it.status != Status.LOADING }
            }
        }
        assertEquals(1, login.data?.userInfo?.auth)
    }

    @Test
    fun unknownCodeIsRefused() {
        val result = activate("000000")
        assertEquals(Status.SUCCESS, result.status)
        assertEquals(0, result.data?.user?.code)
        assertEquals("", result.data?.server?.url)
    }

    @Test
    fun unreachableActivationEndsInErrorAfterItsRetries() {
        server.stop()
        val result = runBlocking { withTimeout(60_000) { repository.activate("123456").first { it.status != Status.LOADING } } }
        assertEquals(Status.ERROR, result.status)
    }
}
