package app.legal;

import android.view.View;

import adapters.ViewBinder;
import app.order.summary2.MixItem;
import app.order.summary2.CreateOrderMixItem;

/**
 * A single click listener for several list item types. The constructor overload fixes kind 1 to 6,
 * and onClick casts listener and item by that kind.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object listener;
    public final Object item;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5: {
                ViewBinder binder = (ViewBinder) this.listener;
                MixItem mixItem = (MixItem) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mixItem, "$item");
                if (binder != null) {
                    binder.bindViews(mixItem);
                }
                return;
            }
            // Covers kind 6, which only the CreateOrderMixItem constructor sets.
            default: {
                ViewBinder binder = (ViewBinder) this.listener;
                CreateOrderMixItem mixItem = (CreateOrderMixItem) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mixItem, "$item");
                if (binder != null) {
                    binder.bindViews(mixItem);
                }
                return;
            }
        }
    }

    /**
     * Each constructor's kind must match its case in onClick, or the casts there fail.
     */
    public ItemClickListener(ViewBinder listener, MixItem item) {
        this.kind = 5;
        this.listener = listener;
        this.item = item;
    }

    public ItemClickListener(ViewBinder listener, CreateOrderMixItem item) {
        this.kind = 6;
        this.listener = listener;
        this.item = item;
    }
}
