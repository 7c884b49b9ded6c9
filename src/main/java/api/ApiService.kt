/*
 * A Retrofit interface of three suspending POST calls, each sent to the URL passed in rather than
 * a fixed path. The replies decode as a login, a code connection or a device connection.
 */
package api

import com.jalvavia.device.api.model.code.CodeConnection
import com.jalvavia.device.api.model.connection.DeviceConnection
import com.jalvavia.device.api.model.login.Login
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** The device portal. */
interface ApiService {
    /**
     * The map's entries go out form-encoded in the request body.
     */
    @FormUrlEncoded
    @POST
    suspend fun postForm(@Url url: String, @FieldMap params: HashMap<String, String>): Login

    @POST
    suspend fun post(@Url url: String, @Body body: RequestBody): CodeConnection

    @POST
    suspend fun postDelete(@Url url: String, @Body body: RequestBody): DeviceConnection
}
