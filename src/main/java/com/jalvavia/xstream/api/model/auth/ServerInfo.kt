package com.jalvavia.xstream.api.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The Xtream server: host without scheme, its port and protocol. */
@Serializable
class ServerInfo(
    @JvmField val url: String? = null,
    @JvmField val port: String? = null,
    @JvmField @SerialName("server_protocol") val serverProtocol: String? = null
)
