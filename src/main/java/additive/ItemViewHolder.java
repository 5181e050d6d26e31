package additive;

import android.view.View;
import android.widget.TextView;

import adapters.ListViewHolder;
import adapters.ViewBinder;

import app.orders.request.ProductListItem;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills a product row's title and description text views from the item.
 */
public class ItemViewHolder extends ListViewHolder<ProductListItem> {

  public ItemViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkNotNullParameter(itemView, "itemView");
  }

  @Override
  public void bindItem(ProductListItem item, ViewBinder<ProductListItem> viewBinder) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Full binding is only the texts, so overriding updateItem changes both paths.
    this.updateItem(item, viewBinder);
  }

  @Override
  public void updateItem(ProductListItem item, ViewBinder<ProductListItem> viewBinder) {
    Intrinsics.checkNotNullParameter(item, "item");
    TextView titleTextView = (TextView) this.itemView.findViewById(R.id.title);
    // Each text view is optional: a layout without R.id.title or R.id.subText skips that text
    // instead of failing.
    if (titleTextView != null) {
      titleTextView.setText(item.title);
    }
    TextView subTextView = (TextView) this.itemView.findViewById(R.id.subText);
    if (subTextView != null) {
      subTextView.setText(item.description);
    }
  }
}
