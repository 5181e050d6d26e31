@file:JvmName("AddressListItems")

package app.address.list

import app.address2.LocalAddress
import com.eltara.app.customer.orders.create.address.list.AddressListSection

/**
 * Builds an address list row with Kotlin named arguments, as the chooser's view model writes it;
 * the Java constructor takes every field by position (distance is not stored, selected and last
 * start false).
 */
fun AddressListItem(
    localAddress: LocalAddress? = null,
    googleId: String? = null,
    localId: Int? = null,
    jobSiteId: String? = null,
    title: String? = null,
    subtitle: String? = null,
    section: AddressListSection
): AddressListItem =
    AddressListItem(localAddress, googleId, localId, jobSiteId, title, subtitle, null, section, false, false, 0)
