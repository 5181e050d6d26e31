/*
 * Holds one row of the order details list that shows a delivery-rate figure: a title, a value
 * message, a trend icon resource and an optional coloured trend text, tagged as ORDERED or ACTUAL.
 * The list adapter diffs rows with the item's equals and isContentSame. The shared FACTORY
 * supplies the inflater that builds the row's binding and the bind step that copies the item's
 * fields into that binding's views. The item carries no click action.
 */
package app.orderdetails;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;

import app.ui.text.TextFormatter;

import com.eltara.k.customer.databinding.ViewHolderPouringPerformanceBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PouringPerformanceItem implements OrderDetailsItem {

    public static final Factory FACTORY = new Factory(null);

    /**
     * Separates the two kinds of row; isContentSame compares rows by this value alone.
     */
    public enum ItemType {
        ORDERED,
        ACTUAL
    }

    public final ItemType type;
    public final String title;
    public final String message;
    /**
     * Drawable resource id, passed straight to setImageResource when bound.
     */
    public final int trendIcon;
    /**
     * trendText and trendTextColor may both be null; bind hands them to TextFormatter together.
     */
    public final String trendText;
    public final Integer trendTextColor;

    public PouringPerformanceItem(
            ItemType type,
            String title,
            String message,
            int trendIcon,
            String trendText,
            Integer trendTextColor
    ) {
        // Only title and message are checked for null; type, trendText and trendTextColor are
        // stored as given.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");

        this.type = type;
        this.title = title;
        this.message = message;
        this.trendIcon = trendIcon;
        this.trendText = trendText;
        this.trendTextColor = trendTextColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PouringPerformanceItem)) {
            return false;
        }

        PouringPerformanceItem item = (PouringPerformanceItem) other;

        if (type != item.type) return false;
        if (!Intrinsics.areEqual(title, item.title)) return false;
        if (!Intrinsics.areEqual(message, item.message)) return false;
        if (trendIcon != item.trendIcon) return false;
        if (!Intrinsics.areEqual(trendText, item.trendText)) return false;
        if (!Intrinsics.areEqual(trendTextColor, item.trendTextColor)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with the usual 31 multiplier; a null trendText
        // or trendTextColor adds 0, so items that are equal under equals get equal hashes.
        int result = type.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + trendIcon;
        result = 31 * result + (trendText == null ? 0 : trendText.hashCode());
        result = 31 * result + (trendTextColor == null ? 0 : trendTextColor.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PouringPerformanceListItem(type=" + this.type + ", title=" + this.title + ", message=" + this.message + ", trendIcon=" + this.trendIcon + ", trendText=" + ((Object)this.trendText) + ", trendTextColor=" + this.trendTextColor + ')';
    }

    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Matches on type only, so an ORDERED row whose title, message or trend has changed still
        // counts as the same content, while equals sees the difference.
        return (other instanceof PouringPerformanceItem && ((PouringPerformanceItem)other).type == this.type);
    }

    @Override
    public OrderDetailsAction getAction() {
        // No action is attached to this row.
        return null;
    }

    public static final class Factory implements BindingDelegate {

        /**
         * The marker argument is ignored; FACTORY is the instance in use.
         */
        public Factory(DefaultConstructorMarker marker) {}

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderPouringPerformanceBinding> getInflater() {
            return PouringBindingInflater.INSTANCE;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable viewData, Object payload, LifecycleOwner lifecycleOwner, boolean firstBind) {
            // These casts rely on the adapter pairing this delegate only with its own binding and
            // with the item class that getItemClass declares.
            ViewHolderPouringPerformanceBinding binding = (ViewHolderPouringPerformanceBinding) viewBinding;
            PouringPerformanceItem item = (PouringPerformanceItem) viewData;
            ViewBinder currentHandler = (ViewBinder) payload;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            binding.deliveryRateTitle.setText(item.title);
            binding.deliveryRateValue.setText(item.message);
            binding.deliveryRateTrendIcon.setImageResource(item.trendIcon);

            TextView trendTextView = binding.deliveryRateTrendText;
            Intrinsics.checkNotNullExpressionValue(trendTextView, "deliveryRateTrendText");
            // trendText and trendTextColor may be null here; TextFormatter decides how that is
            // shown.
            TextFormatter.setTextWithColor(trendTextView, item.trendText, item.trendTextColor);
        }

        @Override
        public Class<PouringPerformanceItem> getItemClass() {
            // Tells the adapter which item class this delegate binds.
            return PouringPerformanceItem.class;
        }
    }

}
