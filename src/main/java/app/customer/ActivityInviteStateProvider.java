/*
 * Works like the form provider but for adding users. Each get call fetches the activity and a
 * ProviderViewModelFactory of AddUserModel, asks ViewModelCreator for a view model keyed to
 * AddUserModel, and returns it typed as InviteStateHolder.
 */
package app.customer;

import app.activity.BaseActivity;
import app.di3.ProviderViewModelFactory;
import app.module.ViewModelCreator;
import javax.inject.Provider;

public final class ActivityInviteStateProvider implements Provider {
    public final Provider<BaseActivity> activityProvider;
    public final Provider<ProviderViewModelFactory<AddUserModel>> factoryProvider;

    public ActivityInviteStateProvider(Provider<BaseActivity> activityProvider, Provider<ProviderViewModelFactory<AddUserModel>> factoryProvider) {
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        BaseActivity activity = activityProvider.get();
        ProviderViewModelFactory<AddUserModel> factory = factoryProvider.get();
        // The cast throws ClassCastException if the created object does not implement
        // InviteStateHolder.
        return (InviteStateHolder) ViewModelCreator.createViewModel(activity, "activity", factory, "factory", activity, factory, AddUserModel.class);
    }

}
