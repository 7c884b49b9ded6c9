package com.jalvavia.stalker.repository

import com.jalvavia.stalker.api.StalkerApi
import javax.inject.Inject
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
}
