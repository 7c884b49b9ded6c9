package core

import app.core.IpTvApiProvider
import com.jalvavia.iptv.api.model.update.UpdateApp
import com.jalvavia.mytv.emitUpdateError
import com.jalvavia.mytv.fetchUpdateApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import resource.Resource
import javax.inject.Inject

/** Asks the update API for the newest version of the app. */
class UpdateRepository @Inject constructor(private val apiProvider: IpTvApiProvider) {
    // SUCCESS always carries the body: Retrofit fails a missing one, which arrives as ERROR
    @Suppress("UNCHECKED_CAST")
    fun getUpdateApp(): Flow<Resource<UpdateApp>> =
        flow { fetchUpdateApp(apiProvider) }.catch { emitUpdateError(it) } as Flow<Resource<UpdateApp>>
}
