package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Sends the device portal token, once a login has stored one. */
class DeviceAuthInterceptor : Interceptor {
    @Volatile
    var token: String = ""

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (token.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
