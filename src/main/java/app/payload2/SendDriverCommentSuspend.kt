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
