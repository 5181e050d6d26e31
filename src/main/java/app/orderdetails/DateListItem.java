/*
 * Row model for the order date header, holding the start date text and two flags that decide
 * whether the reservation notice and the paperless icon appear. The nested delegate gives the
 * adapter the binding inflater and fills a bound row from an item, sending paperless-icon clicks
 * to the caller's ViewBinder. Value equality covers all three fields, while the diff content check
 * compares only the date.
 */
package app.orderdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import com.eltara.k.common.app.ExtensionKt;
import databinding.ViewHolderOrderDetailDateItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DateListItem implements OrderDetailsItem {
    /**
     * the single delegate for this item class; its marker argument is ignored and may be null.
     */
    public static final DateListItemDelegate DELEGATE = new DateListItemDelegate(null);
    public final String startDate;
    public final boolean isReservation;
    public final boolean isPaperless;
    public final OrderDetailsAction action;

    public DateListItem(String startDate, boolean isReservation, boolean isPaperless) {
        this.startDate = startDate;
        this.isReservation = isReservation;
        this.isPaperless = isPaperless;
        // every date row carries the same DefaultAction instance, so the action takes no part in
        // equals or hashCode.
        this.action = OrderDetailsAction.DefaultAction.instance;
    }

    @Override
    public OrderDetailsAction getAction() {
        return this.action;
    }

    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        if (other instanceof DateListItem) {
            return Intrinsics.areEqual(this.startDate, ((DateListItem) other).startDate);
        }
        return false;
    }

    public String toString() {
        return "OrderDetailsDateListItem(startDate=" + this.startDate + ", " +
                "isReservation=" + this.isReservation + ", " +
                "isPaperless=" + this.isPaperless + ')';
    }

    public int hashCode() {
        // 31-multiplier fold of the date hash and the two flags taken as 0 or 1; e.g. date hash h
        // with reservation true and paperless false gives (h*31 + 1)*31 + 0. startDate must be
        // non-null here, although equals accepts null through areEqual.
        int hash = this.startDate.hashCode() * 31;
        int reservationHash = this.isReservation ? 1 : 0;
        hash = (hash + reservationHash) * 31;
        hash = hash + (this.isPaperless ? 1 : 0);
        return hash;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateListItem)) {
            return false;
        }
        DateListItem item = (DateListItem) other;
        if (!Intrinsics.areEqual(this.startDate, item.startDate)) {
            return false;
        }
        if (this.isReservation != item.isReservation) {
            return false;
        }
        if (this.isPaperless != item.isPaperless) {
            return false;
        }
        return true;
    }

    public final static class DateListItemDelegate implements BindingDelegate {
        public DateListItemDelegate(DefaultConstructorMarker marker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderOrderDetailDateItemBinding> getInflater() {
            return DateListItemBindingInflater.instance;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object payload, LifecycleOwner lifecycleOwner, boolean isDarkTheme) {
            ViewHolderOrderDetailDateItemBinding binding = (ViewHolderOrderDetailDateItemBinding) viewBinding;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(diffable, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            DateListItem item = (DateListItem) diffable;
            binding.text.setText(item.startDate);
            ImageView paperless = binding.paperless;
            Intrinsics.checkNotNullExpressionValue(paperless, "paperless");
            // the payload argument is cast to the ViewBinder that the click handler reports to;
            // setClickAndVisible gets isPaperless together with a handler carrying this item.
            ExtensionKt.setClickAndVisible(paperless, item.isPaperless, new PaperlessClickHandler((ViewBinder<OrderDetailsItem>) payload, item));
            View orderReservationInfo = binding.orderReservationInfo;
            Intrinsics.checkNotNullExpressionValue(orderReservationInfo, "orderReservationInfo");
            // GONE rather than INVISIBLE, so the reservation notice takes no space when the order
            // is not a reservation.
            orderReservationInfo.setVisibility(item.isReservation ? View.VISIBLE : View.GONE);
        }

        @Override
        public Class<? extends Diffable> getItemClass() {
            return DateListItem.class;
        }
    }
}
