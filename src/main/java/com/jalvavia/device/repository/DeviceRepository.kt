/*
 * Wraps the device portal's HTTP calls as cold flows that emit LOADING, then SUCCESS carrying the
 * response, or ERROR carrying the exception and its message. deviceLogin stores the returned token
 * on deviceAuthInterceptor, so it has to run before the calls that rely on that token. Both
 * lateinit properties must be assigned before any flow is collected, because reading them unset
 * throws. Each flow's network work runs on Dispatchers.IO.
 */
package com.jalvavia.device.repository

import interceptor.DeviceAuthInterceptor
import device.DeviceInfo
import resource.Resource
import com.jalvavia.data.Status
import api.ApiService
import com.jalvavia.device.api.model.code.CodeConnection
import com.jalvavia.device.api.model.connection.DeviceConnection
import com.jalvavia.device.api.model.login.Login
import com.jalvavia.tvmanager.data.Profile
import logging.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import kotlinx.serialization.encodeToString
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class DeviceRepository(
    val deviceApiWithoutAuth: ApiService,
    val deviceApiWithAuth: ApiService
) {
    /**
     * Must be set before deviceLogin is collected, since that flow writes the token here.
     */
    lateinit var deviceAuthInterceptor: DeviceAuthInterceptor
    /**
     * Supplies the mac and serial for the login form, and must be set before deviceLogin is
     * collected.
     */
    lateinit var deviceInfo: DeviceInfo
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    fun deviceLogin(): Flow<Resource<Login>> = flow {
        emit(Resource(Status.LOADING, null, null, null))
        val params = HashMap<String, String>()
        // The form sends three fields: this device's mac and serial, plus the fixed service name
        // "stalker".
        params["mac"] = deviceInfo.mac
        params["serial"] = deviceInfo.serial
        params["service"] = "stalker"

        val response = deviceApiWithoutAuth.postForm(
            "https://portal.example/api/v1/devices/login",
            params
        )
        // Authenticated requests use the token from the login response
        deviceAuthInterceptor.token = response.data?.token.toString()
        emit(Resource(Status.SUCCESS, response, null, null))

    }.catch { e ->
        if (AppLog.count() > 0) AppLog.log(e.toString(), null)
        // The ERROR resource has no data, and its message is null when the exception has no
        // localized message.
        emit(Resource(Status.ERROR, null, e.localizedMessage, e))
    }
        .flowOn(Dispatchers.IO)

    fun getBackupConnections(): Flow<Resource<CodeConnection>> = flow {
        emit(Resource(Status.LOADING, null, null, null))
        // The body is a fixed JSON object that names the same service as the login form.
        val body = """
                {
                "service":"stalker"
                }
            """.trimIndent()
            .toRequestBody("application/json".toMediaType())

        val response = deviceApiWithAuth.post(
            "https://portal.example/api/v1/connections/get",
            body
        )
        emit(Resource(Status.SUCCESS, response, null, null))

    }.catch { e ->
        if (AppLog.count() > 0) AppLog.log(e.toString(), null)
        emit(Resource(Status.ERROR, null, e.localizedMessage, e))
    }
        .flowOn(Dispatchers.IO)


    fun deleteConnection(profile: Profile): Flow<Resource<DeviceConnection>> = flow {
        emit(Resource(Status.LOADING, null, null, null))

        // Wraps the single profile in a list, so the body is a JSON array with one element.
        val profiles = ArrayList<Profile>()
        profiles.add(profile)
        val body = json.encodeToString(profiles).toRequestBody("application/json".toMediaType())

        // Sent through deviceApiWithoutAuth with postDelete, unlike the update call, which goes
        // through deviceApiWithAuth.
        val response = deviceApiWithoutAuth.postDelete(
            "https://portal.example/api/v1/connections/remove",
            body
        )

        emit(Resource(Status.SUCCESS, response, null, null))

    }.catch { e ->
        if (AppLog.count() > 0) AppLog.log(e.toString(), null)
        emit(Resource(Status.ERROR, null, e.localizedMessage, e))
    }
        .flowOn(Dispatchers.IO)


    /** Sends the chosen connection to the portal, with the device's token. */
    fun updateProfile(profile: Profile): Flow<Resource<CodeConnection>> = flow {
        emit(Resource(Status.LOADING, null, null, null))
        // Like deleteConnection, this encodes a one-element array of profiles.
        val body = json.encodeToString(listOf(profile)).toRequestBody("application/json".toMediaType())
        val response = deviceApiWithAuth.post("https://portal.example/api/v1/connections/update", body)
        // Unlike the other three flows, this one's catch emits ERROR without logging through
        // AppLog.
        emit(Resource(Status.SUCCESS, response, null, null))
    }.catch { e ->
        emit(Resource(Status.ERROR, null, e.localizedMessage, e))
    }
        .flowOn(Dispatchers.IO)
}
