/*
 * Collects a country-list flow, forwarding every emitted list to block until collection ends.
 */
package countrypicker

import app.country.Country
import kotlinx.coroutines.flow.Flow

internal suspend fun collectCountriesSuspend(flow: Flow<List<Country>>, block: suspend (List<Country>) -> Unit) {
    flow.collect(CollectCountriesCollector(block))
}
