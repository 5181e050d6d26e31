/*
 * Sends one cached order update to the server as a WorkManager job and applies the result to the
 * local cache and the observable order store. doWork reads the order id and then loads the cached
 * update, which is a CancelOrderRequest under the OrderUpdate alias. Only after that does it read
 * the target role, post the update's JSON and map the response into an order. The cache entry is
 * removed only if it did not change during the request. An unmappable response or a 504/non-HTTP
 * error leads to a retry, while other HTTP errors drop the update.
 */
package com.eltara.k.common.order.offline

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.util2.AppLogger
import network.SuccessResult
import network.putSuccessForKey
import network.safeApiCall
import app.order.cache.OrderUpdateCache
import app.orders.request.CancelOrderRequest as OrderUpdate
import app.order.OrderApi
import app.order.OrderApiMapper
import app.order.OrderStore
import retrofit2.HttpException

class OrderUpdateUploadWorker(val orderUpdateCache: OrderUpdateCache,
                              val orderService: OrderApi,
                              val orderApiMapper: OrderApiMapper,
                              val observableOrders: OrderStore, appContext: Context,
                              workerParameters: WorkerParameters) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        val inputOrderId = inputData.getString("KEY_ORDER_ID") ?: return Result.failure()
        val order: OrderUpdate? = orderUpdateCache.getOrder(inputOrderId)
        // With nothing pending for this id, the job succeeds and still outputs the id.
        if (order == null) {
            val data = workDataOf(Pair("KEY_ORDER_ID", inputOrderId))
            return Result.success(data)
        }

        val nextOrderStatus = inputData.getString("KEY_UPDATE_ROLE") ?: return Result.failure()
        val apiResponse = orderService.submitOrderAction(inputOrderId, nextOrderStatus, order.toJson()).safeApiCall()

        when {

            apiResponse is SuccessResult -> {
                val mappedOrder = orderApiMapper.mapApiObjectToOrder(apiResponse.result)
                // If the mapper cannot turn the response into an order, the cached update is left
                // in place and the whole upload is retried, so the same update is sent again.
                when (mappedOrder) {
                    is SuccessResult -> {
                        // The cache is read again so that an update replaced while the request was
                        // in flight is not deleted and can still be sent.
                        val orderInCache = orderUpdateCache.getOrder(inputOrderId)
                        if (order == orderInCache) {
                            AppLogger.info("BUSINESS", "Removing order update from cache after successful upload")
                            orderUpdateCache.removeOrder(inputOrderId)
                        } else {
                            AppLogger.warn("BUSINESS", "Not removing order update from cache as it seems to have been updated while sending out the order update")
                        }

                        // The mapped order is published under the id whether or not the cache
                        // entry was removed.
                        putSuccessForKey(observableOrders, inputOrderId, mappedOrder.result)
                        AppLogger.debug("BUSINESS", "Order update success")
                        val data = workDataOf(Pair("KEY_ORDER_ID", inputOrderId))
                        return Result.success(data)
                    }
                    else -> {
                        return Result.retry()
                    }
                }
            }

            // HTTP errors other than a gateway timeout drop the cached update; anything else is retried
            apiResponse.error.let { it is HttpException && it.code() != 504 } -> {
                orderUpdateCache.removeOrder(inputOrderId)
                AppLogger.debug("BUSINESS", "Order update success")
                val data = workDataOf(Pair("KEY_ORDER_ID", inputOrderId))
                return Result.success(data)
            }

            else -> {
                // This branch covers gateway timeouts and non-HTTP failures, such as connectivity
                // errors, and leaves the cached update for the next attempt.
                AppLogger.debug("BUSINESS", "Order update failed")
                return Result.retry()
            }
        }
    }
}
