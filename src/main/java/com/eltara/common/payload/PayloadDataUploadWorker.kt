/*
 * Uploads one locally cached payload update as a background WorkManager job, then brings the disk
 * cache and the observable payload store in line with the server's answer. doWork reads the
 * payload id and target role from its input data, loads the cached PayloadUpdate and posts it
 * through safeApiCall. On success it removes the cache entry only if the entry still equals what
 * was sent, then enriches the returned payload from the cache and publishes it under the id.
 * Failures either drop the update or ask WorkManager to retry, as the existing comment states.
 */
package com.eltara.common.payload

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.comments.CommentsStateHelper
import app.util2.AppLogger
import network.SuccessResult
import network.putSuccessForKey
import network.safeApiCall
import payload.cache.PayloadUpdateDiskCache
import app.cart.PayloadUpdate
import app.model3.Payload
import app.payload2.PayloadApi
import app.payload2.TicketLiveData
import retrofit2.HttpException

class PayloadDataUploadWorker(private val payloadUpdateDiskCache: PayloadUpdateDiskCache,
                              private val payloadService: PayloadApi,
                              private val observablePayloads: TicketLiveData,
                              private val commentsStateHelper: CommentsStateHelper,
                              appContext: Context,
                              workerParameters: WorkerParameters) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        // Without an id there is nothing to look up or retry, so the job fails permanently instead
        // of retrying.
        val inputPayloadId = inputData.getString("KEY_PAYLOAD_ID") ?: return Result.failure()
        val payloadUpdate: PayloadUpdate? = payloadUpdateDiskCache.getCachedPayloadDetails(inputPayloadId)
        // No cached update means there is nothing to send, for example after an earlier run
        // removed it, so the job succeeds and still reports the id.
        if (payloadUpdate == null) {
            val data = workDataOf(Pair("KEY_PAYLOAD_ID", inputPayloadId))
            return Result.success(data)
        }

        // The role is read only after the cache check, so a missing role fails the job only when
        // an update is actually pending.
        val nextPayloadStatus = inputData.getString("KEY_UPDATE_ROLE") ?: return Result.failure()
        val apiResponse = payloadService.postPayloadRole(inputPayloadId, nextPayloadStatus, payloadUpdate).safeApiCall()

        when {
            apiResponse is SuccessResult -> {
                // The cache is read again after the network call because the entry may have been
                // replaced while the request was in flight; removing it then would lose the newer
                // update, which stays for a later run.
                val payloadInCache: PayloadUpdate? = payloadUpdateDiskCache.getCachedPayloadDetails(inputPayloadId)
                if (payloadUpdate == payloadInCache) {
                    AppLogger.info("BUSINESS", "Removing payload update $inputPayloadId from cache after successful upload")
                    payloadUpdateDiskCache.removePayload(inputPayloadId)
                } else {
                    // Logs the update that was sent and then the value now in the cache, so the
                    // two can be compared.
                    AppLogger.warn("BUSINESS", payloadUpdate)


                    val value: PayloadUpdate? = payloadUpdateDiskCache.getCachedPayloadDetails(inputPayloadId)
                    AppLogger.warn("BUSINESS", value)

                    AppLogger.warn("BUSINESS", "Not removing payload update $inputPayloadId from cache as it seems to have been updated while sending out the payload update")
                }
                // The server result is wrapped in Payload and enriched with cached data before it
                // is published, so observers see the cached details on top of the server state.
                val mappedPayload = payloadUpdateDiskCache.enrichPayloadFromCache(Payload(apiResponse.result))
                putSuccessForKey(observablePayloads, inputPayloadId, mappedPayload)
                AppLogger.debug("BUSINESS", "Payload update success")
                val data = workDataOf(Pair("KEY_PAYLOAD_ID", inputPayloadId))
                return Result.success(data)
            }


            else -> {

                // HTTP errors other than a gateway timeout drop the cached update; anything else is retried
                if (apiResponse.error.let { it is HttpException && it.code() != 504 }) {
                    payloadUpdateDiskCache.removePayload(inputPayloadId)
                    AppLogger.debug("BUSINESS", "Payload update success")
                    val data = workDataOf(Pair("KEY_PAYLOAD_ID", inputPayloadId))
                    return Result.success(data)
                } else {
                    // Reached on a 504 or a non-HTTP error: comments for this id are removed
                    // through the helper before WorkManager reschedules the job.
                    commentsStateHelper.removeComments(inputPayloadId)
                    AppLogger.debug("BUSINESS", "Payload update timeout, comments from sending goes to offline")
                    return Result.retry()
                }
            }
        }
    }

    class PayloadDependencies(val payloadUpdateDiskCache: PayloadUpdateDiskCache,
                              val payloadService: PayloadApi,
                              val observablePayloads: TicketLiveData,
                              val commentsStateHelper: CommentsStateHelper)
}
