package com.calnovo.baseapplication.common.presentation.common.view.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The device's connection to the network, as a screen hears of it.
 */
object ConnectivityMonitor {

    interface Listener {
        fun onConnectionAvailable()
        fun onConnectionLost()
    }

    /**
     * Registers [listener] with the system's network callbacks while [owner] is started; it hears of
     * each network that becomes available or is lost on the main thread.
     */
    fun register(context: Context, owner: LifecycleOwner, listener: Listener) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Network callbacks arrive off the main thread; posting moves the listener's calls onto
        // it.
        val main = Handler(Looper.getMainLooper())
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // This fires once per network, so several calls may come without a loss between
                // them.
                main.post(listener::onConnectionAvailable)
            }

            override fun onLost(network: Network) {
                // This fires when any one network is lost, even while another stays connected.
                main.post(listener::onConnectionLost)
            }
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // The callback is registered at each start and removed at each stop. It is never
                // registered twice and is silent while stopped.
                Lifecycle.Event.ON_START -> connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
                Lifecycle.Event.ON_STOP -> connectivityManager.unregisterNetworkCallback(callback)
                else -> {}
            }
        })
    }
}
