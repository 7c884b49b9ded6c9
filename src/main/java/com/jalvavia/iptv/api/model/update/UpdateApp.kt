/*
 * Update-check answer: data and versionCode are required, and downloadUrl defaults to null.
 */
package com.jalvavia.iptv.api.model.update

import kotlinx.serialization.Serializable

@Serializable
data class UpdateApp(val data: Data) {
    @Serializable
    data class Data(val versionCode: Int, val downloadUrl: String? = null)
}
