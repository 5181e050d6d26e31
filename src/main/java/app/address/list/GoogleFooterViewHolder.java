/*
 * Holds the footer row; both binding hooks are overridden with empty bodies, so the base holder's
 * updateItem and bindItem logic is skipped here.
 */
package app.address.list;

import android.view.View;

import adapters.Entry;
import adapters.ViewBinder;

public class GoogleFooterViewHolder extends AddressListViewHolder {
    public GoogleFooterViewHolder(View view) {
        super(view);
    }

    // The footer is static and binds nothing.
    @Override
    public void updateItem(Entry entry, ViewBinder viewBinder) {
    }

    @Override
    public void bindItem(Entry entry, ViewBinder viewBinder) {
    }
}
