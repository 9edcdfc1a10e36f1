package com.calnovo.baseapplication.common.presentation.common.view.connectivity

/**
 * The device's connection to the network, as a screen hears of it.
 */
object ConnectivityMonitor {

    interface Listener {
        fun onConnectionAvailable()
        fun onConnectionLost()
    }
}
