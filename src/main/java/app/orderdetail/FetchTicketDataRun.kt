/*
 * Builds a stream of ticket detail states for one ticket key by chaining lookups. The payload
 * leads to its order, the order and payload lead to a job site, a plant and a vehicle, and the
 * additives lead to products. Each level goes through observeTicketData, so error and loading
 * states reach the producer scope directly while a success starts the next level. ResultCollector
 * ends the chain by sending a TicketData success or an error to that same scope.
 */
package app.orderdetail

import app.model3.Payload
import app.orders.request.Order
import app.orders.request.Product2
import app.ticket.observe.SiteFetchCoroutine
import app.ticket.observe.VehicleFetchCoroutine
import app.util2.AppLogger
import app.vehicle2.Vehicle
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import network.ErrorState
import network.combineResults
import network.SuccessResult
import network.ViewState
import order.FlowUtils
import site.model.Site

class FetchTicketDataRun(
    private val useCase: TicketDataSource,
    private val ticketKey: String,
) {
    /**
     * Every nested level and ResultCollector send into this one scope.
     */
    suspend operator fun invoke(scope: ProducerScope<ViewState<TicketData>>) {
        val payloadFlow = useCase.payloadUseCase(ticketKey)
        useCase.observeTicketData(scope, payloadFlow) { payload ->
            val orderId = payload.orderId ?: run {
                // The exception is created and logged but never thrown; it only travels inside the
                // ErrorState sent to the scope.
                NullPointerException("Order ID is null").also {
                    AppLogger.errorWithThrowable("BUSINESS", it)
                }.let { ErrorState<TicketData>(it, null).also { state -> scope.send(state) } }
                // Ends only this transform call, so the payload flow is still observed and a later
                // payload carrying an order id starts the chain again.
                return@observeTicketData
            }

            val orderFlow = FlowUtils.wrap(useCase.orderUseCase.run { FetchOrderFlow(orderId) })

            useCase.observeTicketData(scope, orderFlow) { order ->
                // Missing ids fall back to a single successful empty result
                val siteObservable = order.jobSiteId?.let {
                    NullableSiteFlow(SiteFetchCoroutine(useCase.siteUseCase, it).run { toFlow() } as Flow<ViewState<Site?>>)
                } ?: flowOf(SuccessResult(null))
                // The plant comes from the payload's siteId, while the job site above comes from
                // the order.
                val plantObservable = payload.siteId?.let {
                    NullablePlantFlow(useCase.plantUseCase.run { PlantObserverFlow(it) } as Flow<ViewState<Site?>>)
                } ?: flowOf(SuccessResult(null))
                val vehicleObservable = payload.transportedByVehicleId?.let {
                    NullableVehicleFlow(FlowUtils.wrap(VehicleFetchCoroutine(useCase.vehicleUseCase, it).run { toFlow() }) as Flow<ViewState<Vehicle?>>)
                } ?: flowOf(SuccessResult(null))

                val co = CombineTicketDataLambda(null)
                val emit = FlowUtils.combine<Any, Any, Any, ViewState<Triple<Site?, Site?, Vehicle?>>>(siteObservable, plantObservable, vehicleObservable, co)
                // Runs again for each new combined state, so the product lookups below follow the
                // latest site, plant and vehicle.
                useCase.observeTicketData(scope, emit) { (site, plant, vehicle) ->
                    val productsObservable: Flow<ViewState<List<Product2>>> = payload.additives
                        .mapNotNull { it.productItemId }
                        .map { productId ->
                            val flow = useCase.productUseCase.run {
                                // Each product is observed against the resolved site, which is
                                // null when the order has no job site id.
                                ProductObserverFlow(productId, site)
                            }
                            flow
                        }
                        .let { productFlows ->
                            productFlows.takeIf { flows -> flows.isNotEmpty() }
                                ?.let { validFlows -> CombinedResultsFlow(validFlows.toTypedArray()) }
                                ?: flow { emit(SuccessResult(emptyList<Product2>())) }
                        }

                    val collector = ResultCollector(payload, order, site, plant, vehicle, scope)
                    productsObservable.collect(collector)
                }
            }
        }
    }
}

/**
 * kotlinx combine waits until every product flow has emitted once, then on each change passes the
 * latest states of all of them to combineResults.
 */
private class CombinedResultsFlow(private val flows: Array<Flow<ViewState<Product2>>>) : Flow<ViewState<List<Product2>>> {
    override suspend fun collect(collector: FlowCollector<ViewState<List<Product2>>>) {
        combine(flows.asIterable()) { combinedResults: Array<ViewState<Product2>> ->
            combinedResults.combineResults()
        }.collect(collector)
    }
}

private class ResultCollector(
    private val payload: Payload,
    private val order: Order,
    private val site: Site?,
    private val plant: Site?,
    private val vehicle: Vehicle?,
    private val scope: ProducerScope<ViewState<TicketData>>,
) : FlowCollector<ViewState<List<Product2>>> {
    /**
     * An error keeps only its error, and any other state builds TicketData from the captured
     * levels, with an empty additive list when the state holds no value.
     */
    override suspend fun emit(value: ViewState<List<Product2>>) {
        if (value is ErrorState) {
            ErrorState<TicketData>(value.error)
        } else {
            val additives = value.value ?: emptyList()
            val ticketData = TicketData(payload, additives, order, site, plant, vehicle)
            SuccessResult(ticketData)
        }.let { scope.send(it) }
    }
}

/**
 * Collects the flow's states into the scope: an error or a loading state is sent on as it is, a
 * success value is handed to transform (see TicketDataCollectContinuation). A new state replaces
 * the transform still running for the previous one, as the levels inside never end.
 */
private suspend fun <T> TicketDataSource.observeTicketData(
    scope: ProducerScope<ViewState<TicketData>>,
    flow: Flow<ViewState<T>>,
    transform: suspend (T) -> Unit,
) = FlowUtils.collectFlow(flow, TicketDataCollectContinuation(scope, transform))
