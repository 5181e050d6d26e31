package customfields

import adapters.Diffable

/**
 * One "key: value" line of the job-site fields row on the order summary; isMissing marks a
 * mandatory field left empty.
 */
data class CustomFieldRow(val text: String, val isMissing: Boolean) : Diffable {
    override fun isContentSame(diffable: Diffable): Boolean = this == diffable
}
