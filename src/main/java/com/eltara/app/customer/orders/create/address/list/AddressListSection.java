/*
 * Kinds of section an address search list is grouped into.
 */
package com.eltara.app.customer.orders.create.address.list;

public enum AddressListSection {
	RECENT_SEARCH,
	SEARCH_RESULT,
	GEO_CODED,
	CHOOSE_ON_MAP,
	GOOGLE_FOOTER
}
