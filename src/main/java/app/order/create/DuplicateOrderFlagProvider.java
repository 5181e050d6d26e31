/*
 * Tells whether the create-order activity was opened to duplicate an order, judged from its
 * launching intent.
 */
package app.order.create;

import android.content.Intent;

import com.eltara.customer.orders.create.CreateOrderActivity;

public final class DuplicateOrderFlagProvider implements javax.inject.Provider<Boolean> {

    public final javax.inject.Provider<CreateOrderActivity> activityProvider;

    public DuplicateOrderFlagProvider(javax.inject.Provider<CreateOrderActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Boolean get() {
        CreateOrderActivity activity = activityProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = activity.getIntent();
        // Only the presence of the key counts, not its value, and a missing intent gives false.
        // InitialOrderProvider reads the order stored under this same key.
        return intent != null && intent.hasExtra("EXTRA_KEY_DUPLICATE_ORDER");
    }
}
