package app.activity;

import androidx.fragment.app.FragmentManager;

import app.orderdetail2.OrderDetailsUiObject;

import com.eltara.customer.orders.create.CreateOrderActivity;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity;
import com.eltara.k.customer.report.ReportActivity;

import network.LiveDataResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One back stack listener for four activity types (the BaseActivity one is HideKeyboardOnBackStackChange). The constructor used fixes kind, and kind fixes
 * how target is cast.
 */
public final class DelegatedCallback implements FragmentManager.OnBackStackChangedListener {
    // Selects which kind of target is held and how it reacts to back stack changes.
    public final int kind;
    /**
     * Each constructor sets target and kind together, so the type always matches kind and the
     * casts below cannot fail.
     */
    public final Object target;

    @Override
    public final void onBackStackChanged() {
        // kind 4 is handled by the default branch.
        switch (this.kind) {
            case 1:
                CreateOrderActivity createOrderActivity = (CreateOrderActivity) this.target;
                Intrinsics.checkNotNullParameter(createOrderActivity, "this$0");
                createOrderActivity.getViewModel().handleBackStackChanged();
                return;
            case 2:
                OrderDetailsActivity orderDetailsActivity = (OrderDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(orderDetailsActivity, "this$0");
                // Redraws details only once they have loaded; otherwise the screen is left as is.
                OrderDetailsUiObject orderDetails = LiveDataResultKt.getDataOrNull(orderDetailsActivity.getViewModel().orderDetailsState);
                if (orderDetails != null) {
                    orderDetailsActivity.showOrderDetails(orderDetails);
                }
                return;
            case 3:
                PayloadDetailsActivity payloadDetailsActivity = (PayloadDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(payloadDetailsActivity, "this$0");
                // Menu items are rebuilt for the fragment now on top.
                payloadDetailsActivity.invalidateOptionsMenu();
                return;
            default:
                ReportActivity reportActivity = (ReportActivity) this.target;
                Intrinsics.checkNotNullParameter(reportActivity, "this$0");
                reportActivity.handleBackStackChanged();
                return;
        }
    }

    public DelegatedCallback(CreateOrderActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public DelegatedCallback(OrderDetailsActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public DelegatedCallback(PayloadDetailsActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public DelegatedCallback(ReportActivity target) {
        this.kind = 4;
        this.target = target;
    }
}
