package app.socket.events

import com.eltara.k.common.socket.SocketService
import app.cart.PayloadApiObject

/**
 * Payload updates are forwarded unchanged to the location-update handler.
 */
internal suspend inline fun SocketService.updatedPayloadCoroutine(update: PayloadApiObject) {
    handleLocationUpdate(update)
}
