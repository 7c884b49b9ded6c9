package app.update

import com.jalvavia.iptv.api.model.update.UpdateApp
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Checks for an app update at the given URL with the given fields.
 */
interface UpdateApi {
    @FormUrlEncoded
    @POST
    suspend fun checkUpdate(@Url updateUrl: String, @FieldMap queryMap: Map<String, String?>): UpdateApp?
}
