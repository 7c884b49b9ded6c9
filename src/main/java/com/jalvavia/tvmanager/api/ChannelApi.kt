package com.jalvavia.tvmanager.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The device portal's channel update, sent with the device's token. */
interface ChannelApi {
    @FormUrlEncoded
    @POST("https://portal.example/api/v1/channels/update")
    suspend fun updateChannels(@Field("profile_id") profileId: String)
}
