package com.jalvavia.stalker.repository

import com.jalvavia.stalker.api.StalkerApi
import com.jalvavia.data.Status
import com.jalvavia.stalker.api.model.account.AccountJs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import resource.Resource
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The live TV calls of a Stalker portal. */
class StalkerTvRepository @Inject constructor(private val api: StalkerApi) {
    private fun portalUrl(serverUrl: String) = serverUrl.trimEnd('/') + "/portal.php"

    private suspend fun itv(serverUrl: String, action: String, vararg params: Pair<String, String>) =
        api.portal(portalUrl(serverUrl), mapOf("type" to "itv", "action" to action, "JsHttpRequest" to "1-xml", *params))

    /** Tells the portal the channel is being watched. */
    suspend fun markChannelPlayed(serverUrl: String, channelId: String) {
        itv(serverUrl, "set_played", "itv_id" to channelId)
    }

    /** The playable URL the portal makes of a channel's cmd (its "ffmpeg " prefix dropped). */
    suspend fun createLink(serverUrl: String, cmd: String): String {
        val answer = itv(serverUrl, "create_link", "cmd" to cmd)
        val link = (answer["js"] as? JsonObject)?.get("cmd")?.jsonPrimitive?.content.orEmpty()
        return link.substringAfter(' ', link)
    }

    /** The account calls (set by the app's component). */
    lateinit var account: StalkerAccount

    /** The account's main info (its expiry date): LOADING, then SUCCESS or ERROR. */
    fun getAccountInfo(profileId: String): Flow<Resource<AccountJs?>> = flow {
        emit(Resource(Status.LOADING, null, null, null))
        emit(Resource(Status.SUCCESS, account.mainInfo(profileId), null, null))
    }.catch { e ->
        emit(Resource(Status.ERROR, null, e.localizedMessage, e))
    }.flowOn(Dispatchers.IO)
}
