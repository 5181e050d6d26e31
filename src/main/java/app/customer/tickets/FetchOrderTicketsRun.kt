package app.customer.tickets

import app.model3.Payload
import app.orders.request.Order
import app.ticket.observe.FetchOrderObserver
import app.ticket.observe.FetchPlantDetailsAdapter
import app.ticket.observe.FetchVehicleDetailsCoroutine
import com.eltara.k.common.app.api.LiveDataResult
import com.eltara.k.common.app.api.combineResults
import site.model.Site2
import com.eltara.k.common.vehicle.model.Vehicle
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import order.FlowUtils

class FetchOrderTicketsRun(
    private val dependencies: CustomerTicketsDependencies,
    private val orderId: String,
    private val accountId: String,
) {
    suspend fun invoke(collector: ProducerScope<LiveDataResult<List<CustomerTicketsData>>>) {
        val orderPrimaryFlow = FlowUtils.toFlow(
            flow(FetchOrderObserver(
                fetchAndObserve = dependencies.fetchAndObserveOrder,
                id = orderId,
            )))
        val payloadPrimaryFlow = dependencies.fetchAndObserveOrderItemPayloads.invoke(
            orderId = orderId,
            accountId = accountId
        )

        FlowUtils.collectLatest(
            payloadPrimaryFlow
        ) { result ->
            // Loading and error states are forwarded before the payloads are mapped
            if (result is LiveDataResult.LoadingState) {
                collector.send(
                    LiveDataResult.LoadingState<List<CustomerTicketsData>>()
                )
            }
            if (result is LiveDataResult.ErrorState) {
                collector.send(
                    LiveDataResult.ErrorState<List<CustomerTicketsData>>(
                        error = result.error,
                        value = null
                    )
                )
            }
            // Error and loading results may carry a partial value, which is mapped through b0 the
            // same way as a success.
            val payloadsResult: LiveDataResult<List<Payload>> = when (result) {
                is LiveDataResult.SuccessResult -> LiveDataResult.SuccessResult(result.result.b0())
                is LiveDataResult.ErrorState -> LiveDataResult.ErrorState(
                    result.error,
                    result.value?.let {
                        it.b0()
                    },
                )
                is LiveDataResult.LoadingState -> LiveDataResult.LoadingState(
                    result.value?.let {
                        it.b0()
                    },
                    result.error,
                )
            }
            // Tickets are built only from a successful payload result; for loading and error the
            // state sent above is the only output.
            if (payloadsResult is LiveDataResult.SuccessResult) {
                // Payloads without a vehicle id are left out, so with none the empty-list branch
                // below is used.
                val vehicleIds = payloadsResult.result.mapNotNull { it.transportedByVehicleId }
                val vehiclePrimaryFlows =
                    vehicleIds.J().map { id ->
                        FlowUtils.toFlow(flow(FetchVehicleDetailsCoroutine(
                            fetchAndObserve = dependencies.fetchAndObserveVehicle,
                            id = id
                        )))
                    }
                // Combining zero flows never emits, so with no vehicle ids a single empty success
                // is emitted instead and the outer combine can still produce tickets.
                val vehicleDataPrimaryFlow = if (vehiclePrimaryFlows.isEmpty()) {
                    flow {
                        emit(LiveDataResult.SuccessResult(listOf<Vehicle>()))
                    }
                } else {
                    vehiclePrimaryFlows
                        .i0()
                        .toTypedArray()
                        .let { vehicleFlowResults(*it) }
                }
                val plantIds = payloadsResult.result.mapNotNull { it.siteId }
                val plantPrimaryFlows = plantIds.J().map { id ->
                    flow(
                        FetchPlantDetailsAdapter(
                            fetchAndObserve = dependencies.fetchAndObservePlant,
                            id = id,
                        )
                    )
                }
                // Same as for vehicles: without site ids an empty success lets the outer combine
                // emit.
                val plantDataPrimaryFlow = if (plantPrimaryFlows.isEmpty()) {
                    flow {
                        emit(LiveDataResult.SuccessResult(listOf<Site2>()))
                    }
                } else {
                    plantPrimaryFlows
                        .i0()
                        .toTypedArray()
                        .let { plantFlowResults(*it) }
                }
                val combinedFlow: Flow<LiveDataResult<List<CustomerTicketsData>>> = FlowUtils.combineFlows(
                    vehicleDataPrimaryFlow,
                    plantDataPrimaryFlow,
                    orderPrimaryFlow,
                ) { vehicle: LiveDataResult<List<Vehicle>>,
                    plant: LiveDataResult<List<Site2>>,
                    order: LiveDataResult<Order> ->
                    when {
                        // Errors take priority over loading, checked in the order vehicle, plant,
                        // order, so only the first error found is reported.
                        vehicle is LiveDataResult.ErrorState -> LiveDataResult.ErrorState(vehicle.error)
                        plant is LiveDataResult.ErrorState -> LiveDataResult.ErrorState(plant.error)
                        order is LiveDataResult.ErrorState -> LiveDataResult.ErrorState(order.error)
                        vehicle is LiveDataResult.LoadingState|| plant is LiveDataResult.LoadingState || order is LiveDataResult.LoadingState -> {
                            LiveDataResult.LoadingState()
                        }
                        // Reached only by a result that is neither error, loading nor success; it
                        // is treated as loading, and excluding it here lets the else branch read
                        // .result.
                        vehicle !is LiveDataResult.SuccessResult|| plant !is LiveDataResult.SuccessResult || order !is LiveDataResult.SuccessResult -> {
                            LiveDataResult.LoadingState()
                        }
                        else -> {
                            // A payload whose vehicle or site id has no match gets null for that
                            // field; if several entries share an id, find takes the first.
                            val ticketsData = payloadsResult.result.map { payload ->
                                CustomerTicketsData(
                                    payload = payload,
                                    transportedByVehicle = vehicle.result?.find { v -> v?.id== payload.transportedByVehicleId },
                                    siteCannonicalRequest = plant.result?.find { site-> site?.siteId == payload.siteId },
                                    order = order.result,
                                )
                            }
                            LiveDataResult.SuccessResult(ticketsData)
                        }
                    }
                }

                // Each combined result goes into the producer channel, and send suspends while the
                // channel cannot take it.
                combinedFlow.collect(
                    FlowCollector { collector.send(it) }
                )
            }
        }
    }

    // Combines the results of all vehicle flows into one list result
    private class vehicleFlowResults(
        vararg val vehiclesFlow: Flow<LiveDataResult<Vehicle>>,
    ) : Flow<LiveDataResult<List<Vehicle>>> {
        override suspend fun collect(collector: FlowCollector<LiveDataResult<List<Vehicle>>>) {
            // combine emits only after every vehicle flow has emitted at least once, then again on
            // each change.
            val combinedFlows = combine(*vehiclesFlow) { results -> combineResults(results) }
            combinedFlows.collect(
                FlowCollector { collector.emit(it) }
            )
        }
    }

    // Combines the results of all plant flows into one list result
    private class plantFlowResults(
        vararg val plantFlow: Flow<LiveDataResult<Site2>>,
    ) : Flow<LiveDataResult<List<Site2>>> {
        override suspend fun collect(collector: FlowCollector<LiveDataResult<List<Site2>>>) {
            val combinedFlows = combine(*plantFlow) { results -> combineResults(results) }
            combinedFlows.collect(
                FlowCollector { collector.emit(it) }
            )
        }
    }
}
