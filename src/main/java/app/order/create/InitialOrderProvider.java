/*
 * Supplies the order the create flow starts from, taken from the create-order activity's intent
 * extras.
 */
package app.order.create;

import android.content.Intent;

import com.eltara.customer.orders.create.CreateOrderActivity;

import app.orders.request.Order;

public final class InitialOrderProvider implements javax.inject.Provider<Order> {

    public final javax.inject.Provider<CreateOrderActivity> activityProvider;

    public InitialOrderProvider(javax.inject.Provider<CreateOrderActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Order get() {
        CreateOrderActivity activity = activityProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = activity.getIntent();
        // The duplicate extra wins, and the edit extra is read only when no order sits under the
        // duplicate key. getParcelableExtra yields null for an absent key, so with neither extra
        // or no intent the result is null.
        Order duplicate = intent == null
                ? null
                : intent.getParcelableExtra("EXTRA_KEY_DUPLICATE_ORDER");
        if (duplicate == null) {
            Intent currentIntent = activity.getIntent();
            Order edit = currentIntent == null
                    ? null
                    : currentIntent.getParcelableExtra("EXTRA_KEY_EDIT_ORDER");
            return edit;
        }
        return duplicate;
    }
}
