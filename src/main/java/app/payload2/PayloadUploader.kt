/*
 * Uploads payload updates in the background through WorkManager and keeps a disk cache and an
 * observable payload map in step with each update. updatePayload drops an update that would change
 * nothing, otherwise calls cachePayload and then enqueueUpload. uploadExistingPayloadUpdates
 * enqueues one upload per update still held in the disk cache.
 */
package app.payload2

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.cart.PayloadUpdate
import app.comments.CommentsStateHelper
import app.model3.Payload
import app.review2.ValidationUtils
import app.util2.AppVariantChecker
import app.util2.AppLogger
import com.eltara.common.payload.PayloadDataUploadWorker
import network.NetworkStateMonitor
import network.getValueForKey
import network.putSuccessForKey
import network.setValueThreadSafe
import payload.cache.PayloadUpdateDiskCache
import java.util.concurrent.TimeUnit

class PayloadUploader(
    private val payloadUpdateDiskCache: PayloadUpdateDiskCache,
    private val observablePayloads: TicketLiveData,
    private val commentsStateHelper: CommentsStateHelper,
    private val networkStateHelper: NetworkStateMonitor,
    private val appHelper: AppVariantChecker,
    private val workManager: WorkManager
) {


    fun enqueueUpload(
        payloadId: String
    ) {
        // Every request for this id carries this tag, so cancelling by it below removes any
        // earlier pending upload for the same payload before the new one is queued.
        val uploadGroupTag = "PAYLOAD_DATA_UPLOAD_TAG_$payloadId"
        val updateRole =
            if (appHelper.isCustomerApp()) "customer"
            else "driver"

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val inputData: Data = workDataOf(
            "KEY_PAYLOAD_ID" to payloadId,
            "KEY_UPDATE_ROLE" to updateRole,
        )

        // With LINEAR backoff of 10000 ms, a retried upload waits about 10 s, then 20 s, then 30
        // s.
        val payloadUploadWorker = OneTimeWorkRequestBuilder<PayloadDataUploadWorker>()
            .addTag(uploadGroupTag)
            .addTag(payloadId)
            .setConstraints(constraints)
            .setInputData(inputData)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10000L,
                TimeUnit.MILLISECONDS
            )
            .build()

        workManager.cancelAllWorkByTag(uploadGroupTag)
        // Adds the new request's id to the set in seenCommentIds, or starts a one-element set when
        // it holds no value yet.
        commentsStateHelper.seenCommentIds
            .let { workIds ->
                workIds.setValueThreadSafe(
                    workIds.value?.plus(payloadUploadWorker.id) ?: setOf(payloadUploadWorker.id)
                )
            }

        if (!networkStateHelper.isOnline()) {
            AppLogger.debug(
                "BUSINESS",
                "Device is not online, comments from sending directly go to offline state."
            )
            commentsStateHelper.removeComments(payloadId)
        }

        workManager.enqueue(payloadUploadWorker)
    }


    suspend fun cachePayload(
        payloadId: String,
        update: PayloadUpdate
    ) {
        payloadUpdateDiskCache.run {
            putPayloadUpdate(payloadId, update)

            // Only a payload already in the observable map is rebuilt with the update applied and
            // republished as a success value; otherwise the update is written to disk alone.
            observablePayloads.getValueForKey(payloadId)?.run {
                val updated = with(ValidationUtils) { toMixRequest() }.apply {
                    payloadUpdateDiskCache.applyUpdate(update, this)
                }
                observablePayloads.putSuccessForKey(payloadId, Payload(updated))
            }
        }
    }

    suspend fun updatePayload(
        payloadId: String,
        update: PayloadUpdate
    ) {
        // An update that leaves the payload identical to its cached form is logged and dropped, so
        // neither the cache nor the work queue changes.
        if (isAlreadyUploaded(payloadId, update)) {
            AppLogger.warn("BUSINESS", "Payload update is already sent out: $update")
            return
        }
        cachePayload(payloadId, update)
        enqueueUpload(payloadId)
    }


    suspend fun isAlreadyUploaded(
        payloadId: String,
        payloadUpdate: PayloadUpdate
    ): Boolean {
        // With no observable payload there is nothing to compare against, so the update counts as
        // new.
        val observablePayload =
            observablePayloads.getValueForKey(payloadId) ?: return false

        val cachedPayload = payloadUpdateDiskCache.enrichPayloadFromCache(observablePayload)
        val uploadedPayload = with(ValidationUtils) { observablePayload.toMixRequest() }.apply {
            payloadUpdateDiskCache.applyUpdate(payloadUpdate, this)
        }
        // True when the payload enriched from the disk cache equals the observable payload with
        // this update applied.
        return cachedPayload == Payload(uploadedPayload)
    }


    suspend fun uploadExistingPayloadUpdates(): Unit =
        payloadUpdateDiskCache.run {
            val cachedUpdates = getAllCachedPayloadUpdates()
            // Only each cached entry's payload id is used; since enqueueUpload cancels by id tag,
            // several entries with one id leave a single queued upload.
            cachedUpdates.forEach { (payloadId) ->
                enqueueUpload(payloadId)
            }
        }
}
