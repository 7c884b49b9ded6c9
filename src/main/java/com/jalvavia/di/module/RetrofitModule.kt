package com.jalvavia.di.module

import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class RetrofitModule {

    private val mediaType = "application/json".toMediaType()

    /**
     * Response fields the models don't declare are skipped, and non-strict JSON is accepted.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * The app's one network setting: the system property "mytv.api.base" (e.g. http://127.0.0.1:8765)
     * sends the requests for the hosts the app names under .example there; unset, they go out as written.
     */
    private val hostOverride = Interceptor { chain ->
        val request = chain.request()
        val base = System.getProperty("mytv.api.base")?.toHttpUrlOrNull()
        if (base == null || !request.url.host.endsWith(".example")) chain.proceed(request)
        else chain.proceed(request.newBuilder()
            .url(request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()).build())
    }

    fun okHttpClient(vararg interceptors: Interceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(hostOverride).apply { interceptors.forEach { addInterceptor(it) } }.build()

    /** Every call names its whole URL (@Url or an absolute path), so the base URL is never used. */
    fun retrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl("https://portal.example/")
        .client(client)
        .addConverterFactory(json.asConverterFactory(mediaType))
        .build()
}
