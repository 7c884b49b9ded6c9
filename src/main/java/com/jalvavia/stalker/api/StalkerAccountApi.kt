package com.jalvavia.stalker.api

import kotlinx.serialization.json.JsonObject
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** A Stalker portal's portal.php for a device: its MAC in the cookie, the handshake's token once it has one. */
interface StalkerAccountApi {
    @GET
    suspend fun portal(
        @Url url: String,
        @QueryMap query: Map<String, String>,
        @Header("Cookie") cookie: String,
        @Header("Authorization") authorization: String?
    ): JsonObject
}
