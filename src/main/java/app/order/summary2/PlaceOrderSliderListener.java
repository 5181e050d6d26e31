/*
 * Reacts to the two steps of the place order slider for one bound item and its holder. The first
 * step shows the hint and marks the holder as sliding. The second hands the item and row view to
 * the binder, hides the hint unless it is forced, and clears the sliding flag. A render between
 * the steps keeps the hint up, because render reads isSliding.
 */
package app.order.summary2;

import android.view.View;
import android.widget.TextView;

import com.eltara.k.customer.R;

import adapters.ViewBinder;
import app.common.callbacks.TwoStepCallback;
import app.order.summary2.PlaceOrderItem.PlaceOrderViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceOrderSliderListener implements TwoStepCallback {
        public final ViewBinder<PlaceOrderItem> listener;
        public final PlaceOrderItem item;
        public final PlaceOrderViewHolder holder;

    public PlaceOrderSliderListener(ViewBinder<PlaceOrderItem> listener, PlaceOrderItem item, PlaceOrderViewHolder holder) {
        this.listener = listener;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onFirstStep() {
        TextView placeOrderSliderHint = (TextView) holder.itemView.findViewById(R.id.placeOrderSliderHint);
        if (placeOrderSliderHint != null) {
            placeOrderSliderHint.setVisibility(View.VISIBLE);
        }
        holder.isSliding = true;
    }


    /**
     * The binder is called before the hint and flag are reset, so any code it runs still sees
     * isSliding as true.
     */
    @Override
    public void onSecondStep() {
        ViewBinder<PlaceOrderItem> binder = listener;
        if (binder != null) {
            PlaceOrderItem placeOrderItem = item;
            View view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            binder.bindViews(placeOrderItem, view);
        }
        if (!item.forceShowHint) {
            TextView placeOrderSliderHint = (TextView) holder.itemView.findViewById(R.id.placeOrderSliderHint);
            if (placeOrderSliderHint != null) {
                placeOrderSliderHint.setVisibility(View.GONE);
            }
        }
        holder.isSliding = false;
    }

}
