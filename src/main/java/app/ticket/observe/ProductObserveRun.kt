/*
 * Same fetch-then-observe path as for plants, applied to a product: the repository fetch is
 * awaited past loading states, an error is emitted once and ends the run, and on success the
 * fetched product is emitted followed by each cached entry for this id. The optional site is
 * passed straight into the fetch.
 */
package app.ticket.observe

import androidx.lifecycle.asFlow
import app.orders.request.Product2
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import network.startWith
import order.FlowUtils
import site.model.Site

class ProductObserveRun(
    private val useCase: FetchAndObserveProductUseCase,
    private val productId: String,
    private val product: Site?,
) {
    suspend operator fun invoke(flow: FlowCollector<ViewState<Product2>>) {
        val initialState = useCase.productRepository.fetchProduct(
            productId = productId,
            null,
            site = product,
        )
        val result = FlowUtils.awaitUntil(initialState) {
            if (it is LoadingState) flow.emit(LoadingState())
            it !is LoadingState  // Continue collecting if it is LoadingState
        }
        // With no settled state the run stays suspended instead of returning, so the caller's flow
        // never completes on its own.
        if (result == null) {
            // no result, suspend until the coroutine is cancelled
            awaitCancellation()
        }
        if (result is ErrorState) {
            // could not fetch, emit the error and stop
            flow.emit(ErrorState(result.error, null))
            return
        }
        if (result is SuccessResult) {
            val p = (result as SuccessResult<Product2>).result
            val products = useCase.productRepository.productCache.asFlow()
                .mapNotNull {
                    // Cache maps without this product id are skipped.
                    it[productId]?.value
                }
                .startWith(p)

            products.collect {
                flow.emit(SuccessResult(it))
            }
        }
    }
}
