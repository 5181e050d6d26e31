/*
 * Keeps the customer socket service started and bound while the activity is visible. onStart
 * starts and binds it, retrying once after 500 ms if that throws; onStop cancels a pending retry
 * and unbinds only when a bind succeeded. The serviceBound flag links both paths, and
 * socketConnection reports back to this activity as its listener.
 */
package app.orders.chat

import android.content.Context
import android.content.Intent
import app.util2.AppLogger
import com.eltara.k.customer.CustomerSocketService
import dagger.Lazy
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import network.AppDispatchers

/**
 * Base activity for activities that require the customer socket service
 */
abstract class BaseSocketEventListeningActivity: BaseOrderActivity(), CustomerSocketConnection.ConnectionListener {

    /**
     * Must be assigned before onStart takes the retry path, since the retry launches on its
     * mainScope.
     */
    lateinit var coroutineHelper: Lazy<AppDispatchers>
    @JvmField val socketConnection = CustomerSocketConnection(this)
    private var startJob: Job? = null
    /**
     * Set only after bindService returns without throwing, so onStop never unbinds a connection
     * that was never bound.
     */
    private var serviceBound = false

    override fun onSocketConnected(connection: CustomerSocketConnection) {
    }


    override fun onStart() {
        super.onStart()
        try {
            val socketServiceIntent = Intent(this, CustomerSocketService::class.java)
            startService(socketServiceIntent)
            bindService(socketServiceIntent, socketConnection, Context.BIND_AUTO_CREATE)
            serviceBound = true
        } catch (e: Exception) {
            AppLogger.writeLogcat("UI", "unable to start service, will try again with delay", android.util.Log.WARN, e)
            // retry once after a short delay
            startJob = coroutineHelper.get().mainScope.launch {
                delay(500)
                if (this@launch.isActive) {
                    try {
                        val socketServiceIntent = Intent(this@BaseSocketEventListeningActivity, CustomerSocketService::class.java)
                        startService(socketServiceIntent)
                        bindService(socketServiceIntent, socketConnection, Context.BIND_AUTO_CREATE)
                        serviceBound = true
                    } catch (e: Exception) {
                        AppLogger.errorWithThrowable("UI", e, "unable to start service, even after delay" )
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        startJob?.cancel()
        if (serviceBound) {
            // Cleared before unbinding, so a failed unbind is not attempted again on the next
            // stop.
            serviceBound = false
            try {
                unbindService(socketConnection)
            } catch (e: Exception) {
                AppLogger.errorWithThrowable("UI", e, "unable to unbind service")
            }
        }
    }

}
