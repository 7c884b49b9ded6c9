/*
 * Login answer whose token, nested in data, is null when absent.
 */
package com.jalvavia.device.api.model.login

import kotlinx.serialization.Serializable

@Serializable
data class Login(val data: Data? = null) {
    @Serializable
    data class Data(val token: String? = null)
}
