/*
 * Supplies the create-order view model scoped to the activity. get pulls the activity and the
 * factory and hands them to createOrderViewModel. That method wraps the factory in a
 * SavedStateViewModelFactory and asks an activity-level ViewModelProvider for CreateOrderModel.
 */
package app.order.create;

import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;

import app.di3.SavedStateViewModelFactory;

public final class CreateOrderViewModelProvider implements javax.inject.Provider<CreateOrderViewModel> {

    public final javax.inject.Provider<BaseActivity> activityProvider;

    public final javax.inject.Provider<CreateOrderModel.ModelFactory> factoryProvider;

    public CreateOrderViewModelProvider(javax.inject.Provider<BaseActivity> activityProvider, javax.inject.Provider<CreateOrderModel.ModelFactory> factoryProvider) {
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
    }

    public static CreateOrderViewModel createOrderViewModel(
            BaseActivity activity,
            CreateOrderModel.ModelFactory factory
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        // The mask 4 leaves the third argument at its default
        SavedStateViewModelFactory viewModelFactory = new SavedStateViewModelFactory<>(factory, activity, null, 4);
        // ViewModelProvider returns the instance already held in the activity's store for this
        // class. The factory therefore runs only when none exists yet, and every caller passing
        // the same activity shares one model.
        return new ViewModelProvider(activity, viewModelFactory).get(CreateOrderModel.class);
    }

    @Override
    public CreateOrderViewModel get() {
        return createOrderViewModel(activityProvider.get(), factoryProvider.get());
    }
}
