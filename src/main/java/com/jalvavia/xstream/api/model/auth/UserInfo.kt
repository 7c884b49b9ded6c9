package com.jalvavia.xstream.api.model.auth

import kotlinx.serialization.Serializable

/** The Xtream account: auth 0 = refused. */
@Serializable
class UserInfo(
    @JvmField val auth: Int? = null,
    @JvmField val username: String? = null,
    @JvmField val password: String? = null
) {
    /** Other names callers read for username and password. */
    val authUsername: String? get() = username
    val authPassword: String? get() = password
}
