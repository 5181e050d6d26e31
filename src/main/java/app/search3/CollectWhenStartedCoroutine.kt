package app.search3

import kotlinx.coroutines.flow.Flow

/** Collects [flow], passing each value to [block]. */
 class CollectWhenStartedCoroutine(
   private val flow: Flow<Any>,
   private val block: suspend(Any?) -> Unit
) {

  /**
   * Suspends until the flow completes; each block call finishes before the next value is
   * collected.
   */
  suspend operator fun invoke() {
    flow.collect {
      block(it)
    }
  }
}
