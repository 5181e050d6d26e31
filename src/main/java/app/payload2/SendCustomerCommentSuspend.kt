package app.payload2

import app.model3.PayloadComment
import app.utils.AppUtils

internal suspend fun sendCustomerCommentSuspend(
    payloadRepository: PayloadRepository,
    str: String,
    list: List<PayloadComment>
) {
    // Starting from the cached payload keeps every field except customer comments in the upload.
    val enrichPayloadFromCache = payloadRepository.payloadUpdateDiskCache.getPayload2(str)
    val mapList = list.map { AppUtils.toUiModel(it) }
    payloadRepository.payloadDataUploader.updatePayload(str, enrichPayloadFromCache.copy(customerComments = mapList))
}
