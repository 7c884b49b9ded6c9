/*
 * Turns each capabilities change into a Connected status and each lost network into Disconnected.
 * Connected carries the transport type and, for Wi-Fi, a signal bucket. Both go out through
 * LocalBroadcaster, with "network-status" as the action and as the extra key.
 */
package connectivity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.jalvavia.mytv.service.broadcast.NetworkStatus
import com.jalvavia.mytv.service.broadcast.NetworkType
import com.jalvavia.mytv.service.broadcast.WifiSignalStrength
import localbroadcast.LocalBroadcaster

/** Broadcasts each change of the network as a "network-status" local broadcast. */
class ConnectivityCallback(private val context: Context?) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        // Wi-Fi wins when a network has both Wi-Fi and Ethernet. Any other transport is reported
        // as Mobile.
        val type = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.Ethernet
            else -> NetworkType.Mobile
        }
        // calculateSignalLevel with 5 levels maps the strength to 0..4, which
        // WifiSignalStrength.fromLevel converts. An unspecified strength, or any non-Wi-Fi
        // network, gives null.
        val level = if (type == NetworkType.WIFI && capabilities.signalStrength != NetworkCapabilities.SIGNAL_STRENGTH_UNSPECIFIED)
            WifiSignalStrength.fromLevel(WifiManager.calculateSignalLevel(capabilities.signalStrength, 5))
        else null
        send(NetworkStatus.Connected(type, level))
    }

    override fun onLost(network: Network) = send(NetworkStatus.Disconnected.INSTANCE)

    private fun send(status: NetworkStatus) {
        LocalBroadcaster.getInstance(context).sendBroadcast(Intent("network-status").putExtra("network-status", status))
    }
}
