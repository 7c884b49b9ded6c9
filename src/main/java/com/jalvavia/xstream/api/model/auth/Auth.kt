package com.jalvavia.xstream.api.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The Xtream player_api.php login answer; stored whole as the "xstreamAuth" preference. */
@Serializable
class Auth(
    @JvmField @SerialName("user_info") val userInfo: UserInfo? = null,
    @JvmField @SerialName("server_info") val serverInfo: ServerInfo? = null
)
