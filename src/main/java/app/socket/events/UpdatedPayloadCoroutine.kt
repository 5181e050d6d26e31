package app.socket.events

import com.eltara.k.common.socket.SocketService
import app.cart.PayloadApiObject
import kotlinx.coroutines.CoroutineScope

/**
 * Payload updates are forwarded unchanged to the location-update handler.
 */
internal suspend inline fun SocketService.updatedPayloadCoroutine(update: PayloadApiObject) {
    handleLocationUpdate(update)
}

/**
 * The payload update of an "updated payload" socket event, launched in the service's scope.
 */
class PayloadUpdateTask(private val service: SocketService, private val update: PayloadApiObject) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.updatedPayloadCoroutine(update)
    }
}
