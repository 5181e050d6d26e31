package app.payload2

import app.model3.Payload

/** The active payloads of one order item, highest cumulative quantity first (see TicketFiltersKt). */
fun List<Payload>.filterActiveByKey(key: String): List<Payload> = TicketFiltersKt.filterActiveByKey(this, key)
