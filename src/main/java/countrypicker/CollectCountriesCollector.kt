/*
 * Adapts a suspend callback into a FlowCollector, so each emitted country list is handed straight
 * to it.
 */
package countrypicker

import app.country.Country
import kotlinx.coroutines.flow.FlowCollector

internal class CollectCountriesCollector(private val block: suspend (List<Country>) -> Unit) : FlowCollector<List<Country>> {
    override suspend fun emit(value: List<Country>) {
        block(value)
    }
}
