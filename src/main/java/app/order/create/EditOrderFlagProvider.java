package app.order.create;

import android.content.Intent;

import com.eltara.customer.orders.create.CreateOrderActivity;

public final class EditOrderFlagProvider implements bu.a_2<Boolean> {

    public final bu.a_2<CreateOrderActivity> activityProvider;

    public EditOrderFlagProvider(bu.a_2<CreateOrderActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Boolean get() {
        CreateOrderActivity activity = activityProvider.get();
        xo.c_2.e(activity, "activity");
        Intent intent = activity.getIntent();
        // True only when the launching intent carries the edit-order extra; only the key's
        // presence counts, and a missing intent gives false.
        return intent != null && intent.hasExtra("EXTRA_KEY_EDIT_ORDER");
    }
}
