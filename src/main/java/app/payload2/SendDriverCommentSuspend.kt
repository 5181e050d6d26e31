package app.payload2

import app.model3.PayloadComment
import app.cart.PayloadUpdate
import mapping.toUiModel

internal suspend fun sendDriverCommentSuspend(
    payloadRepository: PayloadRepository,
    str: String,
    list: List<PayloadComment>
) {
    // Starting from the cached payload keeps every field except driver comments in the upload.
    val enrichPayloadFromCache = payloadRepository.payloadUpdateDiskCache.getPayload(str)
    val mapList = list.map { it.toUiModel() }
    payloadRepository.payloadDataUploader.updatePayload(str, PayloadUpdate.copyDefault(enrichPayloadFromCache, null, mapList, null, null, null, null, null, null, null, 509))
}

/**
 * The coroutine body CommentsModel launches on the repository's scope to upload the driver comments
 * of one payload (the completion argument of the body shape is not used).
 */
class SendDriverCommentSuspend(
    private val payloadRepository: PayloadRepository,
    private val payloadId: String,
    private val comments: List<PayloadComment>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        sendDriverCommentSuspend(payloadRepository, payloadId, comments)
    }
}
