package com.jalvavia.tvmanager.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.jalvavia.tvmanager.repository.ChannelRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChannelUpdateService : Hilt_ChannelUpdateService() {
    @Inject
    lateinit var channelRepository: ChannelRepository

    /** The updates' scope; it ends with the service. */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * START_STICKY makes the system recreate the service after it is killed, and every start
     * launches another update on the IO dispatcher.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        scope.launch {
            // A failed update (no network, the portal down) is dropped; the service then stops.
            runCatching { channelRepository.api.updateChannels("1") }
            stopSelf(startId)
        }
        return START_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
