package com.jalvavia.formula.api.model.auth

import kotlinx.serialization.Serializable

/** The Formula activation answer: the Xtream account (code 0 = refused) and its server (host[:port]). */
@Serializable
class FormulaAuth(val user: User? = null, val server: Server? = null) {

    /** createdAt and expDate are epoch seconds as text. */
    @Serializable
    class User(
        val code: Int? = null,
        val username: String? = null,
        val password: String? = null,
        val createdAt: String? = null,
        val expDate: String? = null
    )

    @Serializable
    class Server(val url: String? = null)
}
