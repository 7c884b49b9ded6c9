/*
 * Sets downloadSpeed directly, so callers must already be on the main thread.
 */
package com.jalvavia.mytv.network

internal suspend fun NetworkViewModel.publishDownloadSpeed(s:String?) {
    downloadSpeed.value = s
}
