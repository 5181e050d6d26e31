/*
 * Retry action built by the loading row's delegate: when run it hands its loading item to the
 * ViewBinder captured at bind time, or does nothing if that binder is null. The delegate passes
 * type 0 for the offline screen and 1 for the unable-to-connect screen, and any type other than 0
 * takes the default branch.
 */
package app.orderdetails;

import adapters.ViewBinder;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickRunnable implements Runnable {
    public final int type;

    public final ViewBinder callback;

    public final OrderDetailsLoadingItem item;

    public ItemClickRunnable(ViewBinder callback, OrderDetailsLoadingItem item, int type) {
        this.type = type;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ViewBinder viewBinder = this.callback;
                OrderDetailsLoadingItem item = this.item;
                // fails at once if item is null, before the binder is consulted.
                Intrinsics.checkNotNullParameter(item, "$item");

                if (viewBinder != null) {
                    viewBinder.bindViews(item);
                }

                return;
            }
            default: {
                ViewBinder viewBinder = this.callback;
                OrderDetailsLoadingItem item = this.item;
                Intrinsics.checkNotNullParameter(item, "$item");

                if (viewBinder != null) {
                    viewBinder.bindViews(item);
                }

                return;
            }
        }
    }
}
