package statistics

import org.threeten.bp.Duration

/**
 * Average response times of the customer's dispatch: how fast chat messages are answered and how
 * long orders wait to be accepted.
 */
data class ResponseTimeStats(
    @JvmField val messageResponseTime: MessageResponseTime,
    @JvmField val responseTime: OrderResponseTime
)

/** Average time until a chat message is answered. */
data class MessageResponseTime(@JvmField val duration: Duration)

/** Average time an order waits until it is accepted. */
data class OrderResponseTime(@JvmField val duration: Duration)
