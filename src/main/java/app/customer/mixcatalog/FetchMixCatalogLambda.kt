/*
 * Loads the mix-catalog pre-search for an entity and its chosen filters, emitting first a loading
 * state and then either the result or the error into the given collector. The request items come
 * from MixCatalog.buildItemList, and the call runs on the model's IO context through
 * executeForResult. A successful response's productFilters are grouped into one
 * ProductFilterCategory per MixProperty and returned together with productCount.
 */
package app.customer.mixcatalog

import com.eltara.k.common.app.api.executeForResult
import com.eltara.k.common.app.isNotNullOrBlank
import com.eltara.k.common.app.orSingletonList
import kotlinx.coroutines.flow.FlowCollector
import network.ViewState
import network.LoadingState
import network.SuccessResult
import network.ErrorState
import app.customer.mixcatalog.MixCatalog.buildItemList
import network.emitSuccess
import app.search4.MixCatalogPreSearchRequest
import app.search4.MixCatalogPreSearchResponse
import app.search4.MixProperty
import app.productfilter.ProductFilterCategory
import app.productfilter.ProductFilterCategoryOption
import app.productfilter.MixCatalogPreSearch
import java.util.Locale

class FetchMixCatalogLambda(
    private val model: MixCatalog,
    private val entityId: String,
    private val filters: Map<MixProperty, String>
) {

    suspend fun invoke(viewState: FlowCollector<ViewState<MixCatalogPreSearch>>) {
        viewState.emit(LoadingState())

        val call = model.service.presearchMix(MixCatalogPreSearchRequest(entityId, buildItemList(model, filters)))

        when (val result = call.executeForResult(model.coroutineHelper.ioContext)) {
            is SuccessResult<*> -> {
                viewState.emitSuccess(
                    (result.result as MixCatalogPreSearchResponse).run {
                        MixCatalogPreSearch(
                            productFilters
                                .fold(mapOf()) { acc: Map<MixProperty, ProductFilterCategory>, filter ->
                                    filter.type
                                        .takeIf { it.isNotNullOrBlank() }
                                        ?.let {
                                            try {
                                                // Upper-casing with Locale.ROOT keeps the name
                                                // independent of the device locale, so "color"
                                                // becomes "COLOR". valueOf throws for names that are
                                                // not MixProperty constants, and the catch turns
                                                // that into null so the filter is skipped.
                                                MixProperty.valueOf(it.uppercase(Locale.ROOT))
                                            } catch (e: Exception) {
                                                null
                                            }
                                        }
                                        ?.let { property ->
                                            val category = acc[property]
                                            // Each new option carries the filter's value and
                                            // isSelectable flag. It is combined through
                                            // orSingletonList with the options already collected
                                            // for the same property, if there are any.
                                            val categoryFilter = ProductFilterCategory(
                                                property,
                                                orSingletonList(category?.options,
                                                    ProductFilterCategoryOption(
                                                        filter.value,
                                                        filter.isSelectable
                                                    )
                                                )
                                            )
                                            // Adding a pair whose key already exists replaces that
                                            // entry, so the map keeps one category per property,
                                            // rebuilt from the previous one.
                                            acc + (property to categoryFilter)
                                        }
                                        // a blank or unknown type keeps the map as it is
                                        ?: acc
                                },
                            productCount
                        )
                    }
                )
            }

            is ErrorState<*> -> {
                // Only the error is forwarded, and the emitted state carries a null value. Result
                // types other than success and error emit nothing after the loading state.
                viewState.emit(ErrorState(result.error, null))
            }

            else -> Unit
        }
    }
}
