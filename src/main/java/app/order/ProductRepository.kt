/*
 * Produces a flow of view states for one product id. It looks for the product in this order: the
 * API object passed in, the site's associated products, then a success entry in a cache keyed by
 * product id. If all three miss, it either waits for a load of the same id that is already running
 * or marks the id as loading and fetches it from the item API. The fetched result is written into
 * the cache before it is emitted.
 */
package app.order

import app.order.api.ProductApiObject
import app.orders.request.Product2
import com.eltara.k.common.app.api.executeForResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import network.AppDispatchers
import network.LoadingState
import network.StateLiveDataFactory
import network.SuccessResult
import network.ViewState
import network.awaitResourceForKey
import network.sendResult
import network.ensureLoadingForKey
import network.getResourceForKey
import network.isLoadingForKey
import network.putErrorForKey
import network.putSuccessForKey
import kotlinx.coroutines.flow.channelFlow as producerFlow
import site.model.Site

class ProductRepository(private val productService: ItemApi,
                        private val coroutineHelper: AppDispatchers,
                        liveDataFactory: StateLiveDataFactory) {
    /**
     * Shared per-id state: success, error or loading. Concurrent fetchProduct calls use it to
     * avoid fetching the same id twice.
     */
    val productCache = liveDataFactory.createStateMapLiveData<String, Product2>()

    fun fetchProduct(productId: String,
                     product: ProductApiObject?,
                     site: Site?): Flow<ViewState<Product2>> {
        return producerFlow {
            // resolve from the given product, the site's products or the cache
            var resolvedProduct: Product2? = null
            if (product == null) {
                // Takes the first associated product whose id matches; entries with a null product
                // are skipped.
                val siteProduct = site?.associatedProducts?.find { it.product?.id == productId }?.product
                if (siteProduct != null) {
                    resolvedProduct = siteProduct
                } else {
                    val cacheValue = productCache.getResourceForKey(productId)
                    // Only a success entry counts as a hit; a cached error or loading state goes
                    // on to the loading path below.
                    resolvedProduct = when (cacheValue) {
                        is SuccessResult -> {
                            cacheValue.value as Product2
                        }
                        else -> null
                    }
                }
            } else {
                resolvedProduct = Product2(product)
            }
            if (resolvedProduct == null) {
                // Another call is already fetching this id, so this call waits for that result
                // instead of starting a second request.
                if (productCache.isLoadingForKey(productId)) {
                    send(LoadingState<Product2>())
                    val data = awaitResourceForKey(productCache, productId)
                    // If the awaited load ends in anything other than success, the code falls
                    // through and fetches again.
                    if (data is SuccessResult) {
                        sendResult(data)
                        return@producerFlow
                    }
                }
                // Marked as loading before the request, so calls arriving meanwhile take the
                // waiting branch above.
                ensureLoadingForKey(productCache, productId)
                send(LoadingState<Product2>())
                // Launched in mainScope rather than the flow's own scope, so the cache write
                // completes even if this flow's collector goes away.
                val result = coroutineHelper.mainScope.launch {
                    val apiResult = productService.getItem(productId).executeForResult(coroutineHelper.defaultContext)
                    val result = when (apiResult) {
                        is SuccessResult -> putSuccessForKey(productCache, productId, Product2(apiResult.result))
                        else -> putErrorForKey(productCache, productId, apiResult.error)
                    }
                    // The value produced by the cache update is what this flow emits.
                    sendResult(result)
                }
                // The launched job is not a child of the channelFlow, so without this join the
                // block would return and close the flow before the result is sent.
                result.join()
            } else {
                sendResult(SuccessResult(resolvedProduct))
            }
        }
    }

    @JvmField var setsByKey: Map<String, Set<String>> = emptyMap()
}
