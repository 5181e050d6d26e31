package additive;

import android.view.View;
import android.widget.TextView;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

import additives.AdditiveErrorRow;
import additives.AdditiveRow;
import androidx.core.content.ContextCompat;
import app.orders.request.ProductListItem;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills a product row's title and description text views from the item.
 */
public class ItemViewHolder extends ListViewHolder<Entry> {

  public ItemViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkNotNullParameter(itemView, "itemView");
  }

  @Override
  public void bindItem(Entry item, ViewBinder<Entry> viewBinder) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Full binding is only the texts, so overriding updateItem changes both paths.
    this.updateItem(item, viewBinder);
  }

  @Override
  public void updateItem(Entry entry, ViewBinder<Entry> viewBinder) {
    // The order summary lists its additive rows (a name, or the error line) through this holder
    // as well.
    if (!(entry instanceof ProductListItem)) {
      bindSummaryRow(entry);
      return;
    }
    ProductListItem item = (ProductListItem) entry;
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

  /**
   * A summary additive shows its name, in the attention colour when the job site no longer offers
   * it; the error line shows its text in that colour. The second line stays empty.
   */
  private void bindSummaryRow(Entry entry) {
    TextView titleTextView = (TextView) this.itemView.findViewById(R.id.title);
    TextView subTextView = (TextView) this.itemView.findViewById(R.id.subText);
    if (subTextView != null) {
      subTextView.setText(null);
    }
    if (titleTextView == null) {
      return;
    }
    boolean attention;
    if (entry instanceof AdditiveRow) {
      titleTextView.setText(((AdditiveRow) entry).getName());
      attention = ((AdditiveRow) entry).isUnavailable();
    } else if (entry instanceof AdditiveErrorRow) {
      titleTextView.setText(((AdditiveErrorRow) entry).getText());
      attention = true;
    } else {
      return;
    }
    // The layout's own colour is kept so a recycled row can go back to it.
    if (defaultTitleColors == null) {
      defaultTitleColors = titleTextView.getTextColors();
    }
    if (attention) {
      titleTextView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.app_attentionHighlight));
    } else {
      titleTextView.setTextColor(defaultTitleColors);
    }
  }

  private android.content.res.ColorStateList defaultTitleColors;
}
