package labels

import app.activity.LabelProvider
import app.activity.StringProvider

/**
 * The text shown for a pour method or pour element: the translation named by its key
 * (LabelProvider.getDescription), else its default label; null when it has neither.
 */
fun LabelProvider.displayName(strings: StringProvider): String? =
    strings.getStringByKey(description) ?: label
