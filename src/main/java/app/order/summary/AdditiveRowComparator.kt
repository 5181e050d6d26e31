package app.order.summary

import additives.AdditiveRow

/**
 * Orders the additives of a summary mix row by name, ignoring case.
 */
class AdditiveRowComparator : Comparator<AdditiveRow> {
    override fun compare(first: AdditiveRow, second: AdditiveRow): Int =
        first.name.compareTo(second.name, ignoreCase = true)
}
