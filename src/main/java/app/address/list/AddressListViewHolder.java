/*
 * Binds an AddressListItem to the shared search row: text comes straight from the item, the icon
 * reflects selection and section, and the divider follows isLast.
 */
package app.address.list;

import android.view.View;

import adapters.Entry;

import app.search.SearchItemViewHolder;

import com.eltara.k.customer.R;

public class AddressListViewHolder extends SearchItemViewHolder {

    public AddressListViewHolder(View itemView) {
        super(itemView, 1);
    }

    @Override
    public int getIconResId(Entry item) {
       // Every method casts its Entry, so only AddressListItem rows may reach this holder. A
       // selected row shows a checkmark in any section; otherwise section ordinal 0 gets the clock
       // icon and every other section gets the map pin.
       AddressListItem addressListItem = (AddressListItem) item;
        return addressListItem.isSelected ? R.drawable.ic_checkmark_line : addressListItem.type.ordinal() != 0 ? R.drawable.ic_map_pin_light_grey : R.drawable.ic_back_clock_light_grey;
    }

    @Override
    public String getSubtitle(Entry item) {
        return ((AddressListItem) item).subText;
    }

    @Override
    public String getTitle(Entry item) {
        AddressListItem addressListItem = (AddressListItem) item;
        return addressListItem.title;
    }

    @Override
    public boolean isDividerVisible(Entry item) {
        return ((AddressListItem) item).isLast;
    }
}
