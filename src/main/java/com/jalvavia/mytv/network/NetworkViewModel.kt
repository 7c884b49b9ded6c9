/*
 * Exposes network state to the UI as LiveData. updateNetworkStatus stores each status and picks a
 * matching icon drawable. A coroutine launched at construction measures download speed and
 * publishes each reading to downloadSpeed. All values are written with .value, so every write must
 * happen on the main thread.
 */
package com.jalvavia.mytv.network

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.service.broadcast.NetworkStatus
import com.jalvavia.mytv.service.broadcast.NetworkType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetworkViewModel : ViewModel() {


    val networkStatus = MutableLiveData<NetworkStatus>()
    val iconRes = MutableLiveData<Int>()

    val downloadSpeed  = MutableLiveData<String?>()

    init {
        viewModelScope.launch {
            withContext(Dispatchers.Default){
                // The measurement runs on Default, and each callback hops to Main before
                // publishing, because LiveData.value may only be set there.
                calculateDownloadSpeed(time = 1000){ speedInMb ->
                    launch(Dispatchers.Main) {
                        publishDownloadSpeed(speedInMb)
                    }
                }
            }

        }
    }

    fun updateNetworkStatus(status: NetworkStatus) {
        networkStatus.value = status
        val icon = when (status) {
            is NetworkStatus.Connected -> when (status.type) {
                // Signal strength constants run from full to no bars
                NetworkType.WIFI -> when (status.wifiLevel?.ordinal) {
                    // Connected Wi-Fi with no level shows the lost icon, while any ordinal past 3,
                    // such as 4, shows zero bars.
                    null -> R.drawable.ic_wifi_lost
                    0 -> R.drawable.ic_signal_wifi_4
                    1 -> R.drawable.ic_signal_wifi_3
                    2 -> R.drawable.ic_signal_wifi_2
                    3 -> R.drawable.ic_signal_wifi_1
                    else -> R.drawable.ic_signal_wifi_0
                }

                NetworkType.Mobile -> R.drawable.ic_cellular
                NetworkType.Ethernet -> R.drawable.ic_ethernet
            }

            else -> R.drawable.ic_wifi_lost
        }
        iconRes.value = icon
    }

    /**
     * ViewModel clearing already cancels viewModelScope, so this call only repeats that
     * cancellation.
     */
    override fun onCleared() {
        viewModelScope.cancel()
    }
}
