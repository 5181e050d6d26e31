/*
 * Collects a Country flow, handing every emitted value to block until collection ends.
 */
package countrypicker

import app.country.Country
import kotlinx.coroutines.flow.Flow

internal suspend fun collectSelectedCountrySuspend(flow: Flow<Country>, block: suspend (Country) -> Unit) {
    flow.collect(CollectSelectedCountryCollector(block))
}
