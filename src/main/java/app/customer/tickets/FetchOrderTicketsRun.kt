/*
 * Builds a stream of ticket states for one order item by joining its payloads with the vehicles,
 * plants and order they refer to. invoke reads the payload stream and forwards its loading and
 * error states directly. For each successful payload list it opens one detail flow per distinct
 * vehicle id and per distinct site id, merges each group into one list result, and combines those
 * with the order flow. The joined states are sent into the ProducerScope supplied by the
 * channelFlow at the end of the file, so the run and its caller share that channel.
 */
package app.customer.tickets

import app.model3.Payload
import app.orders.request.Order
import app.ticket.observe.FetchOrderObserver
import app.ticket.observe.FetchPlantDetailsAdapter
import app.ticket.observe.FetchVehicleDetailsCoroutine
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState as LiveDataResult
import network.combineResults
import site.model.Site
import app.vehicle2.Vehicle
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import order.FlowUtils

/**
 * Holds the ids and use cases for one run; the channelFlow below creates a new instance each time
 * it is collected.
 */
class FetchOrderTicketsRun(
    private val dependencies: CustomerTicketsDependencies,
    private val orderId: String,
    private val accountId: String,
) {
    /**
     * Every state the caller sees goes through collector.send, either from the payload handling or
     * from the combined flow.
     */
    suspend fun invoke(collector: ProducerScope<LiveDataResult<List<CustomerTicketsData>>>) {
        // The order flow object is created once and passed to every combination built below, one
        // for each new payload list.
        val orderPrimaryFlow = FlowUtils.toFlow(
            flow<LiveDataResult<Order>> { FetchOrderObserver(
                useCase = dependencies.fetchAndObserveOrder,
                orderId = orderId,
            )(this) })
        val payloadPrimaryFlow = dependencies.fetchAndObserveOrderItemPayloads.invoke(
            orderId = orderId,
            orderItemId = accountId
        )

        FlowUtils.collectLatest(
            payloadPrimaryFlow
        ) { result ->
            // Loading and error states are forwarded before the payloads are mapped
            if (result is LoadingState) {
                collector.send(
                    LoadingState<List<CustomerTicketsData>>()
                )
            }
            if (result is ErrorState) {
                collector.send(
                    ErrorState<List<CustomerTicketsData>>(
                        result.error,
                        null
                    )
                )
            }
            // Error and loading results may carry a partial value, which is mapped through toList the
            // same way as a success.
            val payloadsResult: LiveDataResult<List<Payload>> = when (result) {
                is SuccessResult -> SuccessResult(result.result.toList())
                is ErrorState -> ErrorState(
                    result.error,
                    result.value?.let {
                        it.toList()
                    },
                )
                is LoadingState -> LoadingState(
                    result.value?.let {
                        it.toList()
                    },
                    result.error,
                )
            }
            // Only a successful payload list starts the detail lookups; loading and error results
            // stop here after being forwarded above.
            if (payloadsResult is SuccessResult) {
                val vehicleIds = payloadsResult.result.mapNotNull { it.transportedByVehicleId }
                // distinct gives one detail flow per vehicle, so payloads on vehicles [A, B, A]
                // yield two flows, for A and B.
                val vehiclePrimaryFlows =
                    vehicleIds.distinct().map { id ->
                        FlowUtils.toFlow(flow(FetchVehicleDetailsCoroutine(
                            fetchAndObserve = dependencies.fetchAndObserveVehicle,
                            id = id
                        )))
                    }
                // With no vehicle ids, one empty success is emitted so the three-way combination
                // still has a vehicle value and can produce tickets.
                val vehicleDataPrimaryFlow = if (vehiclePrimaryFlows.isEmpty()) {
                    flow {
                        emit(SuccessResult(listOf<Vehicle>()))
                    }
                } else {
                    vehiclePrimaryFlows
                        .toList()
                        .toTypedArray()
                        .let { vehicleFlowResults(*it) }
                }
                val plantIds = payloadsResult.result.mapNotNull { it.siteId }
                val plantPrimaryFlows = plantIds.distinct().map { id ->
                    flow(
                        FetchPlantDetailsAdapter(
                            fetchAndObserve = dependencies.fetchAndObservePlant,
                            id = id,
                        )
                    )
                }
                // As for vehicles, no site ids means one empty success for plants.
                val plantDataPrimaryFlow = if (plantPrimaryFlows.isEmpty()) {
                    flow {
                        emit(SuccessResult(listOf<Site>()))
                    }
                } else {
                    plantPrimaryFlows
                        .toList()
                        .toTypedArray()
                        .let { plantFlowResults(*it) }
                }
                val combinedFlow: Flow<LiveDataResult<List<CustomerTicketsData>>> = FlowUtils.combineFlows(
                    vehicleDataPrimaryFlow,
                    plantDataPrimaryFlow,
                    orderPrimaryFlow,
                ) { vehicle: LiveDataResult<List<Vehicle>>,
                    plant: LiveDataResult<List<Site>>,
                    order: LiveDataResult<Order> ->
                    when {
                        // Errors win over loading and are checked in a fixed order: vehicle, then
                        // plant, then order. For example, vehicle success, plant error and order
                        // loading give ErrorState with the plant's error.
                        vehicle is ErrorState -> ErrorState(vehicle.error)
                        plant is ErrorState -> ErrorState(plant.error)
                        order is ErrorState -> ErrorState(order.error)
                        vehicle is LoadingState|| plant is LoadingState || order is LoadingState -> {
                            LoadingState()
                        }
                        // A result that is none of the three known states is treated as still
                        // loading.
                        vehicle !is SuccessResult|| plant !is SuccessResult || order !is SuccessResult -> {
                            LoadingState()
                        }
                        else -> {
                            // Each payload keeps its position and is paired with the first vehicle
                            // and site whose ids match its own, or null when none does; every
                            // ticket gets the same order.
                            val ticketsData = payloadsResult.result.map { payload ->
                                CustomerTicketsData(
                                    payload,
                                    vehicle.result?.find { v -> v?.id== payload.transportedByVehicleId },
                                    order.result,
                                    plant.result?.find { site-> site?.siteId == payload.siteId },
                                )
                            }
                            SuccessResult(ticketsData)
                        }
                    }
                }

                // This collection runs inside the block for the current payload list and forwards
                // each joined state to the caller's channel.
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
        /**
         * kotlinx combine first emits once every vehicle flow has emitted, then again on each
         * later emission, passing the latest value of each flow to combineResults.
         */
        override suspend fun collect(collector: FlowCollector<LiveDataResult<List<Vehicle>>>) {
            val combinedFlows = combine(*vehiclesFlow) { results -> results.combineResults() }
            combinedFlows.collect(
                FlowCollector { collector.emit(it) }
            )
        }
    }

    // Combines the results of all plant flows into one list result
    private class plantFlowResults(
        vararg val plantFlow: Flow<LiveDataResult<Site>>,
    ) : Flow<LiveDataResult<List<Site>>> {
        /**
         * Same combination as for vehicles, over the site flows.
         */
        override suspend fun collect(collector: FlowCollector<LiveDataResult<List<Site>>>) {
            val combinedFlows = combine(*plantFlow) { results -> results.combineResults() }
            combinedFlows.collect(
                FlowCollector { collector.emit(it) }
            )
        }
    }
}

/**
 * The tickets of one order item: its payloads, each with its vehicle, plant and order, as one
 * state (see FetchOrderTicketsRun).
 */
operator fun CustomerTicketsDependencies.invoke(
    orderId: String,
    orderItemId: String,
): Flow<LiveDataResult<List<CustomerTicketsData>>> =
    kotlinx.coroutines.flow.channelFlow { FetchOrderTicketsRun(this@invoke, orderId, orderItemId).invoke(this) }
