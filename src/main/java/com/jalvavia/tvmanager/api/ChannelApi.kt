package com.jalvavia.tvmanager.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The device portal's channel update, sent with the device's token; a refusal (e.g. 401) is answered, not thrown. */
interface ChannelApi {
    @FormUrlEncoded
    @POST("https://portal.example/api/v1/channels/update")
    suspend fun updateChannels(@Field("profile_id") profileId: String): Response<Unit>
}
