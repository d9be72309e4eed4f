package com.cyrirel.sleep.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Watches the network connection: [state] emits true while the device is online
 */
class ConnectivityChecker(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val stateSubject = BehaviorSubject.createDefault(isConnected())

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            stateSubject.onNext(true)
        }

        override fun onLost(network: Network) {
            stateSubject.onNext(isConnected())
        }
    }

    val state: Observable<Boolean>
        get() = stateSubject.distinctUntilChanged()

    fun isConnected(): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    fun start() {
        stateSubject.onNext(isConnected())
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    fun stop() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            // the callback was not registered
        }
    }
}
