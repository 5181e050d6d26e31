/*
 * Passes each value of the flow to action, in order, as it is collected.
 */
package signin.coroutines

import kotlinx.coroutines.flow.Flow

suspend fun Flow<Any?>.collectWhenStarted(action : suspend (Any?) -> Unit) {
    collect {
        action(it)
    }
}
