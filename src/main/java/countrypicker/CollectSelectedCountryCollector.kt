/*
 * Adapts a suspend callback into a FlowCollector that forwards each emitted Country to it
 * unchanged.
 */
package countrypicker

import app.country.Country
import kotlinx.coroutines.flow.FlowCollector

internal class CollectSelectedCountryCollector(private val block: suspend (Country) -> Unit) : FlowCollector<Country> {
    override suspend fun emit(value: Country) {
        block(value)
    }
}
