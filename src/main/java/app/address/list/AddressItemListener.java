/*
 * Names the screen side of an address search, fixed to AddressListItem results.
 */
package app.address.list;

import app.search2.SearchScreen;

public interface AddressItemListener extends SearchScreen<AddressListItem> {
}
