/*
 * Keeps offline edits to payloads as one Gson-serialized map in a single preference, and lays
 * those edits over payloads that come from the server. The lookups read the preference string,
 * parse it into a PayloadUpdateMap and fall back to the preference's default when nothing is
 * stored. Writes go back through save on PreferencesStore. enrichPayloadFromCache turns a Payload
 * into its request object, fetches the stored update, applies it with applyUpdate and wraps the
 * result in a new Payload. Reads and writes run on the default dispatcher context.
 */
package payload.cache

import app.cart.PayloadApiObject
import app.cart.PayloadUpdate
import app.model3.Payload
import app.preferences.OfflinePayloadDataPreference
import app.preferences.PreferencesStore
import app.review2.ValidationUtils
import com.eltara.k.common.app.mergeByKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import network.AppDispatchers

class PayloadUpdateDiskCache(@JvmField val preferencesManager: PreferencesStore, private val coroutineHelper: AppDispatchers) {

    /**
     * A payload with no cached entry still goes through applyUpdate, using the empty PayloadUpdate
     * that getPayload returns for it.
     */
    suspend fun enrichPayloadFromCache(payload: Payload): Payload {
        val mixRequest = with(ValidationUtils) { payload.toMixRequest() }
        val id = payload.id
        val updateModel = getPayload(id)

        applyUpdate(updateModel, mixRequest)

        return Payload(mixRequest)
    }

    /**
     * Returns null when the id has no entry, unlike getPayload, which falls back to an empty
     * PayloadUpdate.
     */
    suspend fun getCachedPayloadDetails(
        payloadId: String
    ): PayloadUpdate? = withContext(coroutineHelper.defaultContext) {
        val data = preferencesManager.preferences.getString(OfflinePayloadDataPreference.INSTANCE.key, null)
        // When the preference is missing, the string is null, Gson's fromJson returns null for it,
        // and the preference's default map is used instead.
        val payloads: PayloadUpdateMap = preferencesManager.gson.fromJson(data, PayloadUpdateMap::class.java)
            ?: OfflinePayloadDataPreference.INSTANCE.defaultValue
        payloads[payloadId]
    }

    suspend fun getPayload(payloadId: String): PayloadUpdate = withContext(coroutineHelper.defaultContext) {
        val data = preferencesManager.preferences.getString(OfflinePayloadDataPreference.INSTANCE.key, null)
        val payloads: PayloadUpdateMap = preferencesManager.gson.fromJson(data, PayloadUpdateMap::class.java)
            ?: OfflinePayloadDataPreference.INSTANCE.defaultValue
        // An absent id yields a new PayloadUpdate, so callers of this method never get null.
        payloads[payloadId] ?: PayloadUpdate()
    }

    /**
     * The whole cached map; GetAllCachedPayloadUpdates reads it on the default context.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAllCachedPayloadUpdates(): PayloadUpdateMap = withContext(
        coroutineHelper.defaultContext,
        GetAllCachedPayloadUpdates(this, null) as suspend CoroutineScope.() -> PayloadUpdateMap
    )

    /**
     * Merges the update into the cached entry for the id, or stores it as it is; PutPayloadAction
     * does this on the default context.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun putPayloadUpdate(payloadId: String, update: PayloadUpdate): Unit = withContext(
        coroutineHelper.defaultContext,
        PutPayloadAction(this, payloadId, update, null) as suspend CoroutineScope.() -> Unit
    )

    suspend fun removePayload(payloadId: String) = withContext(coroutineHelper.defaultContext) {
        // The same lock as PutPayloadAction's, so a removal and an edit don't lose each other's change.
        synchronized(OfflinePayloadDataPreference.INSTANCE) {
        val data = preferencesManager.preferences.getString(OfflinePayloadDataPreference.INSTANCE.key, null)
        val payloads: PayloadUpdateMap = preferencesManager.gson.fromJson(data, PayloadUpdateMap::class.java)
            ?: OfflinePayloadDataPreference.INSTANCE.defaultValue
        // Removing an id that isn't in the map leaves it unchanged, but the map is still saved.
        payloads.remove(payloadId)
        preferencesManager.save(OfflinePayloadDataPreference.INSTANCE, payloads)
        }
    }

    /**
     * Changes the given object in place and returns it. Comment lists are merged by id with
     * mergeByKey, and each other field takes the update's value only when that value is non-null,
     * so a null in the update never clears what the payload already has.
     */
    fun applyUpdate(update: PayloadUpdate, payload: PayloadApiObject): PayloadApiObject {
        return payload.apply {
            customerComments = mergeByKey(customerComments, update.customerComments) { it.id }
            driverComments = mergeByKey(driverComments, update.driverComments) { it.id }
            payload.payloadTestResult = update.payloadTestResult ?: payload.payloadTestResult
            payload.waterAdditions = update.waterAdditions ?: payload.waterAdditions
            payload.payloadEvent = update.payloadEvent ?: payload.payloadEvent
            payload.riskAssessment = update.riskAssessment ?: payload.riskAssessment
            payload.eSignature = update.eSignature ?: payload.eSignature
            payload.isHasESignature = update.hasESignature ?: payload.isHasESignature
            payload.eSignatureMissingComment = update.eSignatureMissingComment ?: payload.eSignatureMissingComment
        }
    }
}
