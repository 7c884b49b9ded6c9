package com.jalvavia.formula.api

import com.jalvavia.formula.api.model.auth.FormulaAuth
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** The Formula activation API: a form POST of the activation code and the device's ids. */
interface FormulaApi {
    @FormUrlEncoded
    @POST
    suspend fun login(
        @Url url: String,
        @Field("credential") credential: String,
        @Field("deviceId1") deviceId1: String,
        @Field("deviceId2") deviceId2: String,
        @Field("version") version: String
    ): FormulaAuth
}
