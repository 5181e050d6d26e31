/*
 * Lazily splits input into the ranges between matches found by nextMatchFunction, which returns a
 * match's index and length from a start index, or null. Each match ends one range, and the text
 * after the last match forms the final range. With a positive limit, at most limit ranges are
 * produced, and the last covers the rest of the input. The iterator computes one range ahead, on
 * hasNext or next, and uses state to avoid computing it twice.
 */
package text.ranges

class MatchRangeSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatchFunction: CharSequence.(Int) -> Pair<Int, Int>?

) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {

        // Iterator State
        private var nextRange: IntRange? = null
        private var matchCount: Int = 0
        private var state = -1 // -1 = not computed, 0 = no more ranges, 1 = nextRange computed
        // Clamped, so a start outside the input begins at 0 or at its end.
        private var searchIndex: Int = startIndex.coerceIn(0, input.length)
        private var nextStart = searchIndex

        private fun computeNext() {
            fun computeNextHelper() {
                // nextStart is -1 once the final range has been produced, which ends the sequence.
                if (nextStart < 0) {
                    state = 0
                    nextRange = null
                    return
                }

                // simplest case first: using limit and returning the rest of the input
                if ((limit > 0 && ++matchCount >= limit) || nextStart > input.length) {
                    // Example: "a,b,c" split on "," with limit 2 gives 0..0, then 2..4. After an
                    // empty match at the end, nextStart passes input.length and this range is
                    // empty.
                    nextRange = searchIndex..input.lastIndex
                    nextStart = -1
                } else {

                    val match = input.nextMatchFunction(nextStart)

                    if (match == null) {
                        nextRange = searchIndex..input.lastIndex
                        nextStart = -1

                    } else {
                        val (idx, length) = match
                        // searchIndex still marks the end of the previous match, so the range
                        // excludes the matched text.
                        nextRange = searchIndex until idx
                        searchIndex = idx + length

                        // After an empty match the search moves on by one char so it does not get stuck
                        nextStart = searchIndex + if (length == 0) 1 else 0
                    }
                }

                state = 1
            }

            computeNextHelper()
        }

        public override operator fun hasNext(): Boolean {
            if (state == -1)
                computeNext()
            return state == 1
        }

        public override operator fun next(): IntRange {
            if (state == -1)
                computeNext()
            if (state == 0) throw NoSuchElementException()
            val result = nextRange as IntRange
            nextRange = null
            // Resetting state makes the next hasNext or next compute the following range.
            state = -1
            return result
        }
    }
}
