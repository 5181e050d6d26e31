package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine scope and context of a list adapter: updates are applied on the main thread, and heavy
 * work such as diffing runs on the background context.
 */
class CoroutineProvider {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val backgroundContext: CoroutineContext = Dispatchers.Default
}
