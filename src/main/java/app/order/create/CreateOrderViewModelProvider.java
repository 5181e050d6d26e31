package app.order.create;

import androidx.lifecycle.u0_2;

import app.activity.BaseActivity;

import app.di3.SavedStateViewModelFactory;

/**
 * Supplies the create-order model for an activity, built through the saved-state factory that
 * wraps the injected model factory.
 */
public final class CreateOrderViewModelProvider implements bu.a_2<CreateOrderViewModel> {

    public final bu.a_2<BaseActivity> activityProvider;

    public final bu.a_2<CreateOrderModel.ModelFactory> factoryProvider;

    public CreateOrderViewModelProvider(bu.a_2<BaseActivity> activityProvider, bu.a_2<CreateOrderModel.ModelFactory> factoryProvider) {
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
    }

    public static CreateOrderViewModel createOrderViewModel(
            BaseActivity activity,
            CreateOrderModel.ModelFactory factory
    ) {
        xo.c_2.e(activity, "activity");
        xo.c_2.e(factory, "factory");
        // The mask 4 leaves the third argument at its default
        SavedStateViewModelFactory viewModelFactory = new SavedStateViewModelFactory<>(factory, activity, null, 4);
        // The model is requested as CreateOrderModel and handed back as CreateOrderViewModel, so
        // that class must keep implementing this interface.
        return new u0_2(activity, viewModelFactory).a(CreateOrderModel.class);
    }

    @Override
    public CreateOrderViewModel get() {
        return createOrderViewModel(activityProvider.get(), factoryProvider.get());
    }
}
