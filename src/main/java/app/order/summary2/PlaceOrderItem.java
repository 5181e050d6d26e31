/*
 * Models the place order row of the summary, a slider with button text and a hint, and binds it
 * through PlaceOrderViewHolder. Its action is always SummaryAction.PlaceOrder. The one mutable
 * field, shouldResetThumbPosition, asks render to animate the slider back to zero once and is then
 * cleared, so later renders of the same item leave the thumb where it is. Hint visibility combines
 * the item's forceShowHint with the holder's isSliding flag, which PlaceOrderSliderListener
 * switches on and off.
 */
package app.order.summary2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.summary.items.placeOrder.PlaceOrderSlider;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceOrderItem implements SummaryRow {
    public final String buttonText;
    public final String slidingHint;
    public final boolean isEnabled;
    /**
     * Cleared by render after one reset. equals and hashCode both read it, so their results differ
     * before and after that render.
     */
    public boolean shouldResetThumbPosition;
    public final boolean forceShowHint;

    public PlaceOrderItem(String buttonText, String slidingHint, boolean isEnabled, boolean shouldResetThumbPosition, boolean forceShowHint) {
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Intrinsics.checkNotNullParameter(slidingHint, "slidingHint");
        this.buttonText = buttonText;
        this.slidingHint = slidingHint;
        this.isEnabled = isEnabled;
        this.shouldResetThumbPosition = shouldResetThumbPosition;
        this.forceShowHint = forceShowHint;
    }

    @Override
    public SummaryAction getAction() {
        return SummaryAction.PlaceOrder.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PlaceOrderItem) {
            PlaceOrderItem that = (PlaceOrderItem) other;
            if (!Intrinsics.areEqual(this.buttonText, that.buttonText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.slidingHint, that.slidingHint)) {
                return false;
            }
            if (this.isEnabled != that.isEnabled) {
                return false;
            }
            if (this.shouldResetThumbPosition != that.shouldResetThumbPosition) {
                return false;
            }
            return this.forceShowHint == that.forceShowHint;
        }
        return false;
    }

    /**
     * Example: an item with the flag true never matches one with false, while any two items with
     * the same flag match whatever their texts.
     */
    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof PlaceOrderItem && this.shouldResetThumbPosition == ((PlaceOrderItem) other).shouldResetThumbPosition;
    }

    /**
     * Starts from buttonText's hash, then adds slidingHint, isEnabled, shouldResetThumbPosition
     * and forceShowHint in turn, multiplying by 31 between them; booleans count as 1 or 0.
     */
    @Override
    public int hashCode() {
        int result = this.buttonText.hashCode() * 31;
        result = (result + this.slidingHint.hashCode()) * 31;
        result = (result + (this.isEnabled ? 1 : 0)) * 31;
        result = (result + (this.shouldResetThumbPosition ? 1 : 0)) * 31;
        return result + (this.forceShowHint ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PlaceOrder(buttonText=");
        builder.append(this.buttonText);
        builder.append(", slidingHint=");
        builder.append(this.slidingHint);
        builder.append(", isEnabled=");
        builder.append(this.isEnabled);
        builder.append(", shouldResetThumbPosition=");
        builder.append(this.shouldResetThumbPosition);
        builder.append(", forceShowHint=");
        builder.append(this.forceShowHint);
        builder.append(')');
        return builder.toString();
    }


    public static final class PlaceOrderViewHolder extends ListViewHolder {
        /**
         * True between the slider's first and second step. render reads it to keep the hint
         * visible while the user slides.
         */
        public boolean isSliding;

        public PlaceOrderViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindItem(Entry entry, ViewBinder viewBinder) {
            PlaceOrderItem item = (PlaceOrderItem) entry;
            Intrinsics.checkNotNullParameter(item, "item");
            render(item);
            PlaceOrderSlider placeOrderSlider = (PlaceOrderSlider) itemView.findViewById(R.id.placeOrderSlider);
            if (placeOrderSlider != null) {
                // A new listener holding this item is set on each full bind. updateItem does not
                // replace it, so it keeps the item from the last bindItem.
                placeOrderSlider.setOrderSliderListener(new PlaceOrderSliderListener(viewBinder, item, this));
            }
        }

        @Override
        public void updateItem(Entry entry, ViewBinder viewBinder) {
            render((PlaceOrderItem) entry);
        }


        /**
         * Applies the enabled state and text to the slider, then the hint, and last the one-time
         * thumb reset.
         */
        public void render(PlaceOrderItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            PlaceOrderSlider placeOrderSlider = (PlaceOrderSlider) itemView.findViewById(R.id.placeOrderSlider);
            if (placeOrderSlider != null) {
                placeOrderSlider.setEnabled(item.isEnabled);
            }
            PlaceOrderSlider placeOrderSlider2 = (PlaceOrderSlider) itemView.findViewById(R.id.placeOrderSlider);
            if (placeOrderSlider2 != null) {
                placeOrderSlider2.setText(item.buttonText);
            }
            TextView textView = (TextView) itemView.findViewById(R.id.placeOrderSliderHint);
            if (textView != null) {
                // The hint stays visible while sliding or when it is forced.
                textView.setVisibility((item.forceShowHint || isSliding) ? View.VISIBLE : View.GONE);
                textView.setText(item.slidingHint);
            }
            if (item.shouldResetThumbPosition) {
                item.shouldResetThumbPosition = false;
                PlaceOrderSlider placeOrderSlider3 = (PlaceOrderSlider) itemView.findViewById(R.id.placeOrderSlider);
                if (placeOrderSlider3 != null) {
                    // Animates from the inner seek bar's current progress to 0. The flag was
                    // cleared just above, so a second render of this item skips the animation.
                    placeOrderSlider3.animateProgress(((AppCompatSeekBar) placeOrderSlider3.findCachedView(R.id.placeOrder)).getProgress(), 0, null);
                }
            }
        }
    }
}
