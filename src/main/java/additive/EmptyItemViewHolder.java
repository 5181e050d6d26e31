/*
 * Placeholder holder for the empty-list layout: it keeps the inflated view as it is and ignores
 * every bind and update call.
 */
package additive;

import android.view.View;

import adapters.Entry;
import adapters.ViewBinder;

import app.orders.request.ProductListItem;

public class EmptyItemViewHolder extends ItemViewHolder {
  public EmptyItemViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void bindItem(Entry item, ViewBinder<Entry> viewBinder) {
    // noop
  }

  @Override
  public void updateItem(Entry item, ViewBinder<Entry> viewBinder) {
    // noop
  }
}
