package app.payload2

import app.model3.PayloadComment
import app.cart.PayloadUpdate
import mapping.toUiModel

internal suspend fun sendCustomerCommentSuspend(
    payloadRepository: PayloadRepository,
    str: String,
    list: List<PayloadComment>
) {
    // Starting from the cached payload keeps every field except customer comments in the upload.
    val enrichPayloadFromCache = payloadRepository.payloadUpdateDiskCache.getPayload(str)
    val mapList = list.map { it.toUiModel() }
    payloadRepository.payloadDataUploader.updatePayload(str, PayloadUpdate.copyDefault(enrichPayloadFromCache, mapList, null, null, null, null, null, null, null, null, 510))
}

/**
 * The coroutine body CommentsModel launches on the repository's scope to upload the customer comments
 * of one payload (the completion argument of the body shape is not used).
 */
class SendCustomerCommentSuspend(
    private val payloadRepository: PayloadRepository,
    private val payloadId: String,
    private val comments: List<PayloadComment>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        sendCustomerCommentSuspend(payloadRepository, payloadId, comments)
    }
}
