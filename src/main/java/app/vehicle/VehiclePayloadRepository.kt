/*
 * Derives two main-scope StateFlows from the payload repository's observable source, each shared
 * eagerly and recomputed on every emission: one keyed by vehicleId, and one grouping payloads by
 * transportedByVehicleId.
 */
package app.vehicle

import androidx.lifecycle.asFlow
import app.model3.Payload
import app.payload2.PayloadRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import network.AppDispatchers

class VehiclePayloadRepository(
    vehiclePayloadsNetworkDataSource: VehicleServiceHolder,
    payloadRepository: PayloadRepository,
    coroutineHelper: AppDispatchers
) {

    /**
     * Payloads are sorted by createdAt before toMap, so when several share a vehicleId the one
     * created last wins; payloads without a vehicleId are dropped.
     */
    val payloadsByName: StateFlow<Map<String, Payload>> =
        payloadRepository.observablePayloadSource.asFlow().map { payloadResultsById ->
            payloadResultsById.mapNotNull { it.value.value }.sortedBy { it.createdAt }.mapNotNull { payload ->
                payload.vehicleId?.let { it to payload }
            }.toMap()

        }.stateIn(coroutineHelper.getMainScope(), SharingStarted.Eagerly, emptyMap())

    /**
     * Each group keeps its payloads in ascending createdAt order; entries with a null value or no
     * transportedByVehicleId are skipped.
     */
    val payloadGroupsByName: StateFlow<Map<String, List<Payload>>> =
        payloadRepository.observablePayloadSource.asFlow().map { payloadResultsById ->
            payloadResultsById.mapNotNull { it.value.value }.mapNotNull { payload ->
                payload.transportedByVehicleId?.let { it to payload }
            }.sortedBy { it.second.createdAt }.groupBy({ it.first }, { it.second })
        }.stateIn(coroutineHelper.getMainScope(), SharingStarted.Eagerly, emptyMap())

}
