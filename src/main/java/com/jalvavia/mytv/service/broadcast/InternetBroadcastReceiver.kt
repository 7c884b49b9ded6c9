/*
 * Tracks whether the device has internet access and reports it inside the app. Each broadcast
 * checks the active network's capabilities and, when internet access is missing, sends a local
 * "network-status" intent carrying NetworkStatus.Disconnected. The first call also registers a
 * ConnectivityCallback for networks with internet capability and keeps it in networkCallback, so
 * later calls only do the check.
 */
package com.jalvavia.mytv.service.broadcast

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import connectivity.ConnectivityCallback
import localbroadcast.LocalBroadcaster

@SuppressLint("UnsafeProtectedBroadcastReceiver")
class InternetBroadcastReceiver : BroadcastReceiver() {
    /** The callback the first call registered; the receiver's owner unregisters it. */
    var networkCallback: ConnectivityCallback? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // A callback is built on every call, but it is stored and registered only while
        // networkCallback is still null.
        val connectivityCallback = ConnectivityCallback(context)
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest =
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

        val connectivityManagerG =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManagerG.activeNetwork
        val capabilities = connectivityManagerG.getNetworkCapabilities(network)

        // This is null when there is no active network or no capabilities for it, and false when
        // the network lacks internet.
        val hasInternetCapability =
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        // Comparing with true treats both null and false as disconnected, so "no active network"
        // is reported the same way as "network without internet".
        if (hasInternetCapability != true) {
            val connectionStatus = Intent("network-status")
            connectionStatus.putExtra(
                "network-status",
                NetworkStatus.Disconnected.INSTANCE
            )
            // LocalBroadcaster delivers the intent only to receivers inside this app, under the
            // same "network-status" action and extra key.
            LocalBroadcaster.getInstance(context).sendBroadcast(connectionStatus)
        }

        // This receiver only broadcasts the disconnected state itself; later changes reach
        // ConnectivityCallback, which the first call to onReceive registers.
        if (networkCallback != null) return
        networkCallback = connectivityCallback
        connectivityManager.registerNetworkCallback(
            networkRequest,
            connectivityCallback
        )
    }

}
