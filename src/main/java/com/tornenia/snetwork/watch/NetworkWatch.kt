package com.tornenia.snetwork.watch

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData

/**
 * The kind of connection the device uses now.
 */
enum class NetworkType {
    NONE, WIFI, MOBILE, ETHERNET, OTHER
}

/**
 * How the connection changed: it came up, it went away, or it moved to another kind.
 */
enum class NetworkChangeType {
    CONNECT, DISCONNECT, CHANGE
}

/** The current [NetworkType], posted at start and on every network callback. */
object NetworkStateLiveData : MutableLiveData<NetworkType>()

/** One [NetworkChangeType] each time the kind of connection changes. */
object NetworkChangeLiveData : MutableLiveData<NetworkChangeType>()

/**
 * Follows the default network through [ConnectivityManager] and publishes it to
 * [NetworkStateLiveData] and [NetworkChangeLiveData].
 */
class NetworkWatch(context: Context) {

    private val connectivity =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    @Volatile
    private var last: NetworkType = getCurrentNetworkType()

    init {
        NetworkStateLiveData.postValue(last)
        try {
            connectivity?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = update()
                override fun onLost(network: Network) = update()
                override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) = update()
            })
        } catch (e: SecurityException) {
            // without ACCESS_NETWORK_STATE the type is still read on demand
            e.printStackTrace()
        }
    }

    fun getCurrentNetworkType(): NetworkType {
        val cm = connectivity ?: return NetworkType.NONE
        val caps = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
        if (caps != null) {
            return when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                else -> NetworkType.OTHER
            }
        }
        @Suppress("DEPRECATION")
        val info = cm.activeNetworkInfo
        @Suppress("DEPRECATION")
        return when {
            info == null || !info.isConnected -> NetworkType.NONE
            info.type == ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
            info.type == ConnectivityManager.TYPE_MOBILE -> NetworkType.MOBILE
            info.type == ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
            else -> NetworkType.OTHER
        }
    }

    private fun update() {
        val now = getCurrentNetworkType()
        val before = last
        last = now
        NetworkStateLiveData.postValue(now)
        if (now == before) return
        NetworkChangeLiveData.postValue(
            when {
                now == NetworkType.NONE -> NetworkChangeType.DISCONNECT
                before == NetworkType.NONE -> NetworkChangeType.CONNECT
                else -> NetworkChangeType.CHANGE
            }
        )
    }
}
