/*
 * Models the loading, error and offline row of the order list and binds it through a shared
 * `BindingDelegate`. The item records whether it sits at the top, whether loading failed, whether
 * the device is offline and when loading started. `Delegate.bind` shows either a progress spinner
 * or an error message with a retry action; for the spinner it posts a `DelayedVisibilityRunnable`
 * so the slow-connection hint appears once loading has run five seconds.
 * `OrderListLoadingItemInflater` supplies the binding the delegate writes into.
 */
package app.order.list;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import app.ui.binding.ViewHolderOrdersLoadingBinding;

import kotlin.jvm.functions.Function3;

public final class OrderListLoadingItem implements OrderListRow {
    /**
     * One stateless delegate serves every loading row; its constructor argument is ignored.
     */
    public static final Delegate DELEGATE = new Delegate(null);
    public final boolean isTop;
    public final boolean isError;
    public final boolean isOffline;
    /**
     * Wall-clock milliseconds, compared with `System.currentTimeMillis()` in bind.
     */
    public final long startLoadingTime;

    public OrderListLoadingItem(boolean isTop, boolean isError, boolean isOffline, long startLoadingTime) {
        this.isTop = isTop;
        this.isError = isError;
        this.isOffline = isOffline;
        this.startLoadingTime = startLoadingTime;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diffable, "other");
        // Only `isTop` is compared, so a top row and a bottom row are told apart, while
        // differences in error, offline or start time are left to `equals`.
        return (diffable instanceof OrderListLoadingItem) && ((OrderListLoadingItem) diffable).isTop == this.isTop;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderListLoadingItem)) {
            return false;
        }
        OrderListLoadingItem other = (OrderListLoadingItem) obj;
        return this.isTop == other.isTop && this.isError == other.isError && this.isOffline == other.isOffline
                && this.startLoadingTime == other.startLoadingTime;
    }

    @Override
    public int hashCode() {
        int hashCode = (this.isTop ? 1 : 0) * 31;
        hashCode = (hashCode + (this.isError ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.isOffline ? 1 : 0)) * 31;
        long time = this.startLoadingTime;
        // The long is folded into an int by XOR of its high and low halves, as `Long.hashCode`
        // does.
        return hashCode + (int) (time ^ (time >>> 32));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OrderListLoadingItem(isTop=");
        builder.append(this.isTop);
        builder.append(", isError=");
        builder.append(this.isError);
        builder.append(", isOffline=");
        builder.append(this.isOffline);
        builder.append(", startLoadingTime=");
        builder.append(this.startLoadingTime);
        builder.append(')');
        return builder.toString();
    }

    public static final class Delegate implements BindingDelegate {
        public Delegate(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderOrdersLoadingBinding> getInflater() {
            return OrderListLoadingItemInflater.INSTANCE;
        }

        @Override
        public void bind(androidx.viewbinding.ViewBinding binding, Diffable diffable, Object binder, LifecycleOwner lifecycleOwner, boolean flag) {
            ViewHolderOrdersLoadingBinding viewBinding = (ViewHolderOrdersLoadingBinding) binding;
            OrderListLoadingItem item = (OrderListLoadingItem) diffable;
            ViewBinder viewBinder = (ViewBinder) binder;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewBinding, "<this>");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            // `getHandler()` is null when the view is not attached; otherwise clearing it drops
            // pending callbacks, including a hint runnable posted by an earlier bind of this
            // recycled view that would show the hint for the wrong item.
            Handler handler = viewBinding.slowConnectionText.getHandler();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (item.isError) {
                Handler handler2 = viewBinding.slowConnectionText.getHandler();
                if (handler2 != null) {
                    handler2.removeCallbacksAndMessages(null);
                }
                ProgressBar progressBar = viewBinding.loadingProgress;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "loadingProgress");
                progressBar.setVisibility(View.GONE);
                TextView textView2 = viewBinding.slowConnectionText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "slowConnectionText");
                textView2.setVisibility(View.GONE);
                TextView textView3 = viewBinding.retryText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "");
                textView3.setVisibility(View.VISIBLE);
                // Retrying hands this item back to the binder through `RetryLoadAction`; with a
                // null binder the click does nothing.
                ExtensionKt.setOnClick(textView3, new RetryLoadAction(viewBinder, item));
                TextView textView4 = viewBinding.connectionErrorText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView4, "");
                textView4.setVisibility(View.VISIBLE);
                // Offline failures show the offline help text; any other failure shows the
                // unable-to-connect text.
                textView4.setText(textView4.getResources().getString(item.isOffline ? R.string.common_offlineScreenHelptext : R.string.kMapp_text_unableToConnect));
                return;
            }
            ProgressBar progressBar2 = viewBinding.loadingProgress;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar2, "loadingProgress");
            progressBar2.setVisibility(View.VISIBLE);
            TextView textView5 = viewBinding.retryText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView5, "retryText");
            textView5.setVisibility(View.GONE);
            TextView textView6 = viewBinding.connectionErrorText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView6, "connectionErrorText");
            textView6.setVisibility(View.GONE);
            // Despite its name, this holds the elapsed loading time in milliseconds.
            long currentTimeMillis = System.currentTimeMillis() - item.startLoadingTime;
            // The slow-connection hint appears only once loading has taken five seconds.
            if (currentTimeMillis < 5000L) {
                TextView textView7 = viewBinding.slowConnectionText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView7, "");
                textView7.setVisibility(View.GONE);
                // Example: loading started 3,200 ms ago, so the hint is posted to appear after
                // 1,800 ms.
                long delay = 5000 - currentTimeMillis;
                if (delay < 0L) {
                    delay = 0L;
                }
                // The runnable checks attachment itself, since the row may be scrolled off or
                // recycled before the delay ends.
                textView7.postDelayed(new DelayedVisibilityRunnable(viewBinding, textView7), delay);
                return;
            }
            TextView textView9 = viewBinding.slowConnectionText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView9, "slowConnectionText");
            // Loading that has already run five seconds shows the hint at once, with nothing
            // posted.
            textView9.setVisibility(View.VISIBLE);
        }

        @Override
        public Class<OrderListLoadingItem> getItemClass() {
            return OrderListLoadingItem.class;
        }
    }
}
