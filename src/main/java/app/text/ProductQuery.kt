package app.text

import app.orders.request.Product2

/**
 * True when the lower-cased description or external id contains the query.
 */
fun Product2.matchesQuery(query: String): Boolean = StringUtils.matchesSearch(this, query)
