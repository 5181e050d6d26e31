/*
 * Row model for the status row shown while payloads load or fail, with four flags choosing what
 * the loading indicator displays. The nested delegate checks the flags in a fixed order (loading,
 * empty, offline, error), so the first set flag wins. For offline or error it wires a retry action
 * that sends this item back to the caller's ViewBinder. For diffing any two loading items count as
 * the same content, while equals and hashCode still cover all four flags.
 */
package app.orderdetails;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;
import databinding.ViewHolderLoadingBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsLoadingItem implements OrderDetailsItem {
    public final boolean isLoading;
    public final boolean isOffline;
    public final boolean isEmpty;
    public final boolean isError;
    public final OrderDetailsAction.LoadingAction action;
    /**
     * single delegate for this item class.
     */
    public static final LoadingItemDelegate DELEGATE = new LoadingItemDelegate(null);

    // every bit set in defaults replaces the matching flag with its default value (false)
    public OrderDetailsLoadingItem(boolean isLoading, boolean isOffline, boolean isEmpty, boolean isError, int defaults) {
        // e.g. defaults 5 (bits 1 and 4) forces loading and empty to false and keeps the given
        // offline and error values.
        boolean loading = (defaults & 1) != 0 ? false : isLoading;
        boolean offline = (defaults & 2) != 0 ? false : isOffline;
        boolean empty = (defaults & 4) != 0 ? false : isEmpty;
        boolean error = (defaults & 8) != 0 ? false : isError;
        this.isLoading = loading;
        this.isOffline = offline;
        this.isEmpty = empty;
        this.isError = error;
        this.action = OrderDetailsAction.LoadingAction.instance;
    }

    /**
     * 15 sets all four bits, so the no-argument item has every flag false.
     */
    public OrderDetailsLoadingItem() {
        this(false, false, false, false, 15);
    }

    @Override
    public OrderDetailsAction getAction() {
        return this.action;
    }

    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // true for any other loading item whatever its flags, so a flag change alone is not
        // reported as a content change by this check.
        return other instanceof OrderDetailsLoadingItem;
    }

    public String toString() {
        return "OrderDetailsLoadingItem(isLoading=" + this.isLoading + ", " +
                "isOffline=" + this.isOffline + ", " +
                "isEmpty=" + this.isEmpty + ", " +
                "isError=" + this.isError + ')';
    }

    public int hashCode() {
        // 31-multiplier fold of the flags as 0 or 1 in field order; e.g. only isOffline and
        // isError true gives ((0*31 + 1)*31 + 0)*31 + 1 = 962.
        int hashCode = this.isLoading ? 1 : 0;
        int i = hashCode * 31;
        int i2 = this.isOffline ? 1 : 0;

        hashCode = (i + i2) * 31;
        i2 = this.isEmpty ? 1 : 0;

        i = (hashCode + i2) * 31;
        i2 = this.isError ? 1 : 0;

        return i + i2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof OrderDetailsLoadingItem)) {
            return false;
        }

        OrderDetailsLoadingItem loadingItem = (OrderDetailsLoadingItem) other;
        if (this.isLoading != loadingItem.isLoading) {
            return false;
        }

        if (this.isOffline != loadingItem.isOffline) {
            return false;
        }

        if (this.isEmpty != loadingItem.isEmpty) {
            return false;
        }

        return this.isError == loadingItem.isError;
    }

    public static final class LoadingItemDelegate implements BindingDelegate {
        public LoadingItemDelegate(DefaultConstructorMarker marker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderLoadingBinding> getInflater() {
            return LoadingItemBindingInflater.instance;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object callback, LifecycleOwner lifecycleOwner, boolean isDarkTheme) {
            ViewHolderLoadingBinding binding = (ViewHolderLoadingBinding) viewBinding;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(diffable, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

            OrderDetailsLoadingItem orderDetailsLoadingItem = (OrderDetailsLoadingItem) diffable;
            // the callback argument is the ViewBinder the retry actions report to; it may be null,
            // and then retry does nothing.
            ViewBinder viewBinder = (ViewBinder) callback;
            BackgroundLoadingIndicator loadingIndicator = binding.loadingIndicator;

            // order matters: isLoading is checked first, so an item with both isLoading and
            // isError set shows the loading text and never the error screen. When no flag is set,
            // no branch runs and the indicator keeps whatever state it already had.
            if (orderDetailsLoadingItem.isLoading) {
                loadingIndicator.setText(R.string.kMCapp_orderDetail_payloadLoadingLoads);
                loadingIndicator.showRetryOption();
            } else if (orderDetailsLoadingItem.isEmpty) {
                loadingIndicator.showRetryOption();
                loadingIndicator.showStatusText(R.string.kMCapp_orderDetail_noPayloads);
                loadingIndicator.hideLoadingText();
            } else if (orderDetailsLoadingItem.isOffline) {
                // type 0 marks the offline retry and 1 the unable-to-connect retry; each runnable
                // passes this item to the binder when run.
                loadingIndicator.showOfflineScreen(new ItemClickRunnable(viewBinder, orderDetailsLoadingItem, 0));
            } else if (orderDetailsLoadingItem.isError) {
                loadingIndicator.showUnableToConnect(new ItemClickRunnable(viewBinder, orderDetailsLoadingItem, 1));
            }

        }

        @Override
        public Class<OrderDetailsLoadingItem> getItemClass() {
            return OrderDetailsLoadingItem.class;
        }
    }
}
