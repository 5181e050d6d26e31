/*
 * Base adapter for additive lists whose view type is itself a layout resource id, so one value
 * both picks and inflates the row. Subclasses supply the two layout ids, and the empty one also
 * decides which holder class wraps the inflated view.
 */
package additive;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.SimpleListAdapter;
import adapters.ViewBinder;

import java.util.List;

public abstract class BaseAdditiveAdapter extends SimpleListAdapter {
  public BaseAdditiveAdapter(List items, ViewBinder viewBinder) {
    super(items, viewBinder);
  }

  public abstract int getEmptyLayoutResId();

  public abstract int getLayoutResId();
  @Override
  public boolean showEmptyState() {
    return true;
  }

  @Override
  public int getItemViewType(int position) {
    // With no items, every position reports the empty layout, so the placeholder holder is used
    // instead of a product row.
    if (this.getItems().isEmpty()) {
      return this.getEmptyLayoutResId();
    } else {
      return this.getLayoutResId();
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    if (viewType == this.getEmptyLayoutResId()) {
      return new EmptyItemViewHolder(view);
    } else {
      return new ItemViewHolder(view);
    }
  }
}
