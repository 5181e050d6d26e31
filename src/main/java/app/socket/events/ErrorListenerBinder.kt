package app.socket.events

import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport

// Registers the transport error logger on the transport passed as the first argument.
object ErrorListenerBinder : Emitter.Listener {

    override fun call(vararg os: Any) {
        // Extra arguments are ignored; a non-Transport first argument throws ClassCastException.
        val transport: Transport = os[0] as Transport
        transport.on(
            "error",
            SocketErrorHandler.TRANSPORT_ERROR
        )

    }
}
