package app.activity;

import androidx.fragment.app.FragmentManager;

import com.eltara.customer.orders.create.CreateOrderActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back stack listener of the create-order screen. (Taken out of the shared DelegatedCallback, where it was kind
 * 1.)
 */
public final class CreateOrderBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final Object target;

    public CreateOrderBackStackListener(CreateOrderActivity target) {
        this.target = target;
    }

    @Override
    public final void onBackStackChanged() {
                CreateOrderActivity createOrderActivity = (CreateOrderActivity) this.target;
                Intrinsics.checkNotNullParameter(createOrderActivity, "this$0");
                createOrderActivity.getPresenter().refreshCalendarState();
    }
}
