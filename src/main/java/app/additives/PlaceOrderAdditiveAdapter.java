/*
 * Binds a list of product items through the base additive adapter, and differs from it only in the
 * two layouts it returns: one for normal rows and one for the empty case.
 */
package app.additives;

import com.eltara.k.customer.R;

import java.util.List;

import adapters.ViewBinder;

import app.orders.request.ProductListItem;

import additive.BaseAdditiveAdapter;

public class PlaceOrderAdditiveAdapter extends BaseAdditiveAdapter {
    public PlaceOrderAdditiveAdapter(List<ProductListItem> items, ViewBinder<ProductListItem> viewBinder) {
        super(items, viewBinder);
    }

    @Override
    public int getLayoutResId() { return  R.layout.view_holder_place_order_additive; }

    @Override
    public int getEmptyLayoutResId()
    {
        return R.layout.view_holder_place_order_additive_empty;
    }
}
