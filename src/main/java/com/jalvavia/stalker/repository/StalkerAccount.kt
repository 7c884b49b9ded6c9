/*
 * Fetches a Stalker account's main info in two calls to the profile's portal.php. The handshake
 * returns a token that becomes the bearer header of the account_info call, and both calls carry
 * the profile's MAC as a cookie.
 */
package com.jalvavia.stalker.repository

import com.jalvavia.extension.json
import com.jalvavia.stalker.api.StalkerAccountApi
import com.jalvavia.stalker.api.model.account.AccountJs
import com.jalvavia.tvmanager.dao.ProfileDao
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A Stalker account's main info: a handshake for a token, then account_info/get_main_info, both for
 * the profile's MAC on the profile's portal.
 */
class StalkerAccount(private val api: StalkerAccountApi, private val profiles: ProfileDao) {
    suspend fun mainInfo(profileId: String): AccountJs? {
        // An unknown profile id throws; a non-numeric id throws NumberFormatException from toLong
        // before the lookup.
        val profile = profiles.profile(profileId.toLong()) ?: throw IllegalArgumentException("no profile $profileId")
        val url = profile.url.orEmpty().trimEnd('/') + "/portal.php"
        val cookie = "mac=${profile.macAddress}"
        val handshake = api.portal(url, mapOf("type" to "stb", "action" to "handshake", "JsHttpRequest" to "1-xml"), cookie, null)
        // If the handshake has no js.token, the token is empty and the second call is still sent.
        val token = (handshake["js"] as? JsonObject)?.get("token")?.jsonPrimitive?.content.orEmpty()
        val answer = api.portal(url, mapOf("type" to "account_info", "action" to "get_main_info", "JsHttpRequest" to "1-xml"), cookie, "Bearer $token")
        return json.decodeFromJsonElement(AccountJs.serializer(), answer)
    }
}
