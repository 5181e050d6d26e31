/*
 * Runs a mix-catalog product search for an entity, its filters and a group id. It emits a loading
 * state first and then, on success, the returned products wrapped as Product2. Building a set
 * drops products that compare equal.
 */
package app.customer.mixcatalog

import com.eltara.k.common.app.api.executeForResult
import kotlinx.coroutines.flow.FlowCollector
import network.ViewState
import network.LoadingState
import network.SuccessResult
import network.ErrorState
import app.customer.mixcatalog.MixCatalog.buildItemList
import app.search4.MixCatalogSearchRequest
import app.search4.MixCatalogSearchResult
import app.search4.MixProperty
import app.orders.request.Product2
import network.emitSuccess

class FetchProductsLambda(
    private val model: MixCatalog,
    private val entityId: String,
    private val filters: Map<MixProperty, String>,
    private val groupId: String
) {

    suspend fun invoke(viewState: FlowCollector<ViewState<Set<Product2>>>) {
        viewState.emit(LoadingState())

        val call = model.service.searchMix(MixCatalogSearchRequest(entityId, buildItemList(model, filters), groupId))

        // Any result other than success, including an error, emits nothing after the loading
        // state.
        when (val result = call.executeForResult(model.coroutineHelper.ioContext)) {
            is SuccessResult<*> -> {
                viewState.emitSuccess(
                    (result.result as MixCatalogSearchResult)
                        .products.map { Product2(it) }.toSet()
                )
            }

            else -> Unit
        }
    }
}
