/*
 * Sends view states for one order into a producer scope. A null id gives an error; otherwise the
 * job reuses a load already in progress or a cached success, and fetches from the API only when
 * neither is available. The repository's observableOrders store acts as a per-id cache and loading
 * marker, so callers for the same id can wait on one running load. FetchOrderLaunchJob executes
 * the call in the IO context through ExecuteForResultJob, maps a success to an Order, and stores
 * either the order or the error under the id. It then sends that stored result to the collector.
 */
package app.order

import app.order.api.OrderApiObject
import app.orders.request.Order
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import network.awaitValueForKey
import network.ensureLoadingForKey
import network.getResourceForKey
import network.isLoadingForKey
import network.putErrorForKey
import network.setResourceForKeyIfChanged
import network.sendResult
import app.util2.AppLogger as RsmLogger
import retrofit2.Call
import retrofit2.HttpException

class FetchOrderJob(
    private val orderId: String?,
    private val repository: OrderRepository,
    private val forceRefresh: Boolean
) {
    suspend fun run(
        scope: ProducerScope<ViewState<Order>>
    ) {
        if (orderId == null) {
            scope.sendResult(
                ErrorState<Order>(
                    NullPointerException("Order id is null"), null
                )
            )
            return
        }
        //an earlier load is running, wait for its result
        if (repository.observableOrders.isLoadingForKey(orderId)) {
            scope.send(LoadingState())
            // If the awaited load ends in anything but success, control falls through to the cache
            // check and, failing that, a fresh fetch.
            val loadedOrder = repository.observableOrders.awaitValueForKey(orderId)
            if (loadedOrder is SuccessResult) {
                scope.sendResult(loadedOrder)
                return
            }
        }
        //if we have already loaded it and we don't need a refresh
        if (!forceRefresh) {
            val cachedOrder = repository.observableOrders.getResourceForKey(orderId)
            if (cachedOrder is SuccessResult) {
                scope.sendResult(cachedOrder)
                return
            }
        }
        //show the loading
        repository.observableOrders.ensureLoadingForKey(orderId)
        scope.send(LoadingState())

        //fetch the order
        repository.coroutineHelper.getMainScope().launch {
            FetchOrderLaunchJob(collector = scope, repository, orderId).run()
        }.join()
    }

    class FetchOrderLaunchJob(
        private val collector: ProducerScope<ViewState<Order>>,
        private val repository: OrderRepository,
        private val orderId: String
    ) {
        suspend fun run() {
            val getOrderCall: Call<OrderApiObject> = repository.orderService.getOrder(
                orderId
            )

            // call.execute blocks, so it runs in the IO context rather than on the main scope that
            // launched this job.
            val mappedStatus = withContext(repository.coroutineHelper.getIoContext()) {
                ExecuteForResultJob(getOrderCall).run()
            }

            // The value returned by the store call, for either a success or an error, is what the
            // collector receives.
            val newValue = when (mappedStatus) {
                is SuccessResult -> {
                    val orderApiObject = mappedStatus.result
                    val order = repository.orderApiMapper.mapApiObjectToOrder(
                        orderApiObject = orderApiObject
                    )
                    repository.observableOrders.setResourceForKeyIfChanged(
                        orderId,
                        order
                    )
                }
                else -> {
                    repository.observableOrders.putErrorForKey(
                        orderId,
                        mappedStatus.error
                    )
                }
            }
            collector.sendResult(newValue)
        }
    }

    class ExecuteForResultJob(
        private val call: Call<OrderApiObject>
    ) {
        suspend fun run(): ViewState<OrderApiObject> {
            var status: ViewState<OrderApiObject>?
            status = try {
                val response = call.execute()
                val body = response.body()
                            // A 2xx response with a body is a success. A 2xx response without a
                            // body, including 204 for this type, becomes an ErrorState with a
                            // NullPointerException, and a non-2xx response becomes an ErrorState
                            // wrapping an HttpException.
                            if (response.isSuccessful()) {
                                if (body != null) {
                                    SuccessResult(body)
                                } else if (response.code() == 204) {
                                    if (OrderApiObject::class == Any::class) {
                                        SuccessResult(Any() as OrderApiObject) //TODO: improve this
                                    } else {
                                        ErrorState(
                                            NullPointerException(), null
                                        )
                                    }
                                } else {
                                    ErrorState(
                                        NullPointerException(), null
                                    )
                                }
                            } else {
                                ErrorState(
                                    HttpException(response), null
                                )
                            }
                        } catch (e: Exception) {
                // Any exception from execute, such as a network failure, is logged and returned as
                // an ErrorState instead of being thrown.
                RsmLogger.errorWithThrowable("BUSINESS", e)
                ErrorState(e, null)
            }

            return status!!
        }
    }
}
