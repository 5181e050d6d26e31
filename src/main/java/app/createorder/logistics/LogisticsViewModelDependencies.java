/*
 * Holds eleven dependency providers without resolving any of them, so nothing is fetched until a
 * model is built. LogisticsViewModelFactory reads every field and calls get() on each provider
 * once per model it creates. The field names do not always match the provided types, so rely on
 * the generic types and the constructor argument positions when wiring.
 */
package app.createorder.logistics;

import app.calendar.presenter.CalendarHelper;

import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;

import network.AppDispatchers;
import network.StateLiveDataFactory;

import javax.inject.Provider;

import com.google.gson.Gson;
import app.order.create.CreateOrderViewModel;
import app.preferences.PreferencesStore;
import site.SiteRepository;
import app.activity.StringProvider;
import app.user.UserRepository;

public final class LogisticsViewModelDependencies {

    public final Provider<AppDispatchers> appDispatchersProvider;
    /**
     * Provides a Gson instance, passed as the model's second argument.
     */
    public final Provider<Gson> jobSiteRepositoryProvider;
    public final Provider<HistoryDatabase> historyDatabaseProvider;
    /**
     * Provides a UserRepository, passed as the fourth argument.
     */
    public final Provider<UserRepository> addressRepositoryProvider;
    public final Provider<StringProvider> stringsProvider;
    /**
     * Boolean provider whose value becomes the model's sixth argument.
     */
    public final Provider<Boolean> isEditProvider;
    /**
     * Provides a SiteRepository, passed as the seventh argument.
     */
    public final Provider<SiteRepository> orderSettingsProvider;
    /**
     * Provides a PreferencesStore, passed as the eighth argument.
     */
    public final Provider<PreferencesStore> taxSettingsProvider;
    /**
     * Provides the shared CreateOrderViewModel, passed as the ninth argument.
     */
    public final Provider<CreateOrderViewModel> pricingProvider;
    /**
     * Provides a CalendarHelper, passed as the tenth argument, just before the SavedStateHandle.
     */
    public final Provider<CalendarHelper> locationProvider;
    /**
     * Provides a StateLiveDataFactory, passed last, after the SavedStateHandle.
     */
    public final Provider<StateLiveDataFactory> jobSiteProvider;

    public LogisticsViewModelDependencies(
            Provider<AppDispatchers> appDispatchersProvider,
            Provider<Gson> jobSiteRepositoryProvider,
            Provider<HistoryDatabase> historyDatabaseProvider,
            Provider<UserRepository> addressRepositoryProvider,
            Provider<StringProvider> stringsProvider,
            Provider<Boolean> isEditProvider,
            Provider<SiteRepository> orderSettingsProvider,
            Provider<PreferencesStore> taxSettingsProvider,
            Provider<CreateOrderViewModel> pricingProvider,
            Provider<CalendarHelper> locationProvider,
            Provider<StateLiveDataFactory> jobSiteProvider
    ) {
        this.appDispatchersProvider = appDispatchersProvider;
        this.jobSiteRepositoryProvider = jobSiteRepositoryProvider;
        this.historyDatabaseProvider = historyDatabaseProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.stringsProvider = stringsProvider;
        this.isEditProvider = isEditProvider;
        this.orderSettingsProvider = orderSettingsProvider;
        this.taxSettingsProvider = taxSettingsProvider;
        this.pricingProvider = pricingProvider;
        this.locationProvider = locationProvider;
        this.jobSiteProvider = jobSiteProvider;
    }

    /**
     * Static entry point equivalent to the constructor, with identical parameter order.
     */
    public static LogisticsViewModelDependencies create(
            Provider<AppDispatchers> appDispatchersProvider,
            Provider<Gson> jobSiteRepositoryProvider,
            Provider<HistoryDatabase> historyDatabaseProvider,
            Provider<UserRepository> addressRepositoryProvider,
            Provider<StringProvider> stringsProvider,
            Provider<Boolean> isEditProvider,
            Provider<SiteRepository> orderSettingsProvider,
            Provider<PreferencesStore> taxSettingsProvider,
            Provider<CreateOrderViewModel> pricingProvider,
            Provider<CalendarHelper> locationProvider,
            Provider<StateLiveDataFactory> jobSiteProvider
    ) {
        return new LogisticsViewModelDependencies(
                appDispatchersProvider,
                jobSiteRepositoryProvider,
                historyDatabaseProvider,
                addressRepositoryProvider,
                stringsProvider,
                isEditProvider,
                orderSettingsProvider,
                taxSettingsProvider,
                pricingProvider,
                locationProvider,
                jobSiteProvider
        );
    }

}
