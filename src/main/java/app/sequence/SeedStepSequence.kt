/*
 * Lazily yields items where the seed gives the first and the step maps each item to the next,
 * stopping at the first null. Each iterator call restarts from the seed. An iterator keeps one
 * look-ahead item, so hasNext can compute it without losing it.
 */
package app.sequence

class SeedStepSequence<T : Any>(
    private val seed: () -> T?,
    private val step: (T) -> T?,
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var state: State = State.Initial
        private var nextItem: T? = null

        // The first item comes from the seed, every later one from the step applied to the previous item.
        private fun calcNext() {
            nextItem = if (state == State.Initial) seed() else step(nextItem!!)
            state =
                if (nextItem == null) State.Exhausted
                else State.Back
        }

        override fun hasNext(): Boolean = when (state) {
            State.Exhausted -> false
            // Computing here leaves state at Back, so the following next returns the stored item
            // instead of stepping again.
            State.Initial, State.Ready -> calcNext().let { state == State.Back }
            State.Back -> true
        }

        override fun next(): T =
            when (state) {
                State.Exhausted -> throw NoSuchElementException()
                State.Initial, State.Ready -> calcNext().let {
                    if (state == State.Exhausted) {
                        throw NoSuchElementException()
                    } else {
                        state = State.Ready
                        nextItem!!
                    }
                }
                State.Back ->
                    nextItem!!.also {
                        state = State.Ready
                    }
            }
    }

    /**
     * Back holds a computed but unreturned item; Ready holds the last returned item, which the
     * next step starts from.
     */
    private enum class State { Initial, Ready, Back, Exhausted }
}
