package com.jalvavia.di.module

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType

class RetrofitModule {

    private val mediaType = "application/json".toMediaType()

    /**
     * Response fields the models don't declare are skipped, and non-strict JSON is accepted.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
