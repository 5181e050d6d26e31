/*
 * A javax.inject provider that builds a DefaultAuthenticationHelper from fifteen injected
 * providers. The constructor only stores the providers; none is resolved until get(). get() calls
 * each provider once and passes the results positionally. A new helper is created on every get(),
 * and whether its dependencies are shared between helpers depends on each provider.
 */
package app.device3;

import app.analytics.AnalyticsBase;
import app.auth.AuthComponents;
import app.helper.AppHelperHolder;
import app.injection.AppInitializer;
import app.preferences.PreferencesStore;
import app.user.UserRepository;
import app.vehicle.OwnVehicleState;
import app.vehicle.VehicleViewModel;
import network.AppDispatchers;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import site.PlantViewModel;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() returns Object and callers must cast the result.
 */
public final class DeviceRepositoryFactory implements Provider {
    /**
     * The provider fields are read only in get() and are never reassigned.
     */
    public final Provider<AppEnvironment> sessionProvider;

    public final Provider<DeviceNameProvider> userProvider;

    public final Provider<AuthComponents> registrationRepositoryProvider;

    public final Provider<UserRepository> userSettingsProvider;

    public final Provider<PreferencesStore> preferencesProvider;

    public final Provider<DeviceManager> deviceManagerProvider;

    public final Provider<VehicleViewModel> profileStoreProvider;

    public final Provider<OwnVehicleState> accountStoreProvider;

    public final Provider<PlantViewModel> notificationsProvider;

    public final Provider<AnalyticsBase> cacheStoreProvider;

    public final Provider<FirebaseTokenUpdater> sessionManagerProvider;

    public final Provider<FirebaseCrashlytics> analyticsProvider;

    public final Provider<AppDispatchers> coroutineHelperProvider;

    public final Provider<AppInitializer> locationProvider;

    public final Provider<AppHelperHolder> loggerProvider;

    /**
     * Stores the providers without calling them or checking them for null, so a null provider
     * fails with a NullPointerException only when get() runs.
     */
    public DeviceRepositoryFactory(Provider<AppEnvironment> sessionProvider, Provider<DeviceNameProvider> userProvider, Provider<AuthComponents> registrationRepositoryProvider, Provider<UserRepository> userSettingsProvider, Provider<PreferencesStore> preferencesProvider, Provider<DeviceManager> deviceManagerProvider, Provider<VehicleViewModel> profileStoreProvider, Provider<OwnVehicleState> accountStoreProvider, Provider<PlantViewModel> notificationsProvider, Provider<AnalyticsBase> cacheStoreProvider, Provider<FirebaseTokenUpdater> sessionManagerProvider, Provider<FirebaseCrashlytics> analyticsProvider, Provider<AppDispatchers> coroutineHelperProvider, Provider<AppInitializer> locationProvider, Provider<AppHelperHolder> loggerProvider) {
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.registrationRepositoryProvider = registrationRepositoryProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.profileStoreProvider = profileStoreProvider;
        this.accountStoreProvider = accountStoreProvider;
        this.notificationsProvider = notificationsProvider;
        this.cacheStoreProvider = cacheStoreProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.coroutineHelperProvider = coroutineHelperProvider;
        this.locationProvider = locationProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Arguments follow the field declaration order and must stay aligned with the parameter order
     * of DefaultAuthenticationHelper's constructor. Each call resolves all fifteen providers
     * again, so a provider that creates new instances gives each helper fresh dependencies.
     */
    @Override
    public Object get() {
        return new DefaultAuthenticationHelper(this.sessionProvider.get(), this.userProvider.get(), this.registrationRepositoryProvider.get(), this.userSettingsProvider.get(), this.preferencesProvider.get(), this.deviceManagerProvider.get(), this.profileStoreProvider.get(), this.accountStoreProvider.get(), this.notificationsProvider.get(), this.cacheStoreProvider.get(), this.sessionManagerProvider.get(), this.analyticsProvider.get(), this.coroutineHelperProvider.get(), this.locationProvider.get(), this.loggerProvider.get());
    }
}
