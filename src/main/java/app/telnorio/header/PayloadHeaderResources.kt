package app.telnorio.header

import app.activity.StringProvider
import app.notifications.ui.TranslationResolver
import app.view.MultiTypeHolder
import order.OrderDisplayFormatter

/**
 * The formatters the paper ticket presenter builds its header with: volumes in the order's unit
 * (a MultiTypeHolder made from an OrderFormatter), notification texts, strings and the
 * status/ETA text.
 */
class PayloadHeaderResources(
    @JvmField val multiportOptionsHelper: MultiTypeHolder,
    @JvmField val translationResolver: TranslationResolver,
    @JvmField val stringProvider: StringProvider,
    @JvmField val orderDisplayFormatter: OrderDisplayFormatter
)
