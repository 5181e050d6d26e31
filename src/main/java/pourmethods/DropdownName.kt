package pourmethods

import app.activity.StringProvider
import app.orders.request.PourMethod
import labels.displayName

/** The pour method's text in the pouring-mode dropdown; empty when it has no text at all. */
fun PourMethod.toDropdownDisplayName(strings: StringProvider): String = displayName(strings) ?: ""
