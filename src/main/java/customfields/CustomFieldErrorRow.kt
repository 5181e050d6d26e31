package customfields

import adapters.Diffable

/**
 * The error line placed after the last missing mandatory field of the job-site fields row.
 */
data class CustomFieldErrorRow(val text: String) : Diffable {
    override fun isContentSame(diffable: Diffable): Boolean = this == diffable
}
