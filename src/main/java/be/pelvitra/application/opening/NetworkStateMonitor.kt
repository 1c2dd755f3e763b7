/*
 * Exposes whether the device has a connected network as observable state, shared through a lazily
 * created singleton. While the LiveData has active observers, a callback is registered for Wi-Fi
 * or cellular networks. Each network event recomputes the state from the active network info and
 * posts it only if it differs from the last posted value. When the observers go inactive the
 * callback is unregistered, so events are followed only while something observes.
 */
package be.pelvitra.application.opening

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class NetworkStateMonitor(private val connectivityManager: ConnectivityManager) {

    enum class ConnectionState { DISCONNECTED, CONNECTED }

    private val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // computeState reads the active network, not the network passed in. If one network is
            // lost while another stays active, the state is still CONNECTED.
            postState(computeState())
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            postState(computeState())
        }

        override fun onUnavailable() {
            super.onUnavailable()
            postState(computeState())
        }
    }

    private val stateLiveData = object : MutableLiveData<ConnectionState>() {
        override fun onActive() {
            super.onActive()
            // Posting on activation gives a new observer a value before any network event.
            // postedState survives inactive periods, so an unchanged state is not posted again and
            // the LiveData keeps its earlier value.
            postState(computeState())
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        }

        override fun onInactive() {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            super.onInactive()
        }
    }

    private fun computeState(): ConnectionState {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return if (activeNetworkInfo?.isConnected == true) {
            ConnectionState.CONNECTED
        } else {
            ConnectionState.DISCONNECTED
        }
    }

    /**
     * Posts only on change, so observers are not notified twice with the same state.
     */
    private fun postState(state: ConnectionState): Unit = synchronized(this) {
        // Network callbacks and onActive can call this from different threads. The lock keeps the
        // comparison and the update of postedState together.
        if (state != postedState) {
            postedState = state
            stateLiveData.postValue(state)
        }
    }

    /**
     * Holds the last state handed to postValue. It is null before the first post, so the first
     * computed state is always posted.
     */
    private var postedState: ConnectionState? = null

    fun observe(owner: LifecycleOwner, observer: Observer<in ConnectionState>) {
        stateLiveData.observe(owner, observer)
    }

    companion object {

        private var instance: NetworkStateMonitor? = null

        private fun getConnectivityManager(context: Context): ConnectivityManager {
            return context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }

        @JvmStatic
        fun getInstance(context: Context): NetworkStateMonitor {
            // Only the first caller's application context supplies the ConnectivityManager; the
            // context argument of later calls is ignored.
            if (instance == null) {
                synchronized(NetworkStateMonitor::class) {
                    if (instance == null)
                        instance = NetworkStateMonitor(getConnectivityManager(context))
                }
            }
            return instance as NetworkStateMonitor
        }
    }
}
