/*
 * Binds additive product rows by supplying the two layouts its base switches between: one for
 * filled rows and one shown while the list is empty.
 */
package additive;

import adapters.ViewBinder;

import app.orders.request.ProductListItem;

import com.eltara.k.customer.R;

import java.util.List;

public class AdditiveAdapter extends BaseAdditiveAdapter {
  public AdditiveAdapter(List<ProductListItem> _products, ViewBinder<ProductListItem> viewBinder) {
    super(_products, null);
  }

  @Override
  public int getEmptyLayoutResId() {
    return R.layout.view_holder_additive_empty;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.view_holder_additive;
  }
}
