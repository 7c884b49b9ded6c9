package com.jalvavia.mytv.network

import android.net.TrafficStats
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Every [time] ms, reports the download speed since the last reading, or null where the device does not count. */
internal suspend fun calculateDownloadSpeed(time: Long, onSpeed: (String?) -> Unit) {
    var last = TrafficStats.getTotalRxBytes()
    while (currentCoroutineContext().isActive) {
        delay(time)
        val now = TrafficStats.getTotalRxBytes()
        onSpeed(if (last < 0 || now < last) null else "%.2f Mb/s".format((now - last) * 8 / 1000.0 / time))
        last = now
    }
}
