/*
 * Builds CreateOrderLogisticsModel instances for the saved-state view model machinery. Each create
 * call resolves every provider in the dependencies holder and returns a new model, inserting the
 * given SavedStateHandle between the CalendarHelper and StateLiveDataFactory arguments. The static
 * create wraps one factory in a dagger InstanceFactory, so each get of that provider returns that
 * same factory object.
 */
package app.createorder.logistics;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LogisticsViewModelFactory implements CreateOrderLogisticsModel.Factory {

    public final LogisticsViewModelDependencies dependencies;

    public LogisticsViewModelFactory(LogisticsViewModelDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static Provider<CreateOrderLogisticsModel.Factory> create(LogisticsViewModelDependencies dependencies) {
        LogisticsViewModelFactory factory = new LogisticsViewModelFactory(dependencies);
        return InstanceFactory.create(factory);
    }

    @Override
    public CreateOrderLogisticsModel create(SavedStateHandle handle) {
        LogisticsViewModelDependencies deps = this.dependencies;
        // Argument order must match the model constructor exactly.
        CreateOrderLogisticsModel model = new CreateOrderLogisticsModel(
                deps.appDispatchersProvider.get(),
                deps.jobSiteRepositoryProvider.get(),
                deps.historyDatabaseProvider.get(),
                deps.addressRepositoryProvider.get(),
                deps.stringsProvider.get(),
                deps.isEditProvider.get(),
                deps.orderSettingsProvider.get(),
                deps.taxSettingsProvider.get(),
                deps.pricingProvider.get(),
                deps.locationProvider.get(),
                handle,
                deps.jobSiteProvider.get()
        );
        return model;
    }
}
