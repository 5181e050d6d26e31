/*
 * Logs socket.io error events through AppLogger, with the behaviour picked by an integer reason
 * fixed at construction. The companion holds the two shared listeners, and ErrorListenerBinder
 * attaches TRANSPORT_ERROR to each transport's "error" event.
 */
package app.socket.events

import app.util2.AppLogger
import app.util2.LogThrowableTask
import io.socket.client.SocketIOException
import io.socket.emitter.Emitter

class SocketErrorHandler(
    val reason: Int
) : Emitter.Listener {

    override fun call(vararg os: Any) {
        when (reason) {

            // Reason 0 logs the first argument as a connect error, then walks all arguments.
            0 -> {
                AppLogger.error(
                    "SOCKET",
                    "EVENT_CONNECT_ERROR:",
                    os[0]
                )
                // Every argument is logged, but only SocketIOException values are also posted as throwables.
                for (o in os) {
                    AppLogger.debug(
                        "SOCKET",
                        "object:",
                        o.toString()
                    )
                    if (o is SocketIOException) {
                        val throwable: Throwable = (o as SocketIOException) as Throwable
                        AppLogger.post(
                            LogThrowableTask(
                                "SOCKET",
                                arrayOf<Any>(),
                                throwable,
                                2
                            )
                        )
                    }
                }
            }
            else -> {
                // Every reason other than 0 takes this branch and expects the first argument to be
                // an Exception.
                val exception = os[0] as Exception
                AppLogger.error(
                    "SOCKET",
                    "socketTransport event error ",
                    exception
                )
            }
        }
    }

    companion object {
        /**
         * Shared instances, so registering them creates no new listener objects.
         */
        @JvmField val CONNECT_ERROR = SocketErrorHandler(0)
        @JvmField val TRANSPORT_ERROR = SocketErrorHandler(1)
    }
}
