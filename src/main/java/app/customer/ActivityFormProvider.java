/*
 * Supplies a view model to the injection graph. Each get call pulls a BaseActivity and a
 * ProviderViewModelFactory from the two injected providers. It hands both to
 * ViewModelCreator.createViewModel along with the UserConfigModel class and returns the result
 * cast to UserConfigViewModel.
 */
package app.customer;

import app.activity.BaseActivity;
import app.customer.config.UserConfigModel;
import app.customer.config.UserConfigViewModel;
import app.di3.ProviderViewModelFactory;
import app.module.ViewModelCreator;
import javax.inject.Provider;

public final class ActivityFormProvider implements Provider {
    public final Provider<BaseActivity> activityProvider;
    public final Provider<ProviderViewModelFactory<UserConfigModel>> factoryProvider;

    public ActivityFormProvider(Provider<BaseActivity> activityProvider, Provider<ProviderViewModelFactory<UserConfigModel>> factoryProvider) {
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        // Both providers are asked again on every call, so their own scoping decides whether the
        // activity and factory are shared between view models.
        BaseActivity activity = activityProvider.get();
        ProviderViewModelFactory<UserConfigModel> factory = factoryProvider.get();
        return (UserConfigViewModel) ViewModelCreator.createViewModel(activity, "activity", factory, "factory", activity, factory, UserConfigModel.class);
    }

}
