/*
 * Bundles the payload disk cache, API, uploader, dispatchers and observable store passed at
 * construction, exposing them as properties for other code to reach. updatePayloads runs each
 * payload through the cache's enrichment, keys the results by the ticket id the store extracts,
 * and passes that map with the store to putAllSuccessIfChanged.
 */
package app.payload2

import app.model3.Payload
import network.AppDispatchers
import network.putAllSuccessIfChanged
import payload.cache.PayloadUpdateDiskCache

class PayloadRepository(
    payloadUpdateDiskCache: PayloadUpdateDiskCache,
    payloadService: PayloadApi,
    payloadDataUploader: PayloadUploader,
    coroutineHelper: AppDispatchers,
    observablePayloads: TicketLiveData
) {
    val observablePayloads: TicketLiveData = observablePayloads

    val payloadUpdateDiskCache: PayloadUpdateDiskCache = payloadUpdateDiskCache

    val payloadService: PayloadApi = payloadService

    val payloadDataUploader: PayloadUploader = payloadDataUploader

    val coroutineHelper: AppDispatchers = coroutineHelper

    /** The dispatchers whose scope comment uploads are launched on (CommentsModel), outliving the screen. */
    @JvmField val scopeProvider: AppDispatchers = coroutineHelper

    val observablePayloadSource: TicketLiveData = observablePayloads

    suspend fun updatePayloads(payloadArr: Array<Payload>) {
        val arrayList = ArrayList<Payload>(payloadArr.size)
        for (payload in payloadArr) {
            arrayList.add(payloadUpdateDiskCache.enrichPayloadFromCache(payload))
        }
        val payloadArr2 = arrayList.toTypedArray()
        // toMap keeps the last payload when two share a ticket id; the cast throws
        // ClassCastException if an extracted id is not a String.
        val arrayList2 = payloadArr2.map { payload2 -> this.observablePayloads.extractTicketId(payload2) as String to payload2 }
        putAllSuccessIfChanged(this.observablePayloads, arrayList2.toMap())
    }
}
