/*
 * Names the presenter side of an address search, fixed to AddressListItem results.
 */
package app.address.list;

import app.search2.SearchPresenter;

public interface AddressItemCallbacks extends SearchPresenter<AddressListItem> {
}
