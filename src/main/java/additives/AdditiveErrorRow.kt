package additives

import adapters.Entry

/**
 * The error line placed after the last unavailable additive of a mix row on the order summary.
 */
data class AdditiveErrorRow(val text: String) : Entry {
    override fun isSameContent(entry: Entry): Boolean = this == entry
}
