/*
 * Shows summary rows in a RecyclerView. getItemViewType maps each row class to a layout resource
 * id and returns that id as the view type. onCreateViewHolder inflates the same id and builds the
 * matching holder. The two mappings must be changed together: a row class missing from either one
 * throws IllegalArgumentException.
 */
package app.order.summary2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.R;

import java.util.List;

import adapters.ListViewHolder;
import adapters.SimpleListAdapter;
import adapters.ViewBinder;
import adapters.ViewInflater;

public final class SummaryAdapter extends SimpleListAdapter {
  /**
   * Holds the same binder that was handed to the superclass constructor.
   */
  public ViewBinder<SummaryRow> listener;

  public SummaryAdapter(List items, ViewBinder viewBinder) {
    super(items, viewBinder);
    this.listener = viewBinder;
  }

  @Override
  public int getItemViewType(int position) {
    // The cast throws ClassCastException if the list holds an element that is not a SummaryRow.
    final SummaryRow item = (SummaryRow) getItems().get(position);
 
    int layoutId;
    
    // Checks run top to bottom and the first match wins. If a row class extends another listed
    // class, its check must come before its parent's. Any other row throws, and the message names
    // the position.
    if (item instanceof MapItem)
      layoutId = R.layout.view_holder_summary_map;
    else if (item instanceof JobsiteFieldsItem)
      layoutId = R.layout.view_holder_summary_jobsite_fields;
    else if (item instanceof CreateOrderLogisticsItem)
      layoutId = R.layout.view_holder_create_order_summary_logistics;
    else if (item instanceof LogisticsItem)
      layoutId = R.layout.view_holder_edit_order_summary_logistics;
    else if (item instanceof CreateOrderMixItem)
      layoutId = R.layout.view_holder_create_order_summary_mix;
    else if (item instanceof MixItem)
      layoutId = R.layout.view_holder_edit_order_summary_mix;
    else if (item instanceof AdditionalInfoItem)
      layoutId = R.layout.view_holder_summary_additional_information;
    else if (item instanceof EditAdditionalInfoItem)
      layoutId = R.layout.view_holder_edit_order_summary_additional_information;
    else if (item instanceof PlaceOrderItem)
      layoutId = R.layout.view_holder_summary_place_order;
    else if (item instanceof SpacerItem)
      layoutId = R.layout.view_holder_summary_add_mix;
    else
      throw new IllegalArgumentException("Item with " + position + " not recognised");
    return layoutId;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	ListViewHolder holder;
    // The view type is itself a layout id, so it can be inflated directly.
    final View view = ViewInflater.inflate(parent, "parent", viewType, parent, false);
    // Each case mirrors a branch of getItemViewType. A view type with no case throws at the
    // default.
    switch (viewType) {
    	case R.layout.view_holder_summary_map:
     holder = new MapItem.MapViewHolder(view);
     break;
    	case R.layout.view_holder_summary_jobsite_fields:
     holder = new JobsiteFieldsItem.JobsiteFieldsViewHolder(view);
     break;
    	case R.layout.view_holder_create_order_summary_logistics:
     holder = new CreateOrderLogisticsItem.LogisticsViewHolder(view);
     break;
    	case R.layout.view_holder_edit_order_summary_logistics:
     holder = new LogisticsItem.LogisticsHolder(view);
     break;
    	case R.layout.view_holder_create_order_summary_mix:
     holder = new CreateOrderMixItem.MixViewHolder(view);
     break;
    	case R.layout.view_holder_edit_order_summary_mix:
     holder = new MixItem.MixHolder(view);
     break;
    	case R.layout.view_holder_summary_additional_information:
     holder = new AdditionalInfoItem.AdditionalInfoHolder(view);
     break;
    	case R.layout.view_holder_edit_order_summary_additional_information:
     holder = new EditAdditionalInfoItem.EditAdditionalInfoHolder(view);
     break;
    	case R.layout.view_holder_summary_place_order:
     holder = new PlaceOrderItem.PlaceOrderViewHolder(view);
     break;
    	case R.layout.view_holder_summary_add_mix:
     holder = new SpacerItem.SpacerHolder(view);
     break;
    default:
    	throw new IllegalArgumentException(viewType + " not recognised");
    }
    return holder;
  }
}
