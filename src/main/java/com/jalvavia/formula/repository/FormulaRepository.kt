/*
 * Logs in against a fixed endpoint with the device's two identifiers and reports progress as a
 * Flow of Resource states: loading, then success or error. Failed attempts are logged and may be
 * retried; catch then turns the last failure into an error state instead of throwing to the
 * collector. All of it, retry waits included, runs on the IO dispatcher.
 */
package com.jalvavia.formula.repository

import device.DeviceInfo
import com.jalvavia.data.Status
import com.jalvavia.formula.api.model.auth.FormulaAuth
import com.jalvavia.xstream.repository.XstreamRepository
import com.jalvavia.formula.api.FormulaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import ci.AppLog
import resource.Resource

class FormulaRepository(
    private val formulaApi: FormulaApi,
    private val deviceInfo: DeviceInfo,
    repository: XstreamRepository
) {
    private val baseUrl = "https://formula-login.example/ott4k/dtv"

    fun login(credential: String): Flow<Resource<FormulaAuth>> = flow {
        // Emitted again on each retry, because retryWhen restarts the flow from here, so a
        // collector can see LOADING up to three times.
        emit(Resource(Status.LOADING, null, null, null))
        val auth = formulaApi.login(
            url = baseUrl,
            credential = credential,
            deviceId1 = deviceInfo.primaryId,
            deviceId2 = deviceInfo.secondaryId,
            version = "736"
        )
        emit(Resource(Status.SUCCESS, auth, null, null))
    }.retryWhen { cause, attempt ->
        AppLog.logError(cause)
        if (AppLog.loggerCount() > 0) {
            AppLog.debug("attempt count -> $attempt")
        }
        // Only Exceptions are retried, each after a 10-second wait, twice at most. Errors and the
        // last failure reach catch.
        val shouldRetry = cause is Exception && attempt < 2
        if (shouldRetry) {
            delay(10_000L)
        }
        shouldRetry
    }.catch { error ->
        emit(Resource(Status.ERROR, null, error.localizedMessage, error))
    }.flowOn(Dispatchers.IO)

    /** The loading screen's name for login. */
    fun activate(code: String): Flow<Resource<FormulaAuth>> = login(code)
}
