/*
 * Wraps a suspending block as a FlowCollector. @PublishedApi lets the public inline
 * collectWhenStarted construct this internal class.
 */
package signin.coroutines2

import kotlinx.coroutines.flow.FlowCollector

@PublishedApi
internal class CollectWhenStartedCollector<in T> constructor(private val block: suspend (T) -> Unit) :
  FlowCollector<T> {

  override suspend fun emit(value: T) {
    block(value)
  }

}
