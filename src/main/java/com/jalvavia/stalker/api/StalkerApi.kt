package com.jalvavia.stalker.api

import kotlinx.serialization.json.JsonObject
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** A Stalker portal's portal.php: every call is type/action plus its parameters; answers are {"js": ...}. */
interface StalkerApi {
    @GET
    suspend fun portal(@Url url: String, @QueryMap query: Map<String, String>): JsonObject
}
