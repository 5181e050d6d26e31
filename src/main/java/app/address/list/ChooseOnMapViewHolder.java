/*
 * Row holder for the choose-on-map entry: instead of showing item data, updateItem makes the whole
 * row clickable and routes the click through ItemClickAction to the binder's bindViews with this
 * row's item.
 */
package app.address.list;

import android.view.View;

import adapters.Entry;
import adapters.ViewBinder;

import com.eltara.k.common.app.ExtensionKt;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseOnMapViewHolder extends AddressListViewHolder {
    public ChooseOnMapViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    @Override
    public void updateItem(Entry entry, ViewBinder viewBinder) {
        AddressListItem addressListItem = (AddressListItem) entry;
        Intrinsics.checkNotNullParameter(addressListItem, "item");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ExtensionKt.setOnClick(view, new ItemClickAction(viewBinder, addressListItem));
    }
}
