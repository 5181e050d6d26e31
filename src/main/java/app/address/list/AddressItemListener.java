package app.address.list;

import app.search2.SearchView2;

/**
 * Search view narrowed to address list items; it adds no members.
 */
public interface AddressItemListener extends SearchView2<AddressListItem> {
}
