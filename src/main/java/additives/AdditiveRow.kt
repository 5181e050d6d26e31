package additives

import adapters.Entry

/**
 * One additive of a mix row on the order summary: its name, and whether the job site no longer
 * offers it.
 */
data class AdditiveRow(val name: String, val isUnavailable: Boolean) : Entry {
    override fun isSameContent(entry: Entry): Boolean = this == entry
}
