/*
 * Supplies the order logistics passed to the create-order activity in its launching intent.
 */
package app.order.create;

import android.content.Intent;

import com.eltara.customer.orders.create.CreateOrderActivity;

import app.createorder.logistics.OrderLogistics;

public final class OrderLogisticsExtraProvider implements javax.inject.Provider<OrderLogistics> {

    public final javax.inject.Provider<CreateOrderActivity> activityProvider;

    public OrderLogisticsExtraProvider(javax.inject.Provider<CreateOrderActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public OrderLogistics get() {
        CreateOrderActivity activity = activityProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = activity.getIntent();
        // Null when the activity has no intent or the extra is absent, so consumers of this
        // OrderLogistics must accept null.
        return intent == null ? null : intent.getParcelableExtra("EXTRA_KEY_ORDER_LOGISTICS");
    }
}
