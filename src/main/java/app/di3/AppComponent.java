/*
 * Builds the graph in the constructor and serves it along one path: inject fills BaseApplication,
 * whose DispatchingAndroidInjector matches each created activity, service or fragment by its exact
 * runtime class against injectorFactories and runs that entry's field injection. Activity graphs
 * copy the application map and add or override entries, so a fragment such as
 * BatteryStatusDialogFragment is injected with its own screen's injector. Models shared by a
 * screen go through AndroidX ViewModelProvider: keyed to the activity they are one object for all
 * its fragments, keyed to a fragment they live with it. An activity's injection must run before
 * its fragments', which read fields it sets.
 */
package app.di3;

import android.content.Context;
import com.eltara.k.customer.app.ui.StartActivity;
import app.registration.email.EmailPresenter;
import app.signup.request.SignUpViewModel;
import com.eltara.k.customer.registration.choose.BusinessOrMyselfFragment;
import com.eltara.k.customer.registration.complete.SignUpCompleteFragment;
import com.eltara.k.customer.registration.email.EmailFragment;
import com.eltara.k.customer.registration.name.NameFragment;
import com.eltara.k.customer.registration.postal.PostalCodeFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import inputconfig.InputFieldConfig;
import postalcode.PostalCodePresenter;
import registration.name.NameFragmentPresenter;
import registration.signup.RegistrationViewModelImpl;
import signup.SignUpCompletePresenter;
import signup.choice.BusinessOrMyselfContext;
import android.content.ClipboardManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.activity.BaseActivity;
import app.activity.StringProvider;
import app.battery.BatteryDialogPresenter;
import app.click.LegalAgreementItems;
import app.countries.CountryListSorter;
import app.di.CommonFullScreenWebViewFragmentInjectorFactoryProvider;
import app.di.SignInActivityInjectorFactoryProvider;
import app.di.CustomerLegalAgreementsFragmentInjectorFactoryProvider;
import app.di.HereMapsPolicyFragmentInjectorFactoryProvider;
import app.di.SignUpActivityInjectorFactoryProvider;
import app.di.SignInBatteryStatusDialogFragmentInjectorFactoryProvider;
import app.di.SignInPhoneNumberFragmentInjectorFactoryProvider;
import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;
import signin.coroutines2.SignInPhoneNumberPresenter;
import app.view.MultiTypeHolder;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.CommonFullScreenWebViewFragment;
import com.eltara.k.common.battery.BatteryStatusDialogFragment;
import com.eltara.k.common.legalagreement.ui.AboutFragment;
import com.eltara.k.common.legalagreement.ui.CustomerLegalAgreementsFragment;
import com.eltara.k.common.legalagreement.ui.HereMapsPolicyFragment;
import com.eltara.k.common.signin.SignInActivity;
import com.eltara.k.common.signin.country.CountryPickerFragment;
import com.eltara.k.customer.registration.signup.SignUpActivity;
import countrypicker.CountryPickerPresenter;
import dagger.android.support.DaggerFragment_MembersInjector;
import phoneinput.PhoneInputContract;
import phoneinput.PhoneInputDependencies;
import phoneinput.PhoneInputPresenter;
import phoneinput.PhoneInputViewModelFactoryImpl;
import phoneinput.PhoneInputViewModelProvider;
import presenters.SignUpPresenter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.telephony.TelephonyManager;

import androidx.work.WorkManager;

import app.activity.AppUpdateViewModel;
import app.activity.PreferencesViewModel;
import app.analytics.AnalyticsBase;
import app.auth.AuthApi;
import app.auth.AuthComponents;
import app.battery.PlugSoundPresenter;
import app.battery.SoundPoolFactory;
import app.comments.CommentsStateHelper;
import app.config.CustomerAppConfig;
import app.config.CustomerAppMigrationService;
import app.config.remote.CustomerRemoteConfigDefaults;
import app.config.remote.CustomerRemoteConfigDefaultsProvider;
import app.core.AppInfo;
import app.core4.BaseApplication;
import app.device3.AppEnvironment;
import app.device3.AuthTokenStore;
import app.device3.ConfigLoader;
import app.device3.ContextHolder;
import app.device3.DeviceApi;
import app.device3.DeviceManager;
import app.device3.DeviceNameProvider;
import app.device3.DeviceRepository;
import app.device3.DeviceRepositoryFactory;
import app.device3.FirebaseTokenUpdater;
import app.di.NetworkModule;
import app.di2.RetrofitProvider;
import app.di2.ServicesModule;
import app.dialogs.LoadingAndNetworkErrorHandler;
import app.dialogs.NetworkDialogHelper;
import app.helper.AppHelperHolder;
import app.injection.ApiClientProvider;
import app.injection.AppInitializer;
import app.locale.LocaleInfo;
import app.module.ApiHostAuthInterceptor;
import app.module.AppUpdateInterceptor;
import app.module.AuthHeaderInterceptor;
import app.module.CacheControlInterceptor;
import app.module.ErrorBodyInterceptor;
import app.module.HeaderInterceptor;
import app.module.RequestErrorLiveData;
import app.order.OrderStore;
import app.order.cache.OrderUpdateCache;
import app.order.cache.OrderUpdateScheduler;
import app.payload2.PayloadUploader;
import app.payload2.TicketLiveData;
import app.pour.history.RecentElementsToPourDao;
import app.preferences.PreferencesStore;
import app.user.UserApi;
import app.user.UserDataUploader;
import app.user.UserRepository;
import app.util2.AppVariantChecker;
import app.util2.BatteryStatusProvider;
import app.util2.BaseWorkerFactory;
import app.util2.DialogFactory;
import app.util2.SessionInterceptor;
import app.vehicle.OwnVehicleState;
import app.vehicle.VehicleViewModel;
import app.work.AppWorkerFactory;
import appupdate.AppMigration;
import appupdate.AppMigrationService;
import appupdate.AppUpdateDependencies;
import appupdate.AppUpdateLiveData;
import appupdate.UserDataMigrator;

import analytics.AnalyticsTracker;

import com.eltara.app.common.user.UserDataUploadWorker;
import com.eltara.app.common.user.UserDataUploadWorkerFactory;
import com.eltara.common.payload.PayloadDataUploadWorker;
import com.eltara.common.payload.PayloadDataUploadWorker_Factory;
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import network.AppDispatchers;
import network.AppDispatchersProvider;
import network.LiveDataFactoryProvider;
import network.NetworkStateMonitor;
import network.StateLiveDataFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.threeten.bp.ZoneId;

import remoteconfig.RemoteConfigManager;

import retrofit2.Retrofit;

import site.PlantApi;
import site.PlantViewModel;

import app.company.CompanyApi;
import app.company.CompanyRepository;
import app.vehicle.VehicleApi;
import app.vehicle.OwnVehicleApi;
import app.order.ItemApi;
import app.order.OrderApi;
import app.order.OrderApiMapper;
import app.order.OrderRepository;
import app.order.ProductRepository;
import app.bulkorder.error.ErrorResponseParser;
import app.datetime.ZonedDayBounds;
import app.device3.DeviceInfoHolder;
import app.feedback2.FeedbackConfig;
import app.util2.ServiceImplS;
import app.payload2.PayloadApi;
import app.payload2.PayloadRepository;
import payload.cache.PayloadUpdateDiskCache;
import site.SiteApi;
import site.SiteRepository;

import ui.feedback.PhoneNumberFormatter;
import ui.feedback.SnackbarHelper;
import ui.feedback.SnackbarHelperProvider;

/**
 * The application's dependency graph, written by hand in the shape of a generated dagger-android
 * component: application-wide singletons are DoubleCheck providers built once here, the
 * DispatchingAndroidInjector maps each injectable screen class to its AndroidInjector.Factory
 * (the app/di *FactoryProvider classes or the nested factories below), and each nested
 * subcomponent injects the fields of its screen. The objects themselves come from the merged
 * factories (app.module.ServiceFactory and DependencyFactory, app.device3.ServiceFactory,
 * app.order.ServiceFactory, app.orders.OrderModuleProvider, app.injection.ComponentProvider,
 * app.legal.LegalAgreementsViewModelFactory), each given its providers and a case number.
 */
public final class AppComponent implements ViewModelFactoryBinding {

    /** The version code the start-up migration brings the stored data up to (version 1.106.1089). */
    public static final int VERSION_CODE = 1089;

    /**
     * Handed to the nested factories as the component they inject from, for example to
     * StartActivityInjectorFactory in injectorFactories.
     */
    public final AppComponent self = this;
    /**
     * Read through SingletonProvider with a case number per value, in the constructor and in
     * SignUpActivitySubcomponent, which takes its FirebaseFirestore and FirebaseAuth from it when
     * the registration model is first created.
     */
    public final ApplicationModule applicationModule;
    /**
     * Supplies Gson through SingletonProvider and, through ServicesModule and RetrofitProvider,
     * the HTTP cache, Retrofit and the API interfaces created from that Retrofit.
     */
    public final NetworkModule networkModule;

    // ---- application-wide singletons
    public final Provider<Context> contextProvider;
    /**
     * Not memoized here: like contextProvider and zoneIdProvider, each get() goes back to
     * SingletonProvider; injectBatteryStatusDialog takes one handler per dialog it injects.
     */
    public final Provider<Handler> handlerProvider;
    public final Provider<FirebaseCrashlytics> crashlyticsProvider;
    public final Provider<PhoneNumberUtil> phoneNumberUtilProvider;
    public final Provider<ZoneId> zoneIdProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<AppDispatchers> appDispatchersProvider;
    public final Provider<StateLiveDataFactory> liveDataFactoryProvider;
    public final Provider<PreferencesStore> preferencesStoreProvider;
    public final Provider<AppVariantChecker> appVariantCheckerProvider;
    public final Provider<AppHelperHolder> appHelperHolderProvider;
    public final Provider<LocaleInfo> localeInfoProvider;
    public final Provider<ConnectivityManager> connectivityManagerProvider;
    public final Provider<TelephonyManager> telephonyManagerProvider;
    public final Provider<NetworkStateMonitor> networkStateMonitorProvider;
    public final Provider<AuthTokenStore> authTokenStoreProvider;
    public final Provider<RemoteConfigManager> remoteConfigProvider;
    public final Provider<AppUpdateLiveData> appUpdateLiveDataProvider;
    public final Provider<RequestErrorLiveData> requestErrorLiveDataProvider;
    public final Provider<ApiClientProvider> apiClientProvider;
    public final Provider<Cache> cacheProvider;
    public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;
    public final Provider<CacheControlInterceptor> cacheControlInterceptorProvider;
    public final Provider<HeaderInterceptor> headerInterceptorProvider;
    public final Provider<AppUpdateInterceptor> appUpdateInterceptorProvider;
    public final Provider<ErrorBodyInterceptor> errorBodyInterceptorProvider;
    public final Provider<ApiHostAuthInterceptor> apiHostAuthInterceptorProvider;
    public final Provider<Retrofit> retrofitProvider;
    /**
     * Built once, on first get(), by buildGlideHttpClient, with the same cache instance that
     * RetrofitProvider is given.
     */
    public final Provider<OkHttpClient> glideHttpClientProvider;
    public final Provider<AuthApi> authApiProvider;
    public final Provider<CompanyApi> companyApiProvider;
    public final Provider<DeviceApi> deviceApiProvider;
    public final Provider<PlantApi> plantApiProvider;
    public final Provider<UserApi> userApiProvider;
    public final Provider<VehicleApi> vehicleApiProvider;
    public final Provider<WorkManager> workManagerProvider;
    public final Provider<DeviceManager> deviceManagerProvider;
    public final Provider<AuthComponents> authComponentsProvider;
    public final Provider<UserDataUploader> userDataUploaderProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<CompanyRepository> companyRepositoryProvider;
    public final Provider<VehicleViewModel> vehicleViewModelProvider;
    public final Provider<PlantViewModel> plantViewModelProvider;
    public final Provider<AnalyticsBase> analyticsProvider;
    public final Provider<FirebaseTokenUpdater> firebaseTokenUpdaterProvider;
    public final Provider<CommentsStateHelper> commentsStateHelperProvider;
    public final Provider<HistoryDatabase> historyDatabaseProvider;
    public final Provider<RecentElementsToPourDao> recentElementsToPourDaoProvider;
    public final Provider<AppMigration> appMigrationProvider;
    public final Provider<AppMigrationService> appMigrationServiceProvider;
    public final Provider<OrderStore> orderStoreProvider;
    public final Provider<OrderUpdateCache> orderUpdateCacheProvider;
    public final Provider<OrderUpdateScheduler> orderUpdateSchedulerProvider;
    public final Provider<PayloadUploader> payloadUploaderProvider;
    public final Provider<AppInitializer> appInitializerProvider;
    public final Provider<DeviceRepository> deviceRepositoryProvider;
    public final Provider<BaseWorkerFactory> appWorkerFactoryProvider;
    /**
     * Each get() runs injectorFactories(), so every caller receives its own freshly built map and
     * can extend it without touching anyone else's.
     */
    public final Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;
    /**
     * Memoized StringProvider built from LocaleInfo; the presenters, formatters and models below
     * all receive this one instance.
     */
    public final Provider<app.activity.StringProvider> stringProvider;
    public final Provider<app.session2.UserSession> userSessionProvider;
    public final Provider<app.display.DateTimeFormatter> dateTimeFormatterProvider;
    public final Provider<app.display.QuantityFormatter> quantityFormatterProvider;
    public final Provider<app.display.AddressFormatter> addressFormatterProvider;
    public final Provider<app.display.AddressTextFormatter> addressTextFormatterProvider;
    public final Provider<app.datetime.OrderNumberFormatter> orderNumberFormatterProvider;
    public final Provider<app.datetime.DateFormatter> dateFormatterProvider;
    /**
     * Unscoped: each get() builds a new ErrorResponseParser around the memoized Gson.
     */
    public final Provider<ErrorResponseParser> errorResponseParserProvider;
    // ---- the shared data graph of the order lists, chat, notifications and announcements
    public final Provider<android.app.NotificationManager> notificationManagerProvider;
    /**
     * The memoized ZonedDayBounds for zoneIdProvider's zone; ownVehicleStateProvider builds a
     * separate instance of its own rather than using this one.
     */
    public final Provider<app.datetime.ZonedDayBounds> zonedDayBoundsProvider;
    public final Provider<app.util2.ServiceImplS> serviceImplSProvider;
    public final Provider<app.notifications.NotificationRepository> notificationRepositoryProvider;
    public final Provider<announcement2.AnnouncementRepository> announcementRepositoryProvider;
    public final Provider<statistics.StatisticsRepository> statisticsRepositoryProvider;
    public final Provider<customer.message.OrderMessageRepository> orderMessageRepositoryProvider;
    /**
     * One SeenOrderIds for the app, handed to both order-list data sources, the order collection
     * helper and the create-order summary model.
     */
    public final Provider<app.orders.SeenOrderIds> seenOrderIdsProvider;
    public final Provider<app.spotlight.LocalizedStringResolver> localizedStringResolverProvider;
    public final Provider<app.orders.ui.OrdersScreenDependencies> ordersScreenDependenciesProvider;
    /**
     * Both list providers are built by ComponentProvider with the same arguments and differ only
     * in the case number passed last; neither is wrapped in single().
     */
    public final Provider<app.orders4.OrderListViewModelFactory> currentOrdersDataSourceProvider;
    public final Provider<app.orders3.OrderListViewModelFactory> archivedOrdersDataSourceProvider;
    public final Provider<app.order2.OrderInfoRepository> orderInfoRepositoryProvider;
    public final Provider<app.orders.OrderCollectionHelper> orderCollectionHelperProvider;
    public final Provider<cache.CacheStore> cacheStoreProvider;
    /**
     * These private providers stay null until their accessor method first runs and stores a
     * memoized provider; the constructor's orderRepositoryProvider() call already fills the order
     * API, mapper, site, product and payload repository fields, and deviceRepositoryProvider's
     * arguments fill ownVehicleStateProvider.
     */
    private Provider<app.display.OrderFormatter> orderFormatterProvider;
    private Provider<app.display.MixDisplayHelper> mixDisplayHelperProvider;
    private Provider<PayloadUpdateDiskCache> payloadUpdateDiskCacheProvider;
    private Provider<TicketLiveData> ticketLiveDataProvider;
    private Provider<PayloadApi> payloadApiProvider;
    private Provider<OwnVehicleState> ownVehicleStateProvider;
    private Provider<PayloadRepository> payloadRepositoryProvider;
    private Provider<SiteRepository> siteRepositoryProvider;
    private Provider<ProductRepository> productRepositoryProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<OrderApi> orderApiProvider;
    private Provider<OrderApiMapper> orderApiMapperProvider;

    /**
     * Assigns every final provider in dependency order; the private lazily filled providers and
     * the per-screen objects are created later, on request.
     */
    public AppComponent(ApplicationModule applicationModule, NetworkModule networkModule) {
        this.applicationModule = applicationModule;
        this.networkModule = networkModule;

        // contextProvider, handlerProvider and zoneIdProvider are left unwrapped, so each get()
        // calls SingletonProvider again instead of returning a stored value.
        contextProvider = new SingletonProvider(applicationModule, 1);
        handlerProvider = new SingletonProvider(applicationModule, 0);
        // single() memoizes the first value produced; wrapping a second, fresh factory would give
        // a second instance, so code that needs the shared object has to go through these fields.
        crashlyticsProvider = single(new SingletonProvider(applicationModule, 3));
        phoneNumberUtilProvider = single(new SingletonProvider(applicationModule, 5));
        zoneIdProvider = new SingletonProvider(applicationModule, 6);
        // The one Gson instance, reused by PreferencesStore, Retrofit, the error-body interceptor,
        // the error parsers and the create-order and logistics dependencies.
        gsonProvider = single(new SingletonProvider(networkModule));
        appDispatchersProvider = single(AppDispatchersProvider.InstanceHolder.INSTANCE);
        liveDataFactoryProvider = single(LiveDataFactoryProvider.InstanceHolder.INSTANCE);
        // Lambdas read the fields they name at get() time, while factories handed a field as an
        // argument capture its current value; that is why every factory argument is assigned on an
        // earlier line.
        preferencesStoreProvider = single(
                () -> new PreferencesStore(contextProvider.get(), new CustomerAppConfig(), gsonProvider.get()));
        // Captured as an argument on the next line, so appVariantCheckerProvider has to hold its
        // memoized provider by then.
        appVariantCheckerProvider = single(new app.module.ServiceFactory(contextProvider, 11));
        appHelperHolderProvider = single(new app.module.ServiceFactory(appVariantCheckerProvider, 12));
        // LocaleInfo takes the context and the helper holder providers, both assigned just above.
        localeInfoProvider = single(new app.module.DependencyFactory(contextProvider, appHelperHolderProvider, 2));
        // System service providers are not memoized; each get() goes through SystemServiceProvider
        // with the context provider.
        connectivityManagerProvider = new SystemServiceProvider(applicationModule, contextProvider, 2);
        telephonyManagerProvider = new SystemServiceProvider(applicationModule, contextProvider, 4);
        // Built on first get(), which also resolves the connectivity and telephony managers,
        // dispatchers, context and live-data factory; base activities, presenters and the payload
        // uploader all share this monitor.
        networkStateMonitorProvider = single(() -> new NetworkStateMonitor(connectivityManagerProvider.get(),
                telephonyManagerProvider.get(), appDispatchersProvider.get(), contextProvider.get(), liveDataFactoryProvider.get()));
        // The token store sits on the memoized PreferencesStore; the auth-header and API-host
        // interceptors below both take it.
        authTokenStoreProvider = single(new app.module.ServiceFactory(preferencesStoreProvider, 13));
        // The remote-config defaults object is memoized; both HTTP clients read their network
        // timeout from it, and every BaseActivity receives it with its update dependencies.
        remoteConfigProvider = single(() -> new CustomerRemoteConfigDefaults(new CustomerRemoteConfigDefaultsProvider()));
        // The interceptors and every BaseActivity's AppUpdateViewModelFactory hold these same two
        // live-data objects, since both are memoized.
        appUpdateLiveDataProvider = single(AppUpdateLiveData::new);
        requestErrorLiveDataProvider = single(RequestErrorLiveData::new);
        // The bug-reporting SDK's network logger is not part of this build: no extra interceptor.
        apiClientProvider = () -> () -> null;
        // The HTTP cache, memoized, handed to RetrofitProvider and to buildGlideHttpClient so both
        // clients use one cache object.
        cacheProvider = single(new ServicesModule(networkModule, contextProvider, 1));
        // The interceptor providers stay unscoped: each get() makes a new interceptor, and
        // buildGlideHttpClient takes its own instances from the API-host and cache-control ones.
        authHeaderInterceptorProvider = new app.module.ServiceFactory(authTokenStoreProvider, 0);
        cacheControlInterceptorProvider = new app.module.ServiceFactory(networkStateMonitorProvider, 1);
        // HeaderInterceptor is built with the context and a new AppInfo on each get().
        headerInterceptorProvider = new app.module.DependencyFactory(contextProvider, AppInfo::new, 1);
        appUpdateInterceptorProvider = new app.module.ServiceFactory(appUpdateLiveDataProvider, 3);
        errorBodyInterceptorProvider = new app.module.DependencyFactory(gsonProvider, requestErrorLiveDataProvider, 0);
        apiHostAuthInterceptorProvider = new app.module.ServiceFactory(authTokenStoreProvider, 2);
        // Retrofit is built once, on first get(), from these providers; every API interface below
        // is created from this one instance.
        retrofitProvider = single(new RetrofitProvider(networkModule, gsonProvider, cacheProvider,
                remoteConfigProvider, authHeaderInterceptorProvider, cacheControlInterceptorProvider,
                headerInterceptorProvider, appUpdateInterceptorProvider, apiClientProvider,
                errorBodyInterceptorProvider));
        // The method reference defers buildGlideHttpClient until the first get(), and single()
        // keeps the client it returns.
        glideHttpClientProvider = single(this::buildGlideHttpClient);
        // Each ServicesModule case yields one API interface from the memoized Retrofit, and
        // single() keeps that interface.
        authApiProvider = single(new ServicesModule(networkModule, retrofitProvider, 0));
        companyApiProvider = single(new ServicesModule(networkModule, retrofitProvider, 2));
        deviceApiProvider = single(new ServicesModule(networkModule, retrofitProvider, 3));
        plantApiProvider = single(new ServicesModule(networkModule, retrofitProvider, 8));
        userApiProvider = single(new ServicesModule(networkModule, retrofitProvider, 11));
        vehicleApiProvider = single(new ServicesModule(networkModule, retrofitProvider, 12));
        // WorkManager takes its configuration (the app's worker factory) from the Application,
        // a Configuration.Provider, when it is first asked for.
        workManagerProvider = single(() -> WorkManager.getInstance(contextProvider.get()));
        // DeviceManager combines the device API, preferences, live-data factory and dispatchers;
        // memoized, and shared by the token updater, device repository and legal agreements model.
        deviceManagerProvider = single(new app.device3.ServiceFactory(deviceApiProvider,
                preferencesStoreProvider, liveDataFactoryProvider, appDispatchersProvider, 0));
        // Built on first get() from the token store, auth API and dispatchers; only
        // deviceRepositoryProvider receives it here.
        authComponentsProvider = single(() -> new AuthComponents(authTokenStoreProvider.get(),
                authApiProvider.get(), appDispatchersProvider.get()));
        // The uploader's first get() resolves WorkManager through workManagerProvider.
        userDataUploaderProvider = single(() -> new UserDataUploader(userApiProvider.get(),
                appDispatchersProvider.get(), workManagerProvider.get()));
        // UserRepository depends on the uploader, so building the repository also builds the
        // uploader and looks up WorkManager.
        userRepositoryProvider = single(() -> new UserRepository(userDataUploaderProvider.get(),
                preferencesStoreProvider.get(), userApiProvider.get(), appDispatchersProvider.get(),
                liveDataFactoryProvider.get()));
        // The company repository is assigned before the plant view model and site repository,
        // which take its provider as an argument.
        companyRepositoryProvider = single(() -> new CompanyRepository(companyApiProvider.get(),
                appDispatchersProvider.get(), liveDataFactoryProvider.get()));
        vehicleViewModelProvider = single(() -> new VehicleViewModel(vehicleApiProvider.get(),
                appDispatchersProvider.get(), liveDataFactoryProvider.get()));
        // device3 ServiceFactory case 6 combines the company repository, plant API, dispatchers
        // and live-data factory; memoized.
        plantViewModelProvider = single(new app.device3.ServiceFactory(companyRepositoryProvider,
                plantApiProvider, appDispatchersProvider, liveDataFactoryProvider, 6));
        // One AnalyticsTracker-built AnalyticsBase; presenters cast it back to AnalyticsTracker
        // where they need that type.
        analyticsProvider = single(AnalyticsTracker::new);
        // The token updater sits on the device manager and preferences; the migration service and
        // device repository both take this one instance.
        firebaseTokenUpdaterProvider = single(new app.module.DependencyFactory(deviceManagerProvider,
                preferencesStoreProvider, 3));
        // One CommentsStateHelper, shared by the payload uploader, base activities, the payload
        // worker and the ticket comments screens.
        commentsStateHelperProvider = single(new app.module.ServiceFactory(liveDataFactoryProvider, 18));
        // The database is memoized; the notification, announcement, chat and create-order
        // providers ask it for a DAO each time they build their object.
        historyDatabaseProvider = single((Provider<HistoryDatabase>) new app.di.AddressHistoryDatabaseProvider(contextProvider));
        // Not memoized: each get() asks HistoryDaoProvider for the DAO of the one memoized
        // database.
        recentElementsToPourDaoProvider = new app.order.create.HistoryDaoProvider(historyDatabaseProvider);
        // The migration is memoized but only built when something gets it, here through the lazy
        // in appMigrationServiceProvider.
        appMigrationProvider = single(new app.device3.ServiceFactory(contextProvider,
                preferencesStoreProvider, recentElementsToPourDaoProvider, appDispatchersProvider, 9));
        // Unscoped: application injection takes one new UserDataMigrator; DoubleCheck.lazy defers
        // building AppMigration until the migrator first asks for it, and the migrator receives
        // VERSION_CODE.
        appMigrationServiceProvider = () -> new UserDataMigrator(preferencesStoreProvider.get(),
                DoubleCheck.lazy(appMigrationProvider), firebaseTokenUpdaterProvider.get(), VERSION_CODE);
        // The one OrderStore, shared by the scheduler, the worker factory, the order repository
        // and StartActivity.
        orderStoreProvider = single(OrderStore::new);
        orderUpdateCacheProvider = single(new app.module.ServiceFactory(preferencesStoreProvider, 28));
        // The scheduler takes the order update cache, order store, variant checker and
        // WorkManager, all assigned above as arguments.
        orderUpdateSchedulerProvider = single(new app.device3.ServiceFactory(
                orderUpdateCacheProvider, orderStoreProvider,
                appVariantCheckerProvider, workManagerProvider, 2));
        // payloadUpdateDiskCache() and ticketLiveData() run only on the first get(), which is also
        // when their own memoized providers are created and stored.
        payloadUploaderProvider = single(() -> new PayloadUploader(payloadUpdateDiskCache(),
                ticketLiveData(), commentsStateHelperProvider.get(), networkStateMonitorProvider.get(),
                appVariantCheckerProvider.get(), workManagerProvider.get()));
        // buildAppInitializer runs on first get(); the application, every BaseActivity, the About
        // screen and the order-list presenters receive this same AppInitializer.
        appInitializerProvider = single(this::buildAppInitializer);
        // ownVehicleStateProvider() is called here, during construction, so that field is filled
        // now; the ContextHolder and ConfigLoader are combined through DependencyFactory case 4.
        deviceRepositoryProvider = single(new DeviceRepositoryFactory(
                new app.module.DependencyFactory(() -> new ContextHolder(contextProvider.get()), ConfigLoader::new, 4),
                DeviceNameProvider::new, authComponentsProvider, userRepositoryProvider,
                preferencesStoreProvider, deviceManagerProvider, vehicleViewModelProvider, ownVehicleStateProvider(),
                plantViewModelProvider, analyticsProvider, firebaseTokenUpdaterProvider, crashlyticsProvider,
                appDispatchersProvider, appInitializerProvider, appHelperHolderProvider));
        // The two worker dependency objects are resolved when the factory is first built; the
        // method references keep the disk cache and ticket live data the same ones PayloadUploader
        // holds.
        appWorkerFactoryProvider = single(() -> new AppWorkerFactory(
                (UserDataUploadWorker.Dependencies) new UserDataUploadWorkerFactory(preferencesStoreProvider, userApiProvider).get(),
                (PayloadDataUploadWorker.PayloadDependencies) new PayloadDataUploadWorker_Factory(
                        this::payloadUpdateDiskCache, payloadApiProvider(), this::ticketLiveData,
                        commentsStateHelperProvider).get(),
                orderUpdateCacheProvider, this.orderApiProvider(), this.orderApiMapperProvider(), orderStoreProvider));
        // StringProvider from ServiceFactory case 5 over LocaleInfo, memoized.
        stringProvider = single(new app.module.ServiceFactory(localeInfoProvider, 5));
        // The user session comes from the user repository through ServiceFactory case 15,
        // memoized.
        userSessionProvider = single(new app.module.ServiceFactory(userRepositoryProvider, 15));
        // The formatter receives userSessionProvider itself, not a session, so the session is only
        // resolved when the formatter asks for it.
        dateTimeFormatterProvider = single(() -> new app.display.DateTimeFormatter(stringProvider.get(),
                localeInfoProvider.get(), userSessionProvider));
        // The quantity formatter takes the strings and locale providers; memoized.
        quantityFormatterProvider = single(app.module.DependencyFactory.createQuantityFormatterFactory(stringProvider,
                localeInfoProvider));
        addressFormatterProvider = single(new app.module.ServiceFactory(stringProvider, 17));
        // The text formatter wraps the memoized address formatter, so both share one
        // AddressFormatter.
        addressTextFormatterProvider = single(() -> new app.display.AddressTextFormatter(
                addressFormatterProvider.get(), stringProvider.get(), appVariantCheckerProvider.get()));
        orderNumberFormatterProvider = single(new app.module.ServiceFactory(stringProvider, 7));
        dateFormatterProvider = single(new app.module.ServiceFactory(localeInfoProvider, 6));
        // Unscoped; orderRepositoryProvider builds its own parser provider with the same factory
        // and case number, so the repository's parser is a separate object from those handed out
        // here.
        errorResponseParserProvider = new app.module.ServiceFactory(gsonProvider, 16);
        // Not memoized: each get() asks the application context for the system notification
        // service.
        notificationManagerProvider = () -> (android.app.NotificationManager) contextProvider.get()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // ServiceFactory case 8 over zoneIdProvider, memoized here.
        zonedDayBoundsProvider = single(new app.module.ServiceFactory(zoneIdProvider, 8));
        // One ServiceImplS for the app, shared by notifications, order formatting, the app
        // initializer and the comments presenter.
        serviceImplSProvider = single(app.util2.ServiceImplS::new);
        // The notification repository takes the in-app notification DAO from the memoized database
        // when it is first built.
        notificationRepositoryProvider = single(() -> new app.notifications.NotificationRepository(
                appDispatchersProvider.get(), historyDatabaseProvider.get().getInAppNotificationDao(),
                notificationManagerProvider.get(), preferencesStoreProvider.get(), serviceImplSProvider.get()));
        // The inline provider creates the announcement API from Retrofit only when the repository
        // is first built; single() then keeps the repository.
        announcementRepositoryProvider = single(new app.device3.ServiceFactory(
                () -> retrofitProvider.get().create(announcement2.AnnouncementApi.class), appDispatchersProvider,
                () -> historyDatabaseProvider.get().getDeletedAnnouncementDao(), liveDataFactoryProvider, 8));
        // The statistics service is created from Retrofit inside the lambda, so only on the
        // repository's first get().
        statisticsRepositoryProvider = single(() -> new statistics.StatisticsRepository(
                retrofitProvider.get().create(statistics.StatisticsService.class), appDispatchersProvider.get(),
                liveDataFactoryProvider.get()));
        // The DAO providers here ask the database on each of their get()s, but single() means the
        // chat repository itself is built once.
        orderMessageRepositoryProvider = single(new app.order.ServiceFactory(
                () -> retrofitProvider.get().create(customer.message.OrderChatApi.class), notificationRepositoryProvider,
                () -> historyDatabaseProvider.get().getInAppNotificationDao(), notificationManagerProvider,
                userRepositoryProvider, analyticsProvider,
                () -> historyDatabaseProvider.get().getOrderMetaDataDao(), appDispatchersProvider,
                preferencesStoreProvider, zoneIdProvider, liveDataFactoryProvider, 2));
        // SeenOrderIds built with its no-argument constructor on first get().
        seenOrderIdsProvider = single(app.orders.SeenOrderIds::new);
        // DependencyFactory case 16 with the context and date-time formatter; memoized.
        localizedStringResolverProvider = single(new app.module.DependencyFactory(contextProvider,
                dateTimeFormatterProvider, 16));
        // Built on first get(): the OrderModuleProvider's collection dependencies are resolved
        // right away with get(), and orderFormatterProvider(), mixDisplayHelperProvider() and
        // siteRepositoryProvider() fill their lazy fields if still empty.
        ordersScreenDependenciesProvider = single(() -> new app.orders.ui.OrdersScreenDependencies(
                dateFormatterProvider.get(),
                (app.orders.OrderCollectionDependencies) new app.orders.OrderModuleProvider(orderFormatterProvider(),
                        orderNumberFormatterProvider, addressTextFormatterProvider,
                        dateTimeFormatterProvider, mixDisplayHelperProvider(), stringProvider,
                        new app.module.DependencyFactory(orderFormatterProvider(), stringProvider, 20),
                        statisticsRepositoryProvider, 0).get(),
                dateTimeFormatterProvider.get(), siteRepositoryProvider().get(), announcementRepositoryProvider.get(),
                localizedStringResolverProvider.get()));
        // Not wrapped in single(): what ComponentProvider returns per get() is what callers
        // receive; orderRepositoryProvider() is called now, during construction.
        currentOrdersDataSourceProvider = new app.injection.ComponentProvider(
                appDispatchersProvider, orderRepositoryProvider(), orderMessageRepositoryProvider,
                notificationRepositoryProvider, ordersScreenDependenciesProvider,
                userRepositoryProvider, announcementRepositoryProvider, zonedDayBoundsProvider,
                dateTimeFormatterProvider, seenOrderIdsProvider, statisticsRepositoryProvider,
                liveDataFactoryProvider, 2);
        // Same arguments as the list provider above except the final case number.
        archivedOrdersDataSourceProvider = new app.injection.ComponentProvider(
                appDispatchersProvider, orderRepositoryProvider(), orderMessageRepositoryProvider,
                notificationRepositoryProvider, ordersScreenDependenciesProvider,
                userRepositoryProvider, announcementRepositoryProvider, zonedDayBoundsProvider,
                dateTimeFormatterProvider, seenOrderIdsProvider, statisticsRepositoryProvider,
                liveDataFactoryProvider, 3);
        // The bulk-order info API comes from a fresh ServicesModule each time this lambda runs,
        // which single() limits to once.
        orderInfoRepositoryProvider = single(() -> new app.order2.OrderInfoRepository(
                (app.order2.BulkOrderInfoApi) new ServicesModule(networkModule, retrofitProvider, 4).get(),
                appDispatchersProvider.get(), errorResponseParserProvider.get()));
        // The ascending and descending queries receive identical inputs; the helper combines both
        // list providers' values, both queries, dispatchers and the seen-order ids.
        orderCollectionHelperProvider = single(() -> new app.orders.OrderCollectionHelper(
                currentOrdersDataSourceProvider.get(), archivedOrdersDataSourceProvider.get(),
                new app.orders.AscendingOrderQuery(zonedDayBoundsProvider.get(), userRepositoryProvider.get(),
                        orderInfoRepositoryProvider.get(), appDispatchersProvider.get(), liveDataFactoryProvider.get()),
                new app.orders.DescendingOrderQuery(zonedDayBoundsProvider.get(), userRepositoryProvider.get(),
                        orderInfoRepositoryProvider.get(), appDispatchersProvider.get(), liveDataFactoryProvider.get()),
                appDispatchersProvider.get(), seenOrderIdsProvider.get()));
        // The CacheStore is memoized and built from the live-data factory alone.
        cacheStoreProvider = single(() -> new cache.CacheStore(liveDataFactoryProvider.get()));
        // Assigned last; as a method reference it builds a new map on each get(), so nothing in
        // the map is cached between lookups.
        injectorFactoriesProvider = this::injectorFactories;
    }

    /** The view model factory around a provider (the merged factory's id 4). */
    @SuppressWarnings("unchecked")
    static <VM extends androidx.lifecycle.ViewModel> ProviderViewModelFactory<VM> viewModelFactory(Provider<VM> provider) {
        // The cast is unchecked: the caller's VM type is trusted, and a mismatch shows up as a
        // ClassCastException where the created model is used.
        return (ProviderViewModelFactory<VM>) app.module.ServiceFactory.viewModelFactory(provider).get();
    }

    /** A provider that builds its value once (a dagger singleton). */
    private static <T> Provider<T> single(Provider<T> provider) {
        // DoubleCheck memoizes with double-checked locking, so concurrent first calls still build
        // one value, and wrapping a provider that is already a DoubleCheck returns it unchanged.
        return DoubleCheck.provider(provider);
    }

    // ---- the application

    @Override
    public void inject(BaseApplication application) {
        application.dispatchingAndroidInjector = DoubleCheck.lazy(glideHttpClientProvider);
        // A new DispatchingAndroidInjector over a freshly built map; BaseApplication injects
        // activities and services whose class is a key there.
        application.androidInjector = dispatchingAndroidInjector();
        application.coroutineHelper = appDispatchersProvider.get();
        application.preferencesManager = preferencesStoreProvider.get();
        application.localeProvider = localeInfoProvider.get();
        // The application keeps one UserDataMigrator, a new object because
        // appMigrationServiceProvider is unscoped.
        application.appMigrationService = appMigrationServiceProvider.get();
        // The memoized AppInitializer; its first get() here runs buildAppInitializer and resolves
        // the order, payload, site and vehicle providers it needs.
        application.instabugWrapper = appInitializerProvider.get();
        application.whatfixWrapper = appHelperHolderProvider.get();
        // Getting the scheduler and the payload uploader here builds them during application
        // injection; the uploader resolves WorkManager on that first get().
        application.orderUpdateUploader = orderUpdateSchedulerProvider.get();
        application.payloadDataUploader = payloadUploaderProvider.get();
        application.firebaseCrashlytics = crashlyticsProvider.get();
    }

    /** The worker factory WorkManager's configuration is built with. */
    public BaseWorkerFactory appWorkerFactory() {
        // Memoized, so repeated configuration requests receive the same worker factory.
        return appWorkerFactoryProvider.get();
    }

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // The string-keyed map is empty, so lookups go only by the class keys of
        // injectorFactories.
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesProvider.get(),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /** One entry per activity, service or top-level fragment that is injected. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        // A fresh LinkedHashMap per call; a later put with the same key replaces the entry, which
        // childInjector relies on when an activity overrides an application binding.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        // The raw Provider casts let factories of different types share one map; each entry builds
        // a new factory whenever dagger-android looks its class up.
        map.put(StartActivity.class, (Provider) () -> new StartActivityInjectorFactory(self, null));
        map.put(CommonFullScreenWebViewFragment.class, (Provider) new CommonFullScreenWebViewFragmentInjectorFactoryProvider(this));
        map.put(SignInActivity.class, (Provider) new SignInActivityInjectorFactoryProvider(this));
        map.put(com.eltara.k.common.app.ui.common.CommonListFragment.class, (Provider) new app.di.CommonListFragmentInjectorFactoryProvider(this));
        map.put(CustomerLegalAgreementsFragment.class, (Provider) new CustomerLegalAgreementsFragmentInjectorFactoryProvider(this));
        map.put(com.eltara.k.common.device.legal.LegalAgreementsFragment.class, (Provider) new app.di.LegalAgreementsFragmentInjectorFactoryProvider(this));
        map.put(com.eltara.k.common.notifications.NotificationSettingsFragment.class, (Provider) new app.di.NotificationSettingsFragmentInjectorFactoryProvider(this));
        map.put(HereMapsPolicyFragment.class, (Provider) new HereMapsPolicyFragmentInjectorFactoryProvider(this));
        map.put(SignUpActivity.class, (Provider) new SignUpActivityInjectorFactoryProvider(this));
        // The four services get their fields through ServiceInjectors, with this component, on
        // each injection.
        map.put(com.eltara.k.customer.notifications.CustomerFirebaseMessagingService.class, (Provider) () ->
                new InjectorFactory<com.eltara.k.customer.notifications.CustomerFirebaseMessagingService>(
                        service -> ServiceInjectors.injectMessagingService(this, service)));
        map.put(com.eltara.k.customer.notifications.NotificationIntentService.class, (Provider) () ->
                new InjectorFactory<com.eltara.k.customer.notifications.NotificationIntentService>(
                        service -> ServiceInjectors.injectNotificationIntentService(this, service)));
        map.put(com.eltara.k.customer.notifications.NotificationListenerService.class, (Provider) () ->
                new InjectorFactory<com.eltara.k.customer.notifications.NotificationListenerService>(
                        service -> ServiceInjectors.injectNotificationListenerService(this, service)));
        map.put(com.eltara.k.customer.CustomerSocketService.class, (Provider) () ->
                new InjectorFactory<com.eltara.k.customer.CustomerSocketService>(
                        service -> ServiceInjectors.injectSocketService(this, service)));
        // A BaseActivity-typed factory is stored under the activity's own key: the screen gets
        // only BaseActivity's fields and a fragment injector with the application bindings.
        map.put(com.eltara.k.customer.orders.details.additional.OrderDetailsAdditionalInformationActivity.class,
                (Provider) () -> new InjectorFactory<BaseActivity>(
                        activity -> injectBaseActivity(activity, noFragmentInjector())));
        // The loading dialog gets only its android injector, built from the application map.
        map.put(com.eltara.k.common.app.ui.dialogs.LoadingDialogFragment.class, (Provider) () ->
                new InjectorFactory<com.eltara.k.common.app.ui.dialogs.LoadingDialogFragment>(fragment ->
                        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(
                                fragment, noFragmentInjector())));
        // AboutFragment injected directly by injectAboutFragment, with no graph of its own.
        map.put(AboutFragment.class, (Provider) () -> new InjectorFactory<AboutFragment>(this::injectAboutFragment));
        // The battery dialog of a screen without its own graph (the launcher, spotlight, additional information).
        map.put(BatteryStatusDialogFragment.class, (Provider) () -> new InjectorFactory<BatteryStatusDialogFragment>(
                fragment -> injectBatteryStatusDialog(fragment, noFragmentInjector())));
        // Activities with their own fragment graph are registered through the app.di provider
        // classes, which build the matching nested factory on each lookup.
        map.put(com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity.class, (Provider) new app.di.CurrentOrdersActivitySubcomponentFactoryProvider(this));
        map.put(com.eltara.k.customer.orders.ui.archive.ArchiveOrdersActivity.class, (Provider) new app.di.ArchiveOrdersActivitySubcomponentFactoryProvider(this));
        map.put(com.eltara.k.customer.orders.details.ui.OrderDetailsActivity.class, (Provider) new app.di.OrderDetailsActivitySubcomponentFactoryProvider(this));
        map.put(com.eltara.k.customer.account.ui.AboutActivity.class, (Provider) new app.di.AboutFactoryProvider(this));
        // AddUserActivity goes through its provider class to AddUserActivityInjectorFactory, which
        // gives it the navigation base fields.
        map.put(com.eltara.k.customer.add.AddUserActivity.class, (Provider) new app.di.AddUserActivityInjectorFactoryProvider(this));
        map.put(com.eltara.k.customer.report.ReportActivity.class, (Provider) () ->
                new InjectorFactory<com.eltara.k.customer.report.ReportActivity>(this::injectReportActivity));
        map.put(com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity.class, (Provider) () ->
                new InjectorFactory<com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity>(
                        this::injectPayloadDetailsActivity));
        // The create-order factory is built inline; the null second argument is not used by its
        // constructor.
        map.put(com.eltara.customer.orders.create.CreateOrderActivity.class, (Provider) () -> new CreateOrderActivitySubcomponentFactory(this, null));
        map.put(com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity.class, (Provider) () ->
                new InjectorFactory<com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity>(
                        this::injectSpotLightDetailsActivity));
        // The filter activity gets a FilterActivitySubcomponent built around that activity, then
        // its no-argument inject.
        map.put(com.eltara.k.customer.filter.FilterActivity.class, (Provider) () ->
                new InjectorFactory<com.eltara.k.customer.filter.FilterActivity>(
                        activity -> new FilterActivitySubcomponent(this, activity).inject()));
        return map;
    }

    // ---- builders for the bindings that are not a plain constructor call

    /** The client Glide loads images through: the auth header goes only to the API host. */
    private OkHttpClient buildGlideHttpClient() {
        // The timeout is read once, when the client is first built; since the client is memoized,
        // later remote-config values do not reach it.
        long networkTimeout = remoteConfigProvider.get().getNetworkTimeout();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The same cache object as the one RetrofitProvider is given, from the memoized
        // cacheProvider.
        builder.cache(cacheProvider.get());
        // Added as a network interceptor, so OkHttp runs it only for requests that reach the
        // network, not for responses served from the cache.
        builder.addNetworkInterceptor(new SessionInterceptor());
        // apiClientProvider's inner provider returns null, so this branch adds nothing; the null
        // check keeps an absent interceptor out of the chain.
        Interceptor extraInterceptor = apiClientProvider.get().get();
        if (extraInterceptor != null) {
            builder.addInterceptor(extraInterceptor);
        }
        // OkHttp runs application interceptors in the order added: the extra one when present,
        // then API-host auth, then cache control.
        builder.addInterceptor(apiHostAuthInterceptorProvider.get());
        builder.addInterceptor(cacheControlInterceptorProvider.get());
        // The remote value is taken as seconds: a value of 30 gives a 30-second connect timeout
        // and a 30-second read timeout.
        builder.connectTimeout(networkTimeout, TimeUnit.SECONDS);
        builder.readTimeout(networkTimeout, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Unlike most accessors this returns the value, not the provider; the first call creates and
     * stores the memoized provider with DependencyFactory case 7.
     */
    public PayloadUpdateDiskCache payloadUpdateDiskCache() {
        if (payloadUpdateDiskCacheProvider == null) {
            payloadUpdateDiskCacheProvider = single(new app.module.DependencyFactory(
                    preferencesStoreProvider, appDispatchersProvider, 7));
        }
        return payloadUpdateDiskCacheProvider.get();
    }

    /**
     * Created on the first call; PayloadUploader, PayloadRepository and the payload upload worker
     * all reach this one TicketLiveData.
     */
    public TicketLiveData ticketLiveData() {
        if (ticketLiveDataProvider == null) {
            ticketLiveDataProvider = single(TicketLiveData::new);
        }
        return ticketLiveDataProvider.get();
    }

    /**
     * ServicesModule case 7 over the memoized Retrofit; the first call stores the memoized
     * provider and later calls return it.
     */
    public Provider<PayloadApi> payloadApiProvider() {
        if (payloadApiProvider == null) {
            payloadApiProvider = single(new ServicesModule(networkModule, retrofitProvider, 7));
        }
        return payloadApiProvider;
    }

    /**
     * PayloadRepository joins the disk cache, payload API, uploader, dispatchers and ticket live
     * data; building it fills the payload API field if empty.
     */
    public Provider<PayloadRepository> payloadRepositoryProvider() {
        if (payloadRepositoryProvider == null) {
            payloadRepositoryProvider = single(() -> new PayloadRepository(payloadUpdateDiskCache(),
                    payloadApiProvider().get(), payloadUploaderProvider.get(), appDispatchersProvider.get(),
                    ticketLiveData()));
        }
        return payloadRepositoryProvider;
    }

    /**
     * Building the OrderFormatter resolves the user session, since it takes
     * userSessionProvider.get() rather than the provider.
     */
    public Provider<app.display.OrderFormatter> orderFormatterProvider() {
        if (orderFormatterProvider == null) {
            orderFormatterProvider = single(() -> new app.display.OrderFormatter(stringProvider.get(),
                    localeInfoProvider.get(), userSessionProvider.get()));
        }
        return orderFormatterProvider;
    }

    /**
     * The helper's first get() also fills productRepositoryProvider if it is still empty.
     */
    public Provider<app.display.MixDisplayHelper> mixDisplayHelperProvider() {
        if (mixDisplayHelperProvider == null) {
            mixDisplayHelperProvider = single(() -> new app.display.MixDisplayHelper(
                    productRepositoryProvider().get(), userSessionProvider.get(), stringProvider.get()));
        }
        return mixDisplayHelperProvider;
    }

    /**
     * A fresh ServiceFactory over zoneIdProvider gives this state a ZonedDayBounds separate from
     * zonedDayBoundsProvider's, and ServicesModule case 6 supplies its vehicle API.
     */
    public Provider<OwnVehicleState> ownVehicleStateProvider() {
        if (ownVehicleStateProvider == null) {
            ownVehicleStateProvider = single(() -> new OwnVehicleState(preferencesStoreProvider.get(),
                    payloadRepositoryProvider().get(),
                    (OwnVehicleApi) new ServicesModule(networkModule, retrofitProvider, 6).get(),
                    (ZonedDayBounds) new app.module.ServiceFactory(zoneIdProvider, 8).get(), appDispatchersProvider.get()));
        }
        return ownVehicleStateProvider;
    }

    /**
     * The site API comes through a ServicesModule passed unwrapped, so it is created each time the
     * factory asks; single() still keeps the one site repository.
     */
    public Provider<SiteRepository> siteRepositoryProvider() {
        if (siteRepositoryProvider == null) {
            siteRepositoryProvider = single(new app.device3.ServiceFactory(companyRepositoryProvider,
                    new ServicesModule(networkModule, retrofitProvider, 10),
                    appDispatchersProvider, liveDataFactoryProvider, 7));
        }
        return siteRepositoryProvider;
    }

    /**
     * The item API is created from Retrofit inside the lambda, only when the product repository is
     * first built.
     */
    public Provider<ProductRepository> productRepositoryProvider() {
        if (productRepositoryProvider == null) {
            productRepositoryProvider = single(() -> new ProductRepository(
                    (ItemApi) new ServicesModule(networkModule, retrofitProvider, 9).get(),
                    appDispatchersProvider.get(), liveDataFactoryProvider.get()));
        }
        return productRepositoryProvider;
    }

    /**
     * Double raw cast because ServicesModule is not typed by API; single() then keeps the
     * OrderApi.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Provider<OrderApi> orderApiProvider() {
        if (orderApiProvider == null) {
            orderApiProvider = single((Provider<OrderApi>) (Provider) new ServicesModule(networkModule, retrofitProvider, 5));
        }
        return orderApiProvider;
    }

    /**
     * The mapper pulls the site and product repositories and the order update cache, filling the
     * lazy fields when it is first built.
     */
    public Provider<OrderApiMapper> orderApiMapperProvider() {
        if (orderApiMapperProvider == null) {
            orderApiMapperProvider = single(() -> new OrderApiMapper(siteRepositoryProvider().get(),
                    productRepositoryProvider().get(), orderUpdateCacheProvider.get()));
        }
        return orderApiMapperProvider;
    }

    /**
     * Calls its dependency accessors directly, so the first call fills the order API, mapper,
     * site, product and payload repository fields; the parser provider here is a new one with
     * errorResponseParserProvider's factory and case number.
     */
    public Provider<OrderRepository> orderRepositoryProvider() {
        if (orderRepositoryProvider == null) {
            orderRepositoryProvider = single(new app.order.ServiceFactory(
                    orderApiProvider(), orderApiMapperProvider(),
                    orderUpdateSchedulerProvider, siteRepositoryProvider(),
                    productRepositoryProvider(), payloadRepositoryProvider(), orderStoreProvider,
                    liveDataFactoryProvider, new app.module.ServiceFactory(gsonProvider, 16),
                    appDispatchersProvider, appVariantCheckerProvider, 0));
        }
        return orderRepositoryProvider;
    }

    /**
     * The bug-reporting SDK wrapper (app.injection.DefaultInstabugWrapper: identifies the signed-in
     * user, reports, surveys), set up with the app's feedback configuration.
     */
    private AppInitializer buildAppInitializer() {
        // ComponentProvider case 0's value is cast to AppInitializer; its arguments call
        // payloadRepositoryProvider(), orderRepositoryProvider(), ownVehicleStateProvider() and
        // siteRepositoryProvider(), so those fields are set before it is built.
        return (AppInitializer) new app.injection.ComponentProvider(FeedbackConfig::new, preferencesStoreProvider,
                payloadRepositoryProvider(), orderRepositoryProvider(), new app.module.ServiceFactory(ConfigLoader::new, 14),
                ownVehicleStateProvider(), siteRepositoryProvider(), appVariantCheckerProvider,
                appDispatchersProvider, serviceImplSProvider, remoteConfigProvider, contextProvider, 0).get();
    }

    // ---- per-screen fields shared by every activity (BaseActivity's) and fragment

    public void injectBaseActivity(BaseActivity activity, DispatchingAndroidInjector<Object> fragmentInjector) {
        // The fragment injector is set first; the other fields are singletons except the
        // per-activity objects built below.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, fragmentInjector);
        activity.networkStateHelper = networkStateMonitorProvider.get();
        activity.appHelper = appVariantCheckerProvider.get();
        // A new error handler and dialog helper per activity, both around the shared network
        // monitor.
        activity.loadingAndNetworkErrorHandler = new LoadingAndNetworkErrorHandler(
                new NetworkDialogHelper(networkStateMonitorProvider.get()));
        // A new AppUpdateManager per activity injection, created from the application context,
        // paired with the remote-config defaults.
        activity.sessionManager = new AppUpdateDependencies(AppUpdateManagerFactory.create(contextProvider.get()),
                remoteConfigProvider.get());
        activity.preferencesManager = preferencesStoreProvider.get();
        // A new factory per activity over the shared update and request-error live data.
        activity.baseActivityViewModelViewModelFactory = new AppUpdateViewModel.AppUpdateViewModelFactory(
                appUpdateLiveDataProvider.get(), requestErrorLiveDataProvider.get());
        // The battery presenter holds the activity itself, the shared sound pool from its holder
        // and a new BatteryStatusProvider.
        activity.batteryStatusPresenter = new PlugSoundPresenter(activity, appDispatchersProvider.get(),
                (android.media.SoundPool) SoundPoolFactory.SingletonHolder.instance.get(), contextProvider.get(),
                appVariantCheckerProvider.get(), new BatteryStatusProvider());
        activity.snackbarConfig = phoneNumberFormatter();
        // Each activity gets its own DoubleCheck lazy; the SnackbarHelper is obtained on that
        // lazy's first get().
        activity.snackbarUtils = DoubleCheck.lazy((Provider<SnackbarHelper>) (Provider) SnackbarHelperProvider.SnackbarHelperProviderHolder.INSTANCE);
        activity.commentsStateHelper = commentsStateHelperProvider.get();
        activity.analyticsHelper = appInitializerProvider.get();
        // The DialogFactory is built only when the activity first asks the lazy for it, and then
        // kept for that activity.
        activity.alertDialogBuilderWrapper = DoubleCheck.lazy((Provider<DialogFactory>) DialogFactory::new);
    }

    /**
     * The fragment injector of an activity (or a fragment with child fragments): the bindings of
     * the application plus the activity's own, as a subcomponent inherits its parent's map.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public DispatchingAndroidInjector<Object> childInjector(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> own) {
        // The application map is copied first and the caller's entries put over it, so a key
        // present in both resolves to the caller's factory; an activity's
        // BatteryStatusDialogFragment entry, for example, replaces the application-level one.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(injectorFactories());
        map.putAll(own);
        // A new injector per call; nothing here caches it between fragments.
        return DispatchingAndroidInjector_Factory.newInstance(map,
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /** The fragment injector of an activity whose fragments need only the application's bindings. */
    public DispatchingAndroidInjector<Object> noFragmentInjector() {
        // An empty overlay, so the result holds only the application's bindings; each call builds
        // a new map and injector.
        return childInjector(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /** BaseFragment's own field: the injector of its child fragments (the parent's bindings). */
    public void injectBaseFragment(BaseFragment fragment, DispatchingAndroidInjector<Object> childInjector) {
        // Sets only DaggerFragment's injector field; callers assign the fragment's other fields
        // after this.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, childInjector);
    }

    /** The battery status dialog BaseActivity shows while charging, inside any activity. */
    public void injectBatteryStatusDialog(BatteryStatusDialogFragment fragment,
            DispatchingAndroidInjector<Object> childInjector) {
        // The dialog is a DaggerDialogFragment, so its injector goes through that members injector
        // rather than injectBaseFragment.
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, childInjector);
        // A new presenter per dialog, holding the fragment and the handler taken from
        // handlerProvider.
        fragment.presenter = new BatteryDialogPresenter(fragment, handlerProvider.get(), contextProvider.get(),
                appVariantCheckerProvider.get(), new BatteryStatusProvider());
    }

    /** A factory whose injector runs the given field injection on the instance. */
    public static class InjectorFactory<T> implements AndroidInjector.Factory<T> {
        /**
         * The field injection the returned injectors run; the factory adds nothing else.
         */
        private final java.util.function.Consumer<T> injection;

        public InjectorFactory(java.util.function.Consumer<T> injection) {
            this.injection = injection;
        }

        @Override
        public AndroidInjector<T> create(T instance) {
            // The instance given to create is not kept: the returned injector applies the consumer
            // to whatever inject() receives, which dagger-android passes as the same instance.
            return injection::accept;
        }
    }

    // ---- sign-in (SignInActivity and its navigation graph)

    public static final class SignInActivityInjectorFactory extends InjectorFactory<SignInActivity> {
        public SignInActivityInjectorFactory(AppComponent appComponent, Object unused) {
            // A new subcomponent per injected SignInActivity, so each activity gets its own graph.
            super(instance -> new SignInActivitySubcomponent(appComponent, instance).inject(instance));
        }
    }

    public static final class SignInActivitySubcomponent implements AndroidInjector<SignInActivity> {
        public final AppComponent parentComponent;
        public final SignInActivitySubcomponent self = this;
        public final SignInActivity activity;

        public SignInActivitySubcomponent(AppComponent parentComponent, SignInActivity activity) {
            this.parentComponent = parentComponent;
            this.activity = activity;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public DispatchingAndroidInjector<Object> fragmentInjector() {
            // Built on each call: the sign-in graph's fragments over the application bindings,
            // with the battery dialog rebound to this graph.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
            map.put(BatteryStatusDialogFragment.class, (Provider) new SignInBatteryStatusDialogFragmentInjectorFactoryProvider(this));
            map.put(SignInPhoneNumberFragment.class, (Provider) new SignInPhoneNumberFragmentInjectorFactoryProvider(this));
            map.put(com.eltara.k.common.signin.token.SignInTokenFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.common.signin.token.SignInTokenFragment>(this::injectToken));
            map.put(CountryPickerFragment.class, (Provider) () -> new InjectorFactory<CountryPickerFragment>(this::injectCountryPicker));
            return parentComponent.childInjector(map);
        }

        @Override
        public void inject(SignInActivity instance) {
            // Base fields first, including this graph's fragment injector, then the activity's own
            // presenter.
            parentComponent.injectBaseActivity(instance, fragmentInjector());
            // The activity's presenter holds only the activity.
            instance.presenter = new PhoneInputPresenter(instance);
        }

        /** One phone-input model per sign-in graph, shared by the graph's fragments. */
        dagger.Lazy<PhoneInputContract> phoneInputModel(Fragment fragment) {
            // Built on each call; DoubleCheck.lazy defers creating the model until the presenter
            // first calls get(), and then keeps it.
            PhoneInputDependencies dependencies = new PhoneInputDependencies(parentComponent.telephonyManagerProvider,
                    parentComponent.deviceRepositoryProvider, 0);
            return DoubleCheck.lazy((Provider<PhoneInputContract>) (Provider) new PhoneInputViewModelProvider(
                    () -> fragment, PhoneInputViewModelFactoryImpl.createProvider(dependencies)));
        }

        void injectPhoneNumber(SignInPhoneNumberFragment fragment) {
            // Injector first, so the phone number fragment can inject its own children through
            // this graph.
            parentComponent.injectBaseFragment(fragment, fragmentInjector());
            AppComponent c = parentComponent;
            // The presenter receives the lazy shared phone model, a new PhoneNumberFormatter and
            // application singletons.
            fragment.presenter = new SignInPhoneNumberPresenter(phoneInputModel(fragment), fragment,
                    c.phoneNumberFormatter(), c.errorResponseParserProvider.get(),
                    c.networkStateMonitorProvider.get(), c.dateTimeFormatterProvider.get(),
                    (AnalyticsTracker) c.analyticsProvider.get(), c.stringProvider.get());
        }

        /** The SMS code step; its model is the fragment's, the phone number the graph's. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        void injectToken(com.eltara.k.common.signin.token.SignInTokenFragment fragment) {
            parentComponent.injectBaseFragment(fragment, fragmentInjector());
            AppComponent c = parentComponent;
            // The token model factory is built per injection with PhoneInputDependencies case 1,
            // carrying the device repository and preferences.
            signin.coroutines.SignInTokenViewModel.Factory tokenModelFactory = new signin.coroutines.SignInTokenViewModelFactory(
                    new PhoneInputDependencies(c.deviceRepositoryProvider, c.preferencesStoreProvider, 1));
            // The token model is created through SignInTokenViewModelProvider with this fragment,
            // separately from the phone model from phoneInputModel.
            dagger.Lazy<signin.coroutines.SignInTokenPresenterContract> tokenModel = DoubleCheck.lazy(
                    (Provider<signin.coroutines.SignInTokenPresenterContract>) (Provider) new signin.coroutines.SignInTokenViewModelProvider(
                            () -> fragment, () -> tokenModelFactory));
            // The ClipboardManager comes from the application context and is wrapped in a
            // MultiTypeHolder for the presenter.
            ClipboardManager clipboard = (ClipboardManager) c.contextProvider.get()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // The analytics singleton is passed twice, at two parameter positions.
            fragment.presenter = new signin.coroutines.SignInTokenPresenterImpl(tokenModel, phoneInputModel(fragment), fragment,
                    (AnalyticsTracker) c.analyticsProvider.get(), c.errorResponseParserProvider.get(),
                    c.networkStateMonitorProvider.get(), c.phoneNumberFormatter(),
                    new MultiTypeHolder(clipboard), c.dateTimeFormatterProvider.get(),
                    (AnalyticsTracker) c.analyticsProvider.get(), c.stringProvider.get());
            // Resolved immediately through a new lazy, so the fragment holds a SnackbarHelper
            // rather than a lazy.
            fragment.tokenFormatter = c.snackbarHelper().get();
        }

        void injectCountryPicker(CountryPickerFragment fragment) {
            // The picker is a DaggerDialogFragment, injected through that members injector; its
            // presenter uses the graph's phone model and a country sorter on the shared strings.
            dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, fragmentInjector());
            fragment.presenter = new CountryPickerPresenter(phoneInputModel(fragment), fragment,
                    new CountryListSorter(parentComponent.stringProvider.get()));
        }
    }

    public static final class SignInBatteryStatusDialogFragmentInjectorFactory
            extends InjectorFactory<BatteryStatusDialogFragment> {
        public SignInBatteryStatusDialogFragmentInjectorFactory(AppComponent appComponent,
                SignInActivitySubcomponent activityComponent, Object unused) {
            // The dialog's child injector is this sign-in graph's, built when the dialog is
            // injected.
            super(fragment -> appComponent.injectBatteryStatusDialog(fragment, activityComponent.fragmentInjector()));
        }
    }

    public static final class SignInPhoneNumberFragmentInjectorFactory
            extends InjectorFactory<SignInPhoneNumberFragment> {
        public SignInPhoneNumberFragmentInjectorFactory(AppComponent appComponent,
                SignInActivitySubcomponent activityComponent, Object unused) {
            // Delegates to the subcomponent instance the provider was created with.
            super(activityComponent::injectPhoneNumber);
        }
    }

    // ---- legal agreements (sign-in graph) and the About screens

    public LegalAgreementItems legalAgreementItems() {
        // A new LegalAgreementItems per call, over the shared strings and user repository.
        return new LegalAgreementItems(stringProvider.get(), userRepositoryProvider.get());
    }

    public static final class CommonFullScreenWebViewFragmentInjectorFactory
            extends InjectorFactory<CommonFullScreenWebViewFragment> {
        public CommonFullScreenWebViewFragmentInjectorFactory(AppComponent appComponent, Object unused) {
            // Only the fragment injector, with the application bindings.
            super(fragment -> appComponent.injectBaseFragment(fragment, appComponent.noFragmentInjector()));
        }
    }

    /** The legal agreements to accept after sign-in. */
    public static final class LegalAgreementsFragmentInjectorFactory
            extends InjectorFactory<com.eltara.k.common.device.legal.LegalAgreementsFragment> {
        public LegalAgreementsFragmentInjectorFactory(AppComponent appComponent, Object unused) {
            super(fragment -> {
                AppComponent c = appComponent;
                c.injectBaseFragment(fragment, c.noFragmentInjector());
                // Fragment-scoped: ViewModelProvider returns the model already in the fragment's
                // store and uses the factory only when there is none, such as on the first attach.
                fragment.legalAgreementsViewModel = new ViewModelProvider(fragment,
                        viewModelFactory(new app.legal.LegalAgreementsViewModelFactory(
                                c.deviceManagerProvider, c.deviceRepositoryProvider, c.stringProvider,
                                c.appVariantCheckerProvider, c.userRepositoryProvider,
                                c.preferencesStoreProvider, c.liveDataFactoryProvider, 0)))
                        .get(app.legal.LegalAgreementsViewModel.class);
                fragment.legalHelper = c.analyticsProvider.get();
                // A new legal agreement list per fragment injection.
                fragment.aboutListHelper = c.legalAgreementItems();
            });
        }
    }

    /** The notification settings list (its model observes the signed-in user). */
    public static final class NotificationSettingsFragmentInjectorFactory
            implements AndroidInjector.Factory<com.eltara.k.common.notifications.NotificationSettingsFragment> {
        public final AppComponent appComponent;

        public NotificationSettingsFragmentInjectorFactory(AppComponent appComponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<com.eltara.k.common.notifications.NotificationSettingsFragment> create(
                com.eltara.k.common.notifications.NotificationSettingsFragment instance) {
            // The create argument is unused; the returned injector works on the fragment passed to
            // inject.
            AppComponent c = appComponent;
            return fragment -> {
                c.injectBaseFragment(fragment, c.noFragmentInjector());
                // device3 ServiceFactory case 1 with the context, user repository and a new
                // NotificationSettingsUIMapper, keyed to the fragment so the model survives that
                // fragment's recreation.
                app.notifications.ui.NotificationSettingsViewModelImpl model = new ViewModelProvider(fragment,
                        viewModelFactory(
                                new app.device3.ServiceFactory(c.contextProvider,
                                        c.userRepositoryProvider, app.notifications.ui.NotificationSettingsUIMapper::new,
                                        c.liveDataFactoryProvider, 1)))
                        .get(app.notifications.ui.NotificationSettingsViewModelImpl.class);
                // A new presenter per injection, holding the fragment and its stored model.
                fragment.presenter = new app.notifications.ui.NotificationSettingsPresenter(fragment, model);
            };
        }
    }

    /** The shared list screen base (About, legal documents, map policy): BaseFragment's field only. */
    public static final class CommonListFragmentInjectorFactory
            extends InjectorFactory<com.eltara.k.common.app.ui.common.CommonListFragment> {
        public CommonListFragmentInjectorFactory(AppComponent appComponent, Object unused) {
            // Only the fragment injector, built from the application map.
            super(fragment -> appComponent.injectBaseFragment(fragment, appComponent.noFragmentInjector()));
        }
    }

    public static final class CustomerLegalAgreementsFragmentInjectorFactory
            extends InjectorFactory<CustomerLegalAgreementsFragment> {
        public CustomerLegalAgreementsFragmentInjectorFactory(AppComponent appComponent, Object unused) {
            super(fragment -> {
                appComponent.injectBaseFragment(fragment, appComponent.noFragmentInjector());
                // A new LegalAgreementItems per fragment.
                fragment.aboutHelper = appComponent.legalAgreementItems();
            });
        }
    }

    public static final class HereMapsPolicyFragmentInjectorFactory extends InjectorFactory<HereMapsPolicyFragment> {
        public HereMapsPolicyFragmentInjectorFactory(AppComponent appComponent, Object unused) {
            super(fragment -> {
                appComponent.injectBaseFragment(fragment, appComponent.noFragmentInjector());
                // The map policy screen gets the same kind of legal item list as the agreements
                // screen.
                fragment.aboutListHelper = appComponent.legalAgreementItems();
            });
        }
    }

    /** The About list: version, legal documents, bug report through the SDK wrapper. */
    void injectAboutFragment(AboutFragment fragment) {
        injectBaseFragment(fragment, noFragmentInjector());
        fragment.appVersionName = new AppInfo().getDeviceToken();
        // The lazy resolves to the same memoized AppInitializer the application receives.
        fragment.instabugWrapper = DoubleCheck.lazy(appInitializerProvider);
        fragment.aboutListHelper = legalAgreementItems();
    }

    // ---- SignUpActivity and its navigation graph

    public static final class SignUpActivityInjectorFactory extends InjectorFactory<SignUpActivity> {
        public SignUpActivityInjectorFactory(AppComponent appComponent, Object unused) {
            // A new subcomponent per injected SignUpActivity, holding that activity for its steps.
            super(instance -> new SignUpActivitySubcomponent(appComponent, instance).inject(instance));
        }
    }

    public static final class SignUpActivitySubcomponent implements AndroidInjector<SignUpActivity> {
        public final AppComponent appComponent;
        public final SignUpActivity activity;

        public SignUpActivitySubcomponent(AppComponent appComponent, SignUpActivity activity) {
            this.appComponent = appComponent;
            this.activity = activity;
        }

        @Override
        public void inject(SignUpActivity instance) {
            appComponent.injectBaseActivity(instance, fragmentInjector());
            // registrationModel() is read after injectBaseActivity, through the activity's
            // ViewModelStore.
            instance.presenter = new SignUpPresenter(instance, registrationModel());
        }

        /** One sign-up request model per SignUpActivity, shared by the graph's steps. */
        RegistrationViewModelImpl registrationModel() {
            // A new factory on each call, used only when the activity's store has no
            // RegistrationViewModelImpl yet, so the activity and every step share one model;
            // FirebaseFirestore and FirebaseAuth are fetched from the application module only at
            // that first creation.
            AppComponent c = appComponent;
            return new ViewModelProvider(activity, viewModelFactory(
                    new app.module.DependencyFactory(() -> new SignUpViewModel(
                            (FirebaseFirestore) new SingletonProvider(c.applicationModule, 4).get(),
                            (FirebaseAuth) new SingletonProvider(c.applicationModule, 2).get(),
                            c.preferencesStoreProvider.get()), c.liveDataFactoryProvider, 23)))
                    .get(RegistrationViewModelImpl.class);
        }

        static InputFieldConfig inputConfig(Fragment fragment) {
            // requireArguments throws IllegalStateException for a fragment without arguments; a
            // missing SIGN_UP_INPUT_SCREEN_CONFIG key gives null.
            return (InputFieldConfig) fragment.requireArguments().getParcelable("SIGN_UP_INPUT_SCREEN_CONFIG");
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public DispatchingAndroidInjector<Object> fragmentInjector() {
            // Each entry calls fragmentInjector() again when its fragment is injected, so every
            // sign-up step gets a freshly built injector over the same bindings.
            AppComponent c = appComponent;
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
            map.put(BusinessOrMyselfFragment.class, (Provider) () -> new InjectorFactory<BusinessOrMyselfFragment>(f -> {
                c.injectBaseFragment(f, fragmentInjector());
                // The first step's presenter shares the activity's registration model and the
                // strings.
                f.presenter = new BusinessOrMyselfContext(registrationModel(), f, c.stringProvider.get());
            }));
            map.put(NameFragment.class, (Provider) () -> new InjectorFactory<NameFragment>(f -> {
                c.injectBaseFragment(f, fragmentInjector());
                // The name, postal code and email steps read their input configuration from their
                // own arguments at injection time.
                f.presenter = new NameFragmentPresenter(registrationModel(), f, c.stringProvider.get(), inputConfig(f));
            }));
            map.put(PostalCodeFragment.class, (Provider) () -> new InjectorFactory<PostalCodeFragment>(f -> {
                c.injectBaseFragment(f, fragmentInjector());
                f.presenter = new PostalCodePresenter(registrationModel(), f, c.stringProvider.get(), inputConfig(f));
            }));
            map.put(EmailFragment.class, (Provider) () -> new InjectorFactory<EmailFragment>(f -> {
                c.injectBaseFragment(f, fragmentInjector());
                f.presenter = new EmailPresenter(registrationModel(), f, c.stringProvider.get(), inputConfig(f));
            }));
            map.put(SignUpCompleteFragment.class, (Provider) () -> new InjectorFactory<SignUpCompleteFragment>(f -> {
                c.injectBaseFragment(f, fragmentInjector());
                // The completion step is the only one here without the registration model.
                f.presenter = new SignUpCompletePresenter(f, c.stringProvider.get());
            }));
            // The sign-up steps overlay the application map; the battery dialog keeps the
            // application-level entry.
            return c.childInjector(map);
        }
    }
    // ---- StartActivity (the launcher)

    public static final class StartActivityInjectorFactory extends InjectorFactory<StartActivity> {
        public StartActivityInjectorFactory(AppComponent appComponent, Object unused) {
            super(instance -> new StartActivitySubcomponent(appComponent, instance).inject(instance));
        }
    }

    public static final class StartActivitySubcomponent implements AndroidInjector<StartActivity> {
        public final AppComponent appComponent;
        public final StartActivitySubcomponent self = this;

        /**
         * The instance is not stored; inject receives it again.
         */
        public StartActivitySubcomponent(AppComponent appComponent, StartActivity instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(StartActivity instance) {
            // StartActivity has no fragment graph of its own, so its injector holds the
            // application bindings only.
            appComponent.injectBaseActivity(instance, appComponent.noFragmentInjector());
            // A new PreferencesViewModelFactory per injection with the device repository,
            // preferences and live-data factory.
            instance.viewModelFactory = new PreferencesViewModel.PreferencesViewModelFactory(
                    appComponent.deviceRepositoryProvider.get(), appComponent.preferencesStoreProvider.get(),
                    appComponent.liveDataFactoryProvider.get());
            // The memoized order repository and order store, the same ones the worker factory and
            // scheduler hold.
            instance.orderRepository = appComponent.orderRepositoryProvider().get();
            instance.orderStore = appComponent.orderStoreProvider.get();
        }
    }

    // ---- bindings shared by the order screens

    @SuppressWarnings({"unchecked", "rawtypes"})
    public dagger.Lazy<SnackbarHelper> snackbarHelper() {
        // A new lazy on each call; each one memoizes what the holder's provider returns on its
        // first get.
        return DoubleCheck.lazy((Provider<SnackbarHelper>) (Provider) SnackbarHelperProvider.SnackbarHelperProviderHolder.INSTANCE);
    }

    public app.calendar.presenter.CalendarHelper calendarHelper() {
        // A new CalendarHelper per call; the create-order and report graphs pass this method as a
        // provider, so each get there builds another.
        return (app.calendar.presenter.CalendarHelper) app.module.DependencyFactory.createLoadService(stringProvider,
                dateTimeFormatterProvider).get();
    }

    // ---- unscoped bindings of the merged factories: a new object on every get()

    public PhoneNumberFormatter phoneNumberFormatter() {
        // A new PhoneNumberFormatter on each call, built with the shared PhoneNumberUtil.
        return (PhoneNumberFormatter) new app.module.ServiceFactory(phoneNumberUtilProvider, 9).get();
    }

    public Provider<app.ticket.observe.FetchOrderUseCase> fetchOrderUseCase() {
        // These use-case accessors return providers, not values; the ticket screens call get() on
        // them when they build their models.
        return new app.module.ServiceFactory(orderRepositoryProvider(), 21);
    }

    public Provider<app.ticket.observe.FetchPayloadUseCase> fetchPayloadUseCase() {
        return new app.module.ServiceFactory(payloadRepositoryProvider(), 22);
    }

    public Provider<app.ticket.observe.FetchAndObservePlantUseCase> fetchPlantUseCase() {
        return new app.module.ServiceFactory(plantViewModelProvider, 23);
    }

    public Provider<app.ticket.observe.FetchAndObserveProductUseCase> fetchProductUseCase() {
        return new app.module.ServiceFactory(productRepositoryProvider(), 24);
    }

    public Provider<app.ticket.observe.FetchAndObserveSiteUseCase> fetchSiteUseCase() {
        return new app.module.ServiceFactory(siteRepositoryProvider(), 25);
    }

    public Provider<app.ticket.observe.FetchAndObserveVehicleUseCase> fetchVehicleUseCase() {
        return new app.module.ServiceFactory(vehicleViewModelProvider, 26);
    }

    public Provider<app.ticket.observe.FetchAndObserveOrderItemPayloadsUseCase> fetchOrderItemPayloadsUseCase() {
        // Wraps an inline FetchAndObserveOrderPayloadsUseCase built on each get from the order and
        // payload repositories.
        return new app.module.ServiceFactory(() -> new app.ticket.observe.FetchAndObserveOrderPayloadsUseCase(
                orderRepositoryProvider().get(), payloadRepositoryProvider().get()), 20);
    }

    public app.map.MapMarkerBuilder mapMarkerBuilder() {
        // this::orderDisplayFormatter is passed as a provider, so each get builds a new
        // OrderDisplayFormatter.
        return (app.map.MapMarkerBuilder) new app.module.DependencyFactory(vehicleViewModelProvider,
                this::orderDisplayFormatter, 6).get();
    }

    public app.customer.mixcatalog.MixCatalog mixCatalog() {
        // Each call builds a new MixCatalog with its own MixCatalogService created from Retrofit.
        return (app.customer.mixcatalog.MixCatalog) app.module.DependencyFactory.createMixCatalogFactory(
                () -> retrofitProvider.get().create(app.customer.mixcatalog.MixCatalogService.class),
                appDispatchersProvider).get();
    }

    /** The spotlight cards' store of an order list screen (one per activity). */
    public announcements2.AnnouncementsViewModel announcementsModel(androidx.fragment.app.FragmentActivity activity) {
        // Activity-scoped: callers that pass the same activity receive one AnnouncementsViewModel.
        return new ViewModelProvider(activity, viewModelFactory(
                () -> new announcements2.AnnouncementsViewModel(announcementRepositoryProvider.get())))
                .get(announcements2.AnnouncementsViewModel.class);
    }

    public app.orderdetail2.OrderItemsMapper orderItemsMapper() {
        // Read once and reused below, so the mapper, its MultiTypeHolder and the item mapper share
        // one OrderFormatter.
        app.display.OrderFormatter orderFormatter = orderFormatterProvider().get();
        // DependencyFactory case 20 with that formatter and the strings;
        // ordersScreenDependenciesProvider uses the same case with the memoized provider instead.
        app.orders.ui.OrderItemMapper orderItemMapper = (app.orders.ui.OrderItemMapper) new app.module.DependencyFactory(
                () -> orderFormatter, stringProvider, 20).get();
        // A new mapper per call; its map marker builder, display formatter and translation
        // resolver are new objects, the rest are singletons.
        return new app.orderdetail2.OrderItemsMapper(stringProvider.get(), new MultiTypeHolder(orderFormatter),
                mapMarkerBuilder(),
                orderDisplayFormatter(), vehicleViewModelProvider.get(), siteRepositoryProvider().get(),
                addressTextFormatterProvider.get(),
                new app.notifications.ui.TranslationResolver(contextProvider.get(), dateTimeFormatterProvider.get()),
                dateFormatterProvider.get(), dateTimeFormatterProvider.get(), addressFormatterProvider.get(),
                orderNumberFormatterProvider.get(), userRepositoryProvider.get(), mixDisplayHelperProvider().get(),
                orderFormatter, orderItemMapper, networkStateMonitorProvider.get(), quantityFormatterProvider.get());
    }

    public order.OrderDisplayFormatter orderDisplayFormatter() {
        // A new formatter per call from app.order.ServiceFactory case 1, filling the order
        // formatter and mix helper lazy fields if needed.
        return (order.OrderDisplayFormatter) new app.order.ServiceFactory(stringProvider, serviceImplSProvider,
                addressFormatterProvider, dateTimeFormatterProvider, orderFormatterProvider(),
                orderNumberFormatterProvider, addressTextFormatterProvider, userRepositoryProvider,
                mixDisplayHelperProvider(), appVariantCheckerProvider, remoteConfigProvider, 1).get();
    }

    /** The order the details screen shows: its intent's EXTRA_ORDER_ID. */
    static String detailsOrderId(androidx.fragment.app.FragmentActivity activity) {
        // Returns null when the intent lacks EXTRA_ORDER_ID.
        return activity.getIntent().getStringExtra("EXTRA_ORDER_ID");
    }

    public app.orders2.OrderDetailsViewModel.Factory orderDetailsViewModelFactory(String orderId) {
        // Every argument, including a new OrderItemsMapper, is resolved eagerly, even when
        // ViewModelProvider ends up reusing a stored model.
        return new app.orders2.OrderDetailsViewModel.Factory(orderId, notificationRepositoryProvider.get(),
                notificationManagerProvider.get(), orderRepositoryProvider().get(), payloadRepositoryProvider().get(),
                siteRepositoryProvider().get(), plantViewModelProvider.get(), vehicleViewModelProvider.get(),
                userRepositoryProvider.get(), orderItemsMapper(), appDispatchersProvider.get(), gsonProvider.get(),
                historyDatabaseProvider.get(), serviceImplSProvider.get(), liveDataFactoryProvider.get(),
                appInitializerProvider.get());
    }

    /** The details screen's model, the same instance the activity's viewModel holds. */
    public app.orders2.OrderDetailsViewModel orderDetailsViewModel(androidx.fragment.app.FragmentActivity activity) {
        // Uses the id from the activity's intent; once a model is stored, later calls get it back
        // and their new factory goes unused.
        return new ViewModelProvider(activity, orderDetailsViewModelFactory(detailsOrderId(activity)))
                .get(app.orders2.OrderDetailsViewModel.class);
    }

    /** The chat model of the details screen (one per activity: the tab badge and the chat share it). */
    public app.ordermessages.OrderMessagesModel orderMessagesModel(androidx.fragment.app.FragmentActivity activity) {
        // The id is read now and captured by the factory, which only runs if no model exists in
        // the activity's store.
        String orderId = detailsOrderId(activity);
        return new ViewModelProvider(activity, viewModelFactory(
                () -> new app.ordermessages.OrderMessagesModel(orderId, orderRepositoryProvider().get(),
                        orderMessageRepositoryProvider.get(), userRepositoryProvider.get(),
                        statisticsRepositoryProvider.get(), notificationRepositoryProvider.get(),
                        notificationManagerProvider.get(), appDispatchersProvider.get(), liveDataFactoryProvider.get())))
                .get(app.ordermessages.OrderMessagesModel.class);
    }


    /** The calendar screen of a host model (its day selection goes back to the opening activity). */
    public void injectCalendarFragment(com.eltara.customer.calendar.CalendarFragment fragment,
            app.calendar.presenter.CalendarHost host, app.calendar.presenter.CalendarSelectionListener listener,
            DispatchingAndroidInjector<Object> childInjector) {
        // The fragment injector comes from the caller, so the calendar's children belong to the
        // hosting screen's graph.
        injectBaseFragment(fragment, childInjector);
        // The host is wrapped as an already-available lazy; the Handler posts to the main thread,
        // and CalendarState gets a new CalendarHelper.
        fragment.presenter = new app.calendar.presenter.CalendarPresenter(fragment,
                DoubleCheck.lazy((Provider<app.calendar.presenter.CalendarHost>) () -> host),
                new Handler(android.os.Looper.getMainLooper()), listener,
                new app.calendar.presenter.CalendarState(dateTimeFormatterProvider.get(), calendarHelper()));
        // The viewModelProvider field gets a new SnackbarHelper lazy.
        fragment.viewModelProvider = snackbarHelper();
    }

    /** The expandable text editor dialog (order comments, ticket comments): its texts come from its arguments. */
    public void injectEditTextDialog(com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment fragment,
            DispatchingAndroidInjector<Object> childInjector) {
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, childInjector);
        // Each argument read here comes from the dialog's own arguments bundle at injection time.
        fragment.presenter = new app.editdialog.EditDialogState(fragment, stringProvider.get(),
                EditTextDialogArgs.readInputText(fragment), app.editdialog.ArgumentsKt.getDrawableResource(fragment),
                app.editdialog.ArgumentsKt.getHintResource(fragment), app.editdialog.ArgumentsKt.getDiscardMessage(fragment),
                app.editdialog.ArgumentsKt.getMaxCharacterCount(fragment),
                app.editdialog.ArgumentsKt.isAllowedToEditAfterKeyboardClosed(fragment));
        // The DialogFactory is built only when the dialog first asks for it.
        fragment.alertDialogBuilderWrapper = DoubleCheck.lazy((Provider<DialogFactory>) DialogFactory::new);
    }

    // ---- About: the drawer's account screen

    /** The fragment graph of the account screen (AboutActivity), which registers it when it is injected. */
    public static final class AboutActivitySubcomponent {
        public final AppComponent appComponent;
        public final AboutActivitySubcomponent self = this;

        public AboutActivitySubcomponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public DispatchingAndroidInjector<Object> fragmentInjector() {
            // Only the battery dialog is rebound; every other key keeps the application entry.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
            map.put(BatteryStatusDialogFragment.class, (Provider) new app.di.AboutBatteryStatusDialogFactoryProvider(this));
            return appComponent.childInjector(map);
        }
    }

    public static final class AboutBatteryStatusDialogFactory extends InjectorFactory<BatteryStatusDialogFragment> {
        public AboutBatteryStatusDialogFactory(AppComponent appComponent, AboutActivitySubcomponent activityComponent,
                Object unused) {
            // The dialog's child injector is a new one from this About graph.
            super(fragment -> appComponent.injectBatteryStatusDialog(fragment, activityComponent.fragmentInjector()));
        }
    }

    // ---- reports: one ReportViewModel per report screen, shared by its fragments

    public app.report2.ReportRepository reportRepository() {
        // A new repository per call; the report graph passes c::reportRepository, so each get
        // there makes another, with ServiceFactory case 29 creating the ReportApi.
        return new app.report2.ReportRepository((app.report2.ReportApi) new app.module.ServiceFactory(retrofitProvider, 29).get(),
                appDispatchersProvider.get(), liveDataFactoryProvider.get());
    }

    /** The fragment graph of the report screen (ReportActivity), which registers it when it is injected. */
    public static final class ReportActivitySubcomponent {
        public final AppComponent parent;
        public final ReportActivitySubcomponent self = this;
        public final androidx.fragment.app.FragmentActivity activity;

        public ReportActivitySubcomponent(AppComponent parent, androidx.fragment.app.FragmentActivity activity) {
            this.parent = parent;
            this.activity = activity;
        }

        /** The report model: one per activity. */
        public app.report.ReportViewModel model() {
            // DependencyFactory case 24 receives the activity and a factory provider and its
            // result is cast to ReportViewModel; the inner app.order.ServiceFactory case 3 takes
            // providers, so repositories and helpers are fetched only when the model is created.
            AppComponent c = parent;
            return (app.report.ReportViewModel) new app.module.DependencyFactory(() -> activity,
                    () -> viewModelFactory(
                    new app.order.ServiceFactory(c.orderRepositoryProvider(), c.userRepositoryProvider,
                            c.siteRepositoryProvider(), c::reportRepository, c.zonedDayBoundsProvider,
                            c.dateTimeFormatterProvider, c.orderFormatterProvider(),
                            c.analyticsProvider, c.errorResponseParserProvider,
                            c::calendarHelper, c.liveDataFactoryProvider, 3)), 24).get();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public DispatchingAndroidInjector<Object> fragmentInjector() {
            // A new map per call, rebinding the battery dialog and adding the report pages and its
            // calendar.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
            map.put(BatteryStatusDialogFragment.class, (Provider) new app.di.BatteryStatusDialogFragmentBuilderProvider(this));
            map.put(com.eltara.k.customer.report.ReportFragment.class, (Provider) new app.di.ReportFragmentFactoryProvider(this));
            map.put(com.eltara.k.customer.report.files.ExportableFileFragment.class,
                    (Provider) new app.di.ExportableFileFragmentFactoryProvider(this));
            map.put(com.eltara.k.customer.report.volume.TalroLiaFragment.class,
                    (Provider) new app.di.TalroLiaFragmentFactoryProvider(this));
            map.put(com.eltara.customer.calendar.CalendarFragment.class, (Provider) new app.di.CalendarFragmentSubcomponentWithParentFactoryProvider(this));
            return parent.childInjector(map);
        }

        void injectReportFragment(com.eltara.k.customer.report.ReportFragment fragment) {
            AppComponent c = parent;
            c.injectBaseFragment(fragment, fragmentInjector());
            // model() resolves the report activity's model, so this presenter and the other report
            // pages share it.
            fragment.presenter = new app.report.ReportPresenter(model(), fragment, c.stringProvider.get(),
                    c.networkStateMonitorProvider.get(), (AnalyticsTracker) c.analyticsProvider.get());
            // A new SnackbarHelper lazy per fragment.
            fragment.snackbarUtils = c.snackbarHelper();
        }

        void injectExportableFileFragment(com.eltara.k.customer.report.files.ExportableFileFragment fragment) {
            AppComponent c = parent;
            c.injectBaseFragment(fragment, fragmentInjector());
            // The activity-level report model is read once and handed to the fragment's own export
            // model and to the presenter.
            app.report.ReportViewModel mainModel = model();
            // The export model is fragment-scoped and created around mainModel only the first
            // time.
            app.report.export.ReportViewModel emailModel = new ViewModelProvider(fragment,
                    viewModelFactory(() -> new app.report.export.ReportViewModel(
                            mainModel, c.stringProvider.get(), c.dateTimeFormatterProvider.get(),
                            c.userRepositoryProvider.get(), c.preferencesStoreProvider.get(),
                            c.liveDataFactoryProvider.get())))
                    .get(app.report.export.ReportViewModel.class);
            // The presenter class here is app.presenters.SignUpPresenter, taking the fragment,
            // both models, analytics and the network monitor.
            fragment.presenter = new app.presenters.SignUpPresenter(fragment, mainModel, emailModel,
                    (AnalyticsTracker) c.analyticsProvider.get(), c.networkStateMonitorProvider.get());
        }

        void injectTalroLiaFragment(com.eltara.k.customer.report.volume.TalroLiaFragment fragment) {
            AppComponent c = parent;
            c.injectBaseFragment(fragment, fragmentInjector());
            app.report.ReportViewModel mainModel = model();
            // A fragment-scoped volume model that wraps the activity's report model.
            tr.TalroLiaModel volumeModel = new ViewModelProvider(fragment, viewModelFactory(
                    () -> new tr.TalroLiaModel(c.dateTimeFormatterProvider.get(), mainModel,
                            c.orderRepositoryProvider().get(), c.orderFormatterProvider().get(),
                            c.appDispatchersProvider.get(), c.liveDataFactoryProvider.get())))
                    .get(tr.TalroLiaModel.class);
            // The presenter gets both the fragment's volume model and the activity's report model.
            fragment.presenter = new tr.TalroLiaPresenter(fragment, volumeModel, mainModel,
                    c.networkStateMonitorProvider.get(), (AnalyticsTracker) c.analyticsProvider.get());
        }
    }

    public static final class BatteryStatusDialogFragmentBuilder extends InjectorFactory<BatteryStatusDialogFragment> {
        public BatteryStatusDialogFragmentBuilder(AppComponent appComponent, ReportActivitySubcomponent activityComponent,
                Object unused) {
            // The dialog's child injector comes from this report graph when the dialog is
            // injected.
            super(fragment -> appComponent.injectBatteryStatusDialog(fragment, activityComponent.fragmentInjector()));
        }
    }

    public static final class ReportFragmentFactory
            extends InjectorFactory<com.eltara.k.customer.report.ReportFragment> {
        public ReportFragmentFactory(AppComponent appComponent, ReportActivitySubcomponent activityComponent,
                Object unused) {
            // Delegates to the report subcomponent the provider was made with.
            super(activityComponent::injectReportFragment);
        }
    }

    public static final class ExportableFileFragmentFactory
            extends InjectorFactory<com.eltara.k.customer.report.files.ExportableFileFragment> {
        public ExportableFileFragmentFactory(AppComponent appComponent, ReportActivitySubcomponent activityComponent,
                Object unused) {
            super(activityComponent::injectExportableFileFragment);
        }
    }

    public static final class TalroLiaFragmentFactory
            extends InjectorFactory<com.eltara.k.customer.report.volume.TalroLiaFragment> {
        public TalroLiaFragmentFactory(AppComponent appComponent, ReportActivitySubcomponent activityComponent,
                Object unused) {
            super(activityComponent::injectTalroLiaFragment);
        }
    }

    /** The report's day calendar: the report model is its host, the report screen gets the choice. */
    public static final class CalendarFragmentSubcomponentWithParentFactory
            extends InjectorFactory<com.eltara.customer.calendar.CalendarFragment> {
        public CalendarFragmentSubcomponentWithParentFactory(AppComponent appComponent,
                ReportActivitySubcomponent activityComponent, Object unused) {
            // The cast to CalendarSelectionListener needs the report activity to implement it;
            // otherwise injecting the calendar throws ClassCastException.
            super(fragment -> appComponent.injectCalendarFragment(fragment, activityComponent.model(),
                    (app.calendar.presenter.CalendarSelectionListener) activityComponent.activity,
                    activityComponent.fragmentInjector()));
        }
    }

    // ---- adding users: the add-user screen's fragment graph

    private app.customer.CustomerInviteRepository sharedInviteRepository;

    /** One per app: the contacts tab fills its invited customers, the user configuration reads them. */
    public synchronized app.customer.CustomerInviteRepository customerInviteRepository() {
        // synchronized, so two concurrent first calls still share one repository; later calls
        // return the stored one, across activities.
        if (sharedInviteRepository == null) {
            // DependencyFactory case 14 over an InviteServiceProvider on Retrofit and the
            // dispatchers.
            sharedInviteRepository = (app.customer.CustomerInviteRepository) new app.module.DependencyFactory(
                    new app.customer.InviteServiceProvider(retrofitProvider), appDispatchersProvider, 14).get();
        }
        return sharedInviteRepository;
    }

    /**
     * The fragment graph of the add-user screen (AddUserActivity, which registers it when it is
     * injected): the invite state and the user's configuration are one model each per activity.
     */
    public static final class AddUserActivityComponent {
        public final AppComponent appComponent;
        public final AddUserActivityComponent selfComponent = this;
        public final BaseActivity activity;

        public AddUserActivityComponent(AppComponent appComponent, BaseActivity activity) {
            this.appComponent = appComponent;
            this.activity = activity;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public dagger.Lazy<app.customer.InviteStateHolder> inviteState() {
            // A new lazy per call, resolved through ActivityInviteStateProvider with this activity
            // and a factory over InviteHelperProvider's holder instance.
            return DoubleCheck.lazy((Provider<app.customer.InviteStateHolder>) new app.customer.ActivityInviteStateProvider(
                    () -> activity, () -> viewModelFactory(
                            (Provider) app.customer.InviteHelperProvider.InstanceHolder.INSTANCE)));
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public dagger.Lazy<app.customer.config.UserConfigViewModel> userConfig() {
            AppComponent c = appComponent;
            // The factory lambda runs only when the model is created; it reads the shared invite
            // repository and builds an InviteCustomerUseCase on it.
            return DoubleCheck.lazy((Provider<app.customer.config.UserConfigViewModel>) new app.customer.ActivityFormProvider(
                    () -> activity, () -> viewModelFactory(() -> {
                        app.customer.CustomerInviteRepository repository = c.customerInviteRepository();
                        return new app.customer.config.UserConfigModel(c.userRepositoryProvider.get(),
                                c.siteRepositoryProvider().get(), c.companyRepositoryProvider.get(), repository,
                                new app.customer.InviteCustomerUseCase(repository),
                                c.phoneNumberFormatter());
                    })));
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories() {
            // A new map per call, shared by this activity's injector and AddUserFragmentComponent,
            // which copies it and adds the contacts list, so that addition stays local.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
            map.put(BatteryStatusDialogFragment.class, (Provider) new app.di.AddUserBatteryStatusDialogFragmentInjectorFactoryProvider(this));
            map.put(com.eltara.k.customer.add.users.AddUsersFragment.class, (Provider) new app.di.AddUsersFragmentInjectorFactoryProvider(this));
            map.put(com.eltara.k.customer.add.config.UserConfigFragment.class, (Provider) new app.di.UserConfigFragmentInjectorFactoryProvider(this));
            map.put(com.eltara.k.customer.add.users.edit.EditContactFragment.class,
                    (Provider) new app.di.EditContactFragmentInjectorFactoryProvider(this));
            return map;
        }

        public DispatchingAndroidInjector<Object> fragmentInjector() {
            // The add-user fragments overlay the application map.
            return appComponent.childInjector(factories());
        }

        void injectUserConfigFragment(com.eltara.k.customer.add.config.UserConfigFragment fragment) {
            AppComponent c = appComponent;
            c.injectBaseFragment(fragment, fragmentInjector());
            // Resolved now, so the fragment holds the SnackbarHelper itself.
            fragment.snackbarUtils = c.snackbarHelper().get();
            // SelectableFilterBuilder case 0 with the strings; the presenter receives the two
            // activity-level lazies.
            fragment.presenter = new app.customer.config.UserConfigPresenter(userConfig(), inviteState(), fragment,
                    new ui.userconfig.UserConfigStrings(new app.jobsite.view.SelectableFilterBuilder(c.stringProvider.get(), 0),
                            c.stringProvider.get()),
                    c.stringProvider.get(), c.networkStateMonitorProvider.get());
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void injectEditContactFragment(com.eltara.k.customer.add.users.edit.EditContactFragment fragment) {
            AppComponent c = appComponent;
            c.injectBaseFragment(fragment, fragmentInjector());
            // The contact edit store is created through ContactEditViewModelFactory with this
            // fragment; the lambda ignores its handle and returns the holder's model.
            fragment.presenter = new app.contact.edit.EditContactPresenter(
                    DoubleCheck.lazy((Provider<app.contact.edit.ContactEditStore>) (Provider) new app.contact.edit.ContactEditViewModelFactory(
                            () -> fragment, () -> (ViewModelFactory<app.contact.edit.ContactEditViewModel>) handle ->
                                    app.contact.edit.ContactEditViewModelProvider.Holder.INSTANCE.get())),
                    inviteState(), fragment,
                    new contact.form.ContactInputPolicy(c.stringProvider.get(), c.phoneNumberFormatter()),
                    c.stringProvider.get());
        }
    }

    /** The add-users tabs (the contacts list is a child of it). */
    public static final class AddUserFragmentComponent {
        public final AppComponent appComponent;
        public final AddUserActivityComponent addUserActivityComponent;
        public final AddUserFragmentComponent selfComponent = this;
        public final com.eltara.k.customer.add.users.AddUsersFragment fragment;

        public AddUserFragmentComponent(AppComponent appComponent, AddUserActivityComponent addUserActivityComponent,
                com.eltara.k.customer.add.users.AddUsersFragment fragment) {
            this.appComponent = appComponent;
            this.addUserActivityComponent = addUserActivityComponent;
            this.fragment = fragment;
        }

        /** The activity's bindings plus the contacts list. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public DispatchingAndroidInjector<Object> fragmentInjector() {
            // Starts from a copy of the activity graph's map, so contacts list injection inherits
            // every add-user binding.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(addUserActivityComponent.factories());
            map.put(com.eltara.k.customer.add.users.contacts.ContactsFragment.class,
                    (Provider) new app.di.ContactsFragmentInjectorFactoryProvider(this));
            return appComponent.childInjector(map);
        }

        void inject(com.eltara.k.customer.add.users.AddUsersFragment instance) {
            // Injector before presenter: a contacts child can only be injected through this
            // injector, and its injection reads the presenter set next.
            appComponent.injectBaseFragment(instance, fragmentInjector());
            instance.presenter = new app.addusers.AddUsersPresenter(instance, appComponent.stringProvider.get());
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void injectContactsFragment(com.eltara.k.customer.add.users.contacts.ContactsFragment contacts) {
            AppComponent c = appComponent;
            c.injectBaseFragment(contacts, fragmentInjector());
            // The application context, used for the content resolver, contact list dependencies
            // and ContextHolder.
            Context context = c.contextProvider.get();
            // One formatter shared by the contact list dependencies and the presenter.
            PhoneNumberFormatter phoneNumberFormatter = c.phoneNumberFormatter();
            // The contacts model is created through ContactsViewModelFactory with the contacts
            // fragment and built from nested DependencyFactory cases 13 and 15; fragment.presenter
            // is the parent AddUsersFragment's, set by inject before this child can be injected.
            contacts.presenter = new app.customer.contacts.ContactsPresenter(
                    DoubleCheck.lazy((Provider<app.customer.contacts.ContactsModelContract>) new app.customer.contacts.ContactsViewModelFactory(
                            () -> contacts, () -> (ViewModelFactory<app.customer.contacts.ContactsViewModel>) handle ->
                                    (app.customer.contacts.ContactsViewModel) new app.module.DependencyFactory(
                                            new app.module.DependencyFactory(context::getContentResolver, c.appDispatchersProvider, 13),
                                            () -> new app.customer.GetInvitedCustomersUseCase(c.customerInviteRepository()), 15).get())),
                    addUserActivityComponent.inviteState(), addUserActivityComponent.userConfig(), contacts,
                    new app.contacts.ContactListDependencies(phoneNumberFormatter, c.stringProvider.get(), context),
                    new MultiTypeHolder(new ContextHolder(context)), phoneNumberFormatter, fragment.presenter);
        }
    }

    public static final class AddUserBatteryStatusDialogFragmentInjectorFactory
            extends InjectorFactory<BatteryStatusDialogFragment> {
        public AddUserBatteryStatusDialogFragmentInjectorFactory(AppComponent appComponent,
                AddUserActivityComponent activityComponent, Object unused) {
            // The dialog's child injector is built from this add-user graph when the dialog is
            // injected.
            super(fragment -> appComponent.injectBatteryStatusDialog(fragment, activityComponent.fragmentInjector()));
        }
    }

    public static final class AddUsersFragmentInjectorFactory
            extends InjectorFactory<com.eltara.k.customer.add.users.AddUsersFragment> {
        public AddUsersFragmentInjectorFactory(AppComponent appComponent, AddUserActivityComponent activityComponent,
                Object unused) {
            // A new AddUserFragmentComponent per injected AddUsersFragment, holding that fragment
            // for its contacts child.
            super(instance -> new AddUserFragmentComponent(appComponent, activityComponent, instance).inject(instance));
        }
    }

    public static final class UserConfigFragmentInjectorFactory
            extends InjectorFactory<com.eltara.k.customer.add.config.UserConfigFragment> {
        public UserConfigFragmentInjectorFactory(AppComponent appComponent, AddUserActivityComponent activityComponent,
                Object unused) {
            // Delegates to the activity component the provider was created with.
            super(activityComponent::injectUserConfigFragment);
        }
    }

    public static final class EditContactFragmentInjectorFactory
            extends InjectorFactory<com.eltara.k.customer.add.users.edit.EditContactFragment> {
        public EditContactFragmentInjectorFactory(AppComponent appComponent, AddUserActivityComponent activityComponent,
                Object unused) {
            super(activityComponent::injectEditContactFragment);
        }
    }

    public static final class ContactsFragmentInjectorFactory
            extends InjectorFactory<com.eltara.k.customer.add.users.contacts.ContactsFragment> {
        public ContactsFragmentInjectorFactory(AppComponent appComponent, AddUserActivityComponent activityComponent,
                AddUserFragmentComponent fragmentComponent, Object unused) {
            // Only the fragment-level component is used; it holds the parent fragment whose
            // presenter the contacts list receives.
            super(fragmentComponent::injectContactsFragment);
        }
    }

    // ---- delivery tickets: one TicketDetailsViewModel per ticket screen, shared by its fragments

    /**
     * The fragment graph of the ticket screen (PayloadDetailsActivity, which registers it when it
     * is injected); its tickets are the TicketIds of the intent's TICKET_IDS.
     */
    public static final class PayloadDetailsActivityComponent {
        /** The application component whose injector map this graph's fragment injectors extend. */
        public final AppComponent fragmentInjectors;
        public final PayloadDetailsActivityComponent self = this;
        public final androidx.fragment.app.FragmentActivity activity;

        public PayloadDetailsActivityComponent(AppComponent appComponent, androidx.fragment.app.FragmentActivity activity) {
            this.fragmentInjectors = appComponent;
            this.activity = activity;
        }

        /** The tickets' model: one per activity. */
        public app.customer.tickets.CustomerTicketsViewModel model() {
            AppComponent c = fragmentInjectors;
            // Read on every call; getParcelableExtra gives null when TICKET_IDS is absent, and the
            // ids only reach the model when it is first created.
            app.ticket.model.TicketIds ticketIds = (app.ticket.model.TicketIds) activity.getIntent()
                    .getParcelableExtra("TICKET_IDS");
            // The factory builds a TicketDetailsViewModel from device3 ServiceFactory case 14's
            // dependencies and a new ReportRepository; the caller receives it cast to
            // CustomerTicketsViewModel.
            ProviderViewModelFactory<app.customer.tickets.TicketDetailsViewModel> factory = viewModelFactory(() ->
                    new app.customer.tickets.TicketDetailsViewModel((app.customer.tickets.CustomerTicketsDependencies)
                            new app.device3.ServiceFactory(c.fetchOrderItemPayloadsUseCase(), c.fetchVehicleUseCase(),
                                    c.fetchOrderUseCase(), c.fetchPlantUseCase(), 14).get(),
                            c.reportRepository(), ticketIds));
            // A plain factory (the model takes no saved state): the activity asks for it while it is
            // injected, before its saved state is restored.
            return (app.customer.tickets.CustomerTicketsViewModel) new ViewModelProvider(activity, factory)
                    .get(app.customer.tickets.TicketDetailsViewModel.class);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories() {
            // A new map per call; CustomerTicketsInjector copies it to add the paper page.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
            // The battery and edit-text dialogs get this ticket graph's injector.
            map.put(BatteryStatusDialogFragment.class, (Provider) () -> new InjectorFactory<BatteryStatusDialogFragment>(
                    f -> fragmentInjectors.injectBatteryStatusDialog(f, fragmentInjector())));
            map.put(com.eltara.k.common.share.ShareQrCodeFragment.class, (Provider) new app.di.ShareQrCodeFragmentFactoryProvider(this));
            map.put(com.eltara.k.customer.share.chooser.EllaLixChooserBottomSheetDialogFragment.class,
                    (Provider) new app.di.EllaLixChooserFactoryProvider(this));
            map.put(com.eltara.k.customer.share.type.ShareTypeBottomSheetDialogFragment.class,
                    (Provider) new app.di.ShareTypeBottomSheetFactoryProvider(this));
            map.put(com.eltara.k.common.payload.ssd.SSDFragment.class, (Provider) new app.di.SSDFragmentFactoryProvider(this));
            map.put(com.eltara.k.common.order.map.OrderDetailsMapFragment.class, (Provider) new app.di.OrderDetailsMapFragmentFactoryProvider(this));
            map.put(com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment>(
                            this::injectCustomerTicketsFragment));
            map.put(com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment>(
                            f -> fragmentInjectors.injectEditTextDialog(f, fragmentInjector())));
            return map;
        }

        public DispatchingAndroidInjector<Object> fragmentInjector() {
            // The ticket screen's fragments overlay the application map.
            return fragmentInjectors.childInjector(factories());
        }

        /** A ticket page with its map header and comments (its paper pages are its children). */
        void injectCustomerTicketsFragment(com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment fragment) {
            AppComponent c = fragmentInjectors;
            // The ticket page's children get CustomerTicketsInjector's injector, which includes
            // the paper page; the other fragments here get fragmentInjector().
            c.injectBaseFragment(fragment, new CustomerTicketsInjector(c, this).fragmentInjector());
            // Read once and shared by the comments model, both presenters and the map header.
            app.customer.tickets.CustomerTicketsViewModel model = model();
            // A fragment-scoped comments model around the activity's tickets model.
            app.comments.CommentsModel comments = new ViewModelProvider(fragment,
                    viewModelFactory(() -> new app.comments.CommentsModel(
                            c.userRepositoryProvider.get(), model, c.orderRepositoryProvider().get(),
                            c.payloadRepositoryProvider().get(), c.commentsStateHelperProvider.get())))
                    .get(app.comments.CommentsModel.class);
            fragment.snackbarUtilsProvider = c.snackbarHelper();
            fragment.presenter = new app.customer.tickets.CustomerTicketsPresenter(model, fragment,
                    new app.comments.CustomerCommentsPresenter(comments, model, fragment,
                            new app.comments2.CommentsDependencies(c.stringProvider.get(), c.dateTimeFormatterProvider.get(),
                                    c.appVariantCheckerProvider.get()),
                            c.commentsStateHelperProvider.get(), c.serviceImplSProvider.get()),
                    c.legalAgreementItems(), c.stringProvider.get(), c.appVariantCheckerProvider.get());
            // The map header presenter receives the tickets model twice, in two parameter
            // positions.
            fragment.mapHeaderPresenter = new app.payloads.MapHeaderPresenter(fragment, model, model,
                    new app.customer.tickets.PayloadStrings(c.stringProvider.get()));
        }

        /** The live map of the tickets' order item, opened by a tap on a ticket page's map header. */
        void injectOrderDetailsMapFragment(com.eltara.k.common.order.map.OrderDetailsMapFragment fragment) {
            AppComponent c = fragmentInjectors;
            c.injectBaseFragment(fragment, fragmentInjector());
            fragment.alertDialogBuilderWrapper = DoubleCheck.lazy((Provider<DialogFactory>) DialogFactory::new);
            // The location model is keyed to this map fragment, and the marker builder is a new
            // one per injection.
            fragment.presenter = new app.payloads.map.PayloadsMapPresenter(fragment, model(),
                    c.mapMarkerBuilder(),
                    new app.order.OrderDetailsMapPresenter(fragment, c.locationModel(fragment)));
        }

        /** The SSD table of the fragment's PAYLOAD_ID. */
        void injectSSDFragment(com.eltara.k.common.payload.ssd.SSDFragment fragment) {
            AppComponent c = fragmentInjectors;
            c.injectBaseFragment(fragment, fragmentInjector());
            // The SSD model is fragment-scoped; PayloadIdProvider reads the id through the
            // fragment and DependencyFactory case 8 pairs it with a fetch-payload provider.
            fragment.presenter = new app.ssd.SSDPresenter(fragment, new ViewModelProvider(fragment, viewModelFactory(
                    new app.module.DependencyFactory(new app.ssd.PayloadIdProvider(() -> fragment), c.fetchPayloadUseCase(), 8)))
                    .get(app.ssd.SSDModel.class),
                    new app.search.TextWidthMeasurer(fragment, c.stringProvider.get()), c.networkStateMonitorProvider.get());
        }

        /** The ticket's QR code, shown at full screen brightness. */
        void injectShareQrCodeFragment(com.eltara.k.common.share.ShareQrCodeFragment fragment) {
            AppComponent c = fragmentInjectors;
            c.injectBaseFragment(fragment, fragmentInjector());
            // The QR model is keyed to the fragment; its QrCodeGenerator, from DependencyFactory
            // case 11, is built only at model creation.
            app.share.ShareQrCodeModel qrModel = new ViewModelProvider(fragment,
                    viewModelFactory(() -> new app.share.ShareQrCodeModel(
                            c.appDispatchersProvider.get(),
                            (app.qrcode.QrCodeGenerator) new app.module.DependencyFactory(c.appDispatchersProvider, c.contextProvider, 11).get(),
                            c.liveDataFactoryProvider.get())))
                    .get(app.share.ShareQrCodeModel.class);
            Context context = c.contextProvider.get();
            // The brightness model is keyed to the activity, so QR fragments of the same activity
            // share it and it outlives any one of them.
            brightness.BrightnessViewModel brightnessModel = new ViewModelProvider(activity,
                    viewModelFactory(() -> new brightness.BrightnessViewModel(
                            context.getContentResolver(), context, c.preferencesStoreProvider.get(),
                            new app.util2.ServiceImplF(), c.liveDataFactoryProvider.get())))
                    .get(brightness.BrightnessViewModel.class);
            // requireArguments throws without arguments; the SHARE_QR_CODE_INPUT parcelable is
            // read at injection time.
            fragment.presenter = new app.share.ShareQrCodePresenter(qrModel, fragment, c.appVariantCheckerProvider.get(),
                    brightnessModel, (app.share.ShareQrCodeInput) fragment.requireArguments()
                            .getParcelable("SHARE_QR_CODE_INPUT"));
        }

        /** The share sheets. */
        void injectEllaLixChooser(com.eltara.k.customer.share.chooser.EllaLixChooserBottomSheetDialogFragment fragment) {
            AppComponent c = fragmentInjectors;
            // The chooser sheet gets its injector field set directly rather than through a members
            // injector; getShareMethod is read from the fragment at injection.
            fragment.androidInjector = fragmentInjector();
            fragment.presenter = new app.ellalix.EllaLixPresenter(model(), fragment, c.stringProvider.get(),
                    c.orderDisplayFormatter(), fragment.getShareMethod());
        }
    }

    public static final class ShareQrCodeFragmentFactory
            extends InjectorFactory<com.eltara.k.common.share.ShareQrCodeFragment> {
        public ShareQrCodeFragmentFactory(PayloadDetailsActivityComponent activityComponent, AppComponent appComponent,
                Object unused) {
            // These share factories take the activity component first and the application
            // component second, the reverse of the other graphs' factories.
            super(activityComponent::injectShareQrCodeFragment);
        }
    }

    public static final class EllaLixChooserFactory
            extends InjectorFactory<com.eltara.k.customer.share.chooser.EllaLixChooserBottomSheetDialogFragment> {
        public EllaLixChooserFactory(PayloadDetailsActivityComponent activityComponent, AppComponent appComponent,
                Object unused) {
            super(activityComponent::injectEllaLixChooser);
        }
    }

    public static final class ShareTypeBottomSheetFactory
            extends InjectorFactory<com.eltara.k.customer.share.type.ShareTypeBottomSheetDialogFragment> {
        public ShareTypeBottomSheetFactory(PayloadDetailsActivityComponent activityComponent, AppComponent appComponent,
                Object unused) {
            // The share type sheet gets only its injector field.
            super(fragment -> fragment.androidInjector = activityComponent.fragmentInjector());
        }
    }

    public static final class OrderDetailsMapFragmentFactory
            extends InjectorFactory<com.eltara.k.common.order.map.OrderDetailsMapFragment> {
        public OrderDetailsMapFragmentFactory(PayloadDetailsActivityComponent activityComponent, AppComponent appComponent,
                Object unused) {
            super(activityComponent::injectOrderDetailsMapFragment);
        }
    }

    public static final class SSDFragmentFactory extends InjectorFactory<com.eltara.k.common.payload.ssd.SSDFragment> {
        public SSDFragmentFactory(PayloadDetailsActivityComponent activityComponent, AppComponent appComponent,
                Object unused) {
            super(activityComponent::injectSSDFragment);
        }
    }

    /** The ticket pages' child graph (a CustomerTicketsFragment's paper tickets and comment editor). */
    public static final class CustomerTicketsInjector {
        public final AppComponent appComponent;
        public final PayloadDetailsActivityComponent parentSubcomponent;
        public final CustomerTicketsInjector self = this;

        public CustomerTicketsInjector(AppComponent appComponent, PayloadDetailsActivityComponent parentSubcomponent) {
            this.appComponent = appComponent;
            this.parentSubcomponent = parentSubcomponent;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public DispatchingAndroidInjector<Object> fragmentInjector() {
            // Copies the ticket graph's map, so the paper page's own children keep every
            // ticket-screen binding.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(parentSubcomponent.factories());
            map.put(com.eltara.k.customer.payloads.details.paper.ui.CustomerTelnoRioFragment.class,
                    (Provider) new app.di.CustomerTelnoRioFactoryProvider(this));
            // The paper page overlays the ticket entries, which in turn overlay the application
            // map.
            return appComponent.childInjector(map);
        }
    }

    /** The paper ticket page (its presenter comes with the page's view model). */
    public static final class CustomerTelnoRioFactory
            extends InjectorFactory<com.eltara.k.customer.payloads.details.paper.ui.CustomerTelnoRioFragment> {
        public CustomerTelnoRioFactory(AppComponent appComponent, PayloadDetailsActivityComponent activityComponent,
                CustomerTicketsInjector ticketsComponent, Object unused) {
            super(fragment -> {
                // The paper page's children get the ticket pages' injector again, where this
                // factory is registered.
                appComponent.injectBaseFragment(fragment, ticketsComponent.fragmentInjector());
                fragment.alertDialogBuilderWrapper = DoubleCheck.lazy((Provider<DialogFactory>) DialogFactory::new);
                fragment.snackbarUtils = appComponent.snackbarHelper().get();
                // The paper ticket's presenter, its view model keyed to the fragment, the ticket pages' model
                AppComponent c = appComponent;
                // Read from the fragment once and given to both the paper model and the presenter.
                app.orderdetail.TelnoRioInput input = new app.telnorio.flow.TelnoRioInputProvider(() -> fragment).get();
                // These four are resolved once and captured by the providers below, so each helper
                // built here shares them.
                order.OrderDisplayFormatter formatter = c.orderDisplayFormatter();
                app.display.OrderFormatter volumes = c.orderFormatterProvider().get();
                app.util2.AppVariantChecker variant = c.appVariantCheckerProvider.get();
                app.activity.StringProvider strings = c.stringProvider.get();
                // Six use cases, each a new object from its unscoped provider.
                app.orderdetail.TicketDataSource ticketData = new app.orderdetail.TicketDataSource(
                        c.fetchPayloadUseCase().get(), c.fetchOrderUseCase().get(), c.fetchProductUseCase().get(),
                        c.fetchVehicleUseCase().get(), c.fetchPlantUseCase().get(), c.fetchSiteUseCase().get());
                // Fragment-scoped; the factory lambda runs only when the fragment's store lacks a
                // TelnoRioViewModel.
                app.telnorio.flow.TelnoRioViewModel paperModel = new ViewModelProvider(fragment,
                        viewModelFactory(() -> new app.telnorio.flow.TelnoRioViewModel(
                                c.userRepositoryProvider.get(), ticketData,
                                c.fetchOrderItemPayloadsUseCase().get(),
                                c.notificationRepositoryProvider.get(), input)))
                        .get(app.telnorio.flow.TelnoRioViewModel.class);
                // The water additions model comes through TelnoRioViewModelProvider with device3
                // ServiceFactory case 4 over the captured strings, variant checker, formatter and
                // display formatter.
                app.orderdetail.TicketListViewModel<app.model3.WaterAddition> waterAdditions = new app.telnorio.flow.TelnoRioViewModelProvider(
                        () -> fragment, () -> viewModelFactory(
                                new app.device3.ServiceFactory(() -> strings, () -> variant, () -> volumes, () -> formatter, 4))).get();
                // Rebuilt on every injection; the MapMarkerBuilder here uses the captured display
                // formatter instead of building another through mapMarkerBuilder().
                app.order.details.TicketDetailUiMapper mapper = new app.order.details.TicketDetailUiMapper(
                        new app.order.details.PayloadDetailItemMapper(formatter, volumes, c.mixDisplayHelperProvider().get(), variant, strings),
                        (app.order.details.PayloadVolumeHelper) new app.module.DependencyFactory(() -> volumes, () -> strings, 9).get(),
                        (app.order.details.OrderStatusLists) new app.device3.ServiceFactory(c.userRepositoryProvider,
                                () -> new app.customer.common.UserDisplayFormatter(c.userRepositoryProvider.get(),
                                        c.dateTimeFormatterProvider.get(), strings), () -> variant, () -> strings, 3).get(),
                        new app.order.details.OrderDetailsBuilder(formatter, c.addressFormatterProvider.get(),
                                (app.map.MapMarkerBuilder) new app.module.DependencyFactory(c.vehicleViewModelProvider,
                                        () -> formatter, 6).get(), variant, strings),
                        (app.order.details.PayloadVolumeContext) new app.module.DependencyFactory(() -> volumes, () -> strings, 10).get(),
                        new app.order.details.PayloadDetailActionBuilder(new app.orderdetail.TicketItemBuilder(formatter, variant, strings),
                                waterAdditions, (order.OrderEligibilityChecker) new app.device3.ServiceFactory(c.userRepositoryProvider,
                                        c.orderRepositoryProvider(), c.payloadRepositoryProvider(), c.preferencesStoreProvider, 5).get(),
                                formatter, variant, strings),
                        variant);
                // The presenter combines the fragment's paper model with the ticket screen's
                // activity-level model.
                fragment.presenter = new app.telnorio.flow.TelnoRioPresenter(paperModel, activityComponent.model(), fragment, mapper,
                        new app.telnorio.header.PayloadHeaderResources(new app.view.MultiTypeHolder(volumes),
                                new app.notifications.ui.TranslationResolver(c.contextProvider.get(), c.dateTimeFormatterProvider.get()),
                                strings, formatter),
                        formatter, (AnalyticsTracker) c.analyticsProvider.get(), strings, input);
            });
        }
    }

    // ---- About: the drawer's account screen

    public static final class AboutFactory extends InjectorFactory<com.eltara.k.customer.account.ui.AboutActivity> {
        public AboutFactory(AppComponent appComponent, Object unused) {
            // A new AboutActivitySubcomponent per injection; the About screen gets the drawer base
            // fields and a fragment injector with that graph's battery dialog.
            super(activity -> appComponent.injectNavigationBaseActivity(activity,
                    new AboutActivitySubcomponent(appComponent).fragmentInjector()));
        }
    }


    // ---- creating, editing and duplicating an order: one CreateOrderModel per CreateOrderActivity

    public static final class CreateOrderActivitySubcomponentFactory
            extends InjectorFactory<com.eltara.customer.orders.create.CreateOrderActivity> {
        public CreateOrderActivitySubcomponentFactory(AppComponent appComponent, Object unused) {
            super(activity -> {
                // A new FragmentParentComponent per injected activity, holding it for the wizard's
                // fragments.
                FragmentParentComponent component = new FragmentParentComponent(appComponent, activity);
                // Base fields first; several steps read activity.getPresenter(), which the next
                // statement sets.
                appComponent.injectSocketEventListeningActivity(activity, component.fragmentInjector());
                // The presenter comes from device3 ServiceFactory case 10 with the activity,
                // component::model as a provider, analytics and strings.
                activity.setPresenter((app.order.create.CreateOrderPresenterImpl) new app.device3.ServiceFactory(
                        () -> activity, component::model, appComponent.analyticsProvider, appComponent.stringProvider, 10).get());
            });
        }
    }

    /** The create-order screen's fragment graph (the wizard's steps share the activity's model). */
    public static final class FragmentParentComponent {
        public final AppComponent parentComponent;
        public final FragmentParentComponent self = this;
        public final com.eltara.customer.orders.create.CreateOrderActivity activity;

        public FragmentParentComponent(AppComponent parentComponent,
                com.eltara.customer.orders.create.CreateOrderActivity activity) {
            this.parentComponent = parentComponent;
            this.activity = activity;
        }

        /** The order being written: one per activity, shared by every step. */
        public app.order.create.CreateOrderViewModel model() {
            AppComponent c = parentComponent;
            // A new dependencies object per call; the initial-order and flag providers read
            // through the activity only when the factory creates the model.
            app.order.create.CreateOrderDependencies dependencies = new app.order.create.CreateOrderDependencies(
                    c.siteRepositoryProvider(), c.userRepositoryProvider, c.appDispatchersProvider,
                    c.historyDatabaseProvider, c.orderFormatterProvider(), c.gsonProvider, c.mixDisplayHelperProvider(),
                    new app.order.create.InitialOrderProvider(() -> activity),
                    new app.order.create.DuplicateOrderFlagProvider(() -> activity),
                    new app.order.create.EditOrderFlagProvider(() -> activity),
                    new app.order.create.OrderLogisticsExtraProvider(() -> activity),
                    c::calendarHelper, c.liveDataFactoryProvider);
            return app.order.create.CreateOrderViewModelProvider.createOrderViewModel(activity,
                    new app.order.create.CreateOrderViewModelFactory(dependencies));
        }

        dagger.Lazy<app.order.create.CreateOrderViewModel> lazyModel() {
            // A new lazy per call; model() runs on its first get().
            return DoubleCheck.lazy((Provider<app.order.create.CreateOrderViewModel>) this::model);
        }

        /** The item being written: one per item graph entry, shared by the item step and its choosers. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        dagger.Lazy<app.order3.OrderItemViewModelApi> itemModel(BaseFragment fragment) {
            AppComponent c = parentComponent;
            // The module takes this::model through a raw Provider and reads the item argument
            // through the fragment.
            di.OrderItemModule module = new di.OrderItemModule((Provider) this::model,
                    new app.order3.OrderItemArgProvider(() -> fragment), c.userRepositoryProvider,
                    c.preferencesStoreProvider, c.mixDisplayHelperProvider(), c.quantityFormatterProvider);
            // Created through OrderItemViewModelProvider with the fragment, a factory provider and
            // the edit flag; the lazy resolves it on first get.
            return DoubleCheck.lazy((Provider<app.order3.OrderItemViewModelApi>) new app.order3.OrderItemViewModelProvider(
                    () -> fragment, app.order3.OrderItemViewModelFactory.createProvider(module),
                    new app.order3.IsEditModeProvider(() -> fragment)));
        }

        public DispatchingAndroidInjector<Object> fragmentInjector() {
            // A new map and injector per call.
            return parentComponent.childInjector(fragmentInjectors());
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors() {
            AppComponent c = parentComponent;
            // A new LinkedHashMap per call; AddressChooserFragmentInjector adds to the result,
            // which for that reason does not reach other injectors.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
            // The battery dialog gets this create-order graph's injector.
            map.put(BatteryStatusDialogFragment.class, (Provider) () -> new InjectorFactory<BatteryStatusDialogFragment>(
                    f -> c.injectBatteryStatusDialog(f, fragmentInjector())));
            // The calendar goes through injectCalendar, which hosts it on the order's models.
            map.put(com.eltara.customer.calendar.CalendarFragment.class, (Provider) new app.di.CalendarFragmentInjectorFactoryProvider(this));
            map.put(com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment.class,
                    (Provider) new app.di.EditTextDialogExpandableFragmentSubcomponentFactoryProvider(this));
            map.put(com.eltara.k.customer.orders.create.site.JobSiteChooserFragment.class,
                    (Provider) new app.di.JobSiteChooserFragmentSubcomponentFactoryProvider(this));
            map.put(com.eltara.k.customer.orders.create.item.additive.AdditiveChooserFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.orders.create.item.additive.AdditiveChooserFragment>(this::injectAdditives));
            map.put(com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment>(
                            this::injectCustomFields));
            map.put(com.eltara.k.customer.orders.create.item.mix.chooser.CatalogMixChooserFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.orders.create.item.mix.chooser.CatalogMixChooserFragment>(
                            this::injectCatalogMixChooser));
            map.put(com.eltara.k.customer.orders.create.item.mix.MixChooserFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.orders.create.item.mix.MixChooserFragment>(this::injectMixChooser));
            map.put(com.eltara.k.customer.orders.create.item.mix.catalog.overview.GalraBexOverviewFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.orders.create.item.mix.catalog.overview.GalraBexOverviewFragment>(
                            this::injectMixFilterOverview));
            map.put(com.eltara.k.customer.orders.create.item.mix.catalog.selection.GalraBexSelectionFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.orders.create.item.mix.catalog.selection.GalraBexSelectionFragment>(
                            this::injectMixFilterSelection));
            map.put(com.eltara.k.customer.orders.create.item.elements.ElementsToPourFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.orders.create.item.elements.ElementsToPourFragment>(this::injectElements));
            map.put(com.eltara.k.customer.orders.create.address.AddressChooserFragment.class,
                    (Provider) new app.di.AddressChooserFactoryProvider(this));
            map.put(com.eltara.customer.orders.create.address.map.AddressMapFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.customer.orders.create.address.map.AddressMapFragment>(this::injectAddressMap));
            map.put(com.eltara.k.customer.orders.create.item.CreateOrderItemFragment.class,
                    (Provider) new app.di.CreateOrderItemFactoryProvider(this));
            map.put(com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment.class,
                    (Provider) new app.di.CreateOrderSummaryFragmentSubcomponentFactoryProvider(this));
            map.put(com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment>(this::injectLogistics));
            return map;
        }

        /** The date and time step (calendar), reporting the choice to the order's presenter. */
        void injectCalendar(com.eltara.customer.calendar.CalendarFragment fragment) {
            // OrderModelProvider picks the host from the fragment, the order model and the
            // logistics model; the activity's presenter, set during activity injection, receives
            // the chosen day.
            parentComponent.injectCalendarFragment(fragment, (app.calendar.presenter.CalendarHost)
                    new app.createorder.logistics.OrderModelProvider(() -> fragment, this::model, logisticsModel(fragment)).get(),
                    activity.getPresenter(), fragmentInjector());
        }

        /** The additives of the item. */
        void injectAdditives(com.eltara.k.customer.orders.create.item.additive.AdditiveChooserFragment fragment) {
            AppComponent c = parentComponent;
            c.injectBaseFragment(fragment, fragmentInjector());
            // The activity's presenter, which CreateOrderActivitySubcomponentFactory sets before
            // fragments are injected.
            fragment.toolbarAnimationHelper = activity.getPresenter();
            dagger.Lazy<app.order3.OrderItemViewModelApi> item = itemModel(fragment);
            // Fragment-scoped additives model from device3 ServiceFactory case 12; its DAO is
            // fetched from the database only at model creation.
            app.solbeza.AdditiveChooserModel additives = new ViewModelProvider(fragment,
                    viewModelFactory(new app.device3.ServiceFactory(
                            this::model, item::get, () -> c.historyDatabaseProvider.get().getDordeTixDao(),
                            c.appDispatchersProvider, 12)))
                    .get(app.solbeza.AdditiveChooserModel.class);
            // The title and job site reach the presenter as lazies over the order model.
            fragment.presenter = new app.solbeza.SolbezaPresenter(fragment, additives, c.stringProvider.get(), lazyTitle(),
                    lazyJobSite(), c.networkStateMonitorProvider.get());
        }

        /** The job-site chooser. */
        void injectJobSiteChooser(com.eltara.k.customer.orders.create.site.JobSiteChooserFragment fragment) {
            AppComponent c = parentComponent;
            c.injectBaseFragment(fragment, fragmentInjector());
            // Fragment-scoped site list model from device3 ServiceFactory case 13.
            app.jobsite.chooser.JobSiteChooserModel sites = new ViewModelProvider(fragment,
                    viewModelFactory(new app.device3.ServiceFactory(
                            c.siteRepositoryProvider(), c.companyRepositoryProvider, c.userRepositoryProvider,
                            c.liveDataFactoryProvider, 13)))
                    .get(app.jobsite.chooser.JobSiteChooserModel.class);
            // The job site source goes through CreateOrderModelSelector, choosing between the
            // order model and this fragment's logistics model.
            fragment.presenter = new app.jobsite.chooser.SiteChooserPresenter(fragment, sites,
                    DoubleCheck.lazy((Provider<app.order.create.JobSiteSource>) new app.order.create.CreateOrderModelSelector(
                            () -> fragment, this::model, logisticsModel(fragment))),
                    c.networkStateMonitorProvider.get(), c.dateTimeFormatterProvider.get(), c.stringProvider.get());
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        dagger.Lazy<app.order.create.JobSiteSource> lazyJobSite() {
            // The raw cast is unchecked and relies on CreateOrderViewModel implementing
            // JobSiteSource; a mismatch appears as ClassCastException when the source is first
            // used.
            return DoubleCheck.lazy((Provider<app.order.create.JobSiteSource>) (Provider) this::model);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        dagger.Lazy<app.order.create.OrderTitleSource> lazyTitle() {
            // The same unchecked cast, relying on the order model implementing OrderTitleSource.
            return DoubleCheck.lazy((Provider<app.order.create.OrderTitleSource>) (Provider) this::model);
        }

        /** The mix of the item (recent and approved products, or the general mix catalog). */
        @SuppressWarnings({"unchecked", "rawtypes"})
        void injectMixChooser(com.eltara.k.customer.orders.create.item.mix.MixChooserFragment fragment) {
            AppComponent c = parentComponent;
            c.injectBaseFragment(fragment, fragmentInjector());
            fragment.toolbarAnimationHelper = activity.getPresenter();
            // Fragment-scoped, from OrderModuleProvider case 2 with the recent approved product
            // DAO, mix helper and repositories.
            app.search3.MixChooserViewModel mixes = new ViewModelProvider(fragment,
                    viewModelFactory(new app.orders.OrderModuleProvider(
                            () -> c.historyDatabaseProvider.get().getRecentApprovedProductDao(), c.mixDisplayHelperProvider(),
                            c.productRepositoryProvider(), c.userSessionProvider, c.userRepositoryProvider,
                            c.stringProvider, c.appDispatchersProvider, c.liveDataFactoryProvider, 2)))
                    .get(app.search3.MixChooserViewModel.class);
            // A new catalog per injection, captured by the store factory below.
            app.customer.mixcatalog.MixCatalog catalog = c.mixCatalog();
            // The store is created through MixChooserViewModelProvider with this fragment; its
            // factory ignores the handle.
            dagger.Lazy<app.customer.mixcatalog.MixChooserStore> catalogStore = DoubleCheck.lazy(
                    (Provider<app.customer.mixcatalog.MixChooserStore>) (Provider) new app.customer.mixcatalog.MixChooserViewModelProvider(
                            () -> fragment, () -> (ViewModelFactory<app.customer.mixcatalog.MixChooserViewModel>) handle ->
                                    new app.customer.mixcatalog.MixChooserViewModel(catalog)));
            // The edit flag is read through the fragment at injection time.
            fragment.presenter = new app.search3.MixChooserPresenter(fragment, lazyTitle(), c.stringProvider.get(),
                    c.mixDisplayHelperProvider().get(), mixes, catalogStore, itemModel(fragment),
                    (Boolean) new app.order3.IsEditModeProvider(() -> fragment).get(), c.networkStateMonitorProvider.get(),
                    lazyJobSite());
        }

        /** The general mix catalog (a search over the catalog's products for the job site). */
        @SuppressWarnings({"unchecked", "rawtypes"})
        void injectCatalogMixChooser(com.eltara.k.customer.orders.create.item.mix.chooser.CatalogMixChooserFragment fragment) {
            AppComponent c = parentComponent;
            c.injectBaseFragment(fragment, fragmentInjector());
            fragment.toolbarAnimationHelper = activity.getPresenter();
            app.customer.mixcatalog.MixCatalog catalog = c.mixCatalog();
            // Fragment-scoped catalog chooser model, built with the new catalog only when the
            // fragment has none yet.
            app.catalog.mix.CatalogMixChooserViewModel products = new ViewModelProvider(fragment,
                    viewModelFactory(() -> new app.catalog.mix.CatalogMixChooserViewModel(
                            c.historyDatabaseProvider.get().getRecentApprovedProductDao(), c.mixDisplayHelperProvider().get(),
                            c.productRepositoryProvider().get(), c.userSessionProvider.get(), c.userRepositoryProvider.get(),
                            catalog, c.stringProvider.get(), c.appDispatchersProvider.get(), c.liveDataFactoryProvider.get())))
                    .get(app.catalog.mix.CatalogMixChooserViewModel.class);
            // The same catalog store as the mix chooser's (scoped to mixChooserGraph): it holds the job site id.
            dagger.Lazy<app.customer.mixcatalog.MixChooserStore> catalogStore = DoubleCheck.lazy(
                    (Provider<app.customer.mixcatalog.MixChooserStore>) (Provider) new app.customer.mixcatalog.MixChooserViewModelProvider(
                            () -> fragment, () -> (ViewModelFactory<app.customer.mixcatalog.MixChooserViewModel>) handle ->
                                    new app.customer.mixcatalog.MixChooserViewModel(catalog)));
            // This presenter gets both the lazy order model and the item model.
            fragment.presenter = new app.catalog.mix.CatalogMixChooserPresenter(fragment, lazyTitle(), c.stringProvider.get(),
                    c.mixDisplayHelperProvider().get(), products, catalogStore, itemModel(fragment), lazyModel(),
                    c.productRepositoryProvider().get(), (Boolean) new app.order3.IsEditModeProvider(() -> fragment).get(),
                    c.networkStateMonitorProvider.get(), lazyJobSite());
        }

        /**
         * The catalog filter state of the mix chooser graph (the same store as the catalog's, scoped to
         * mixChooserGraph): the job site, the filter category being edited and the pre-search.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        dagger.Lazy<app.customer.mixcatalog.MixChooserStore> mixCatalogStore(BaseFragment fragment) {
            AppComponent c = parentComponent;
            app.customer.mixcatalog.MixCatalog catalog = c.mixCatalog();
            // A new catalog and lazy on each call; the catalog is only used if the provider has to
            // create the store.
            return DoubleCheck.lazy(
                    (Provider<app.customer.mixcatalog.MixChooserStore>) (Provider) new app.customer.mixcatalog.MixChooserViewModelProvider(
                            () -> fragment, () -> (ViewModelFactory<app.customer.mixcatalog.MixChooserViewModel>) handle ->
                                    new app.customer.mixcatalog.MixChooserViewModel(catalog)));
        }

        /** The catalog filter overview (one row per filter category, "show results"). */
        void injectMixFilterOverview(com.eltara.k.customer.orders.create.item.mix.catalog.overview.GalraBexOverviewFragment fragment) {
            AppComponent c = parentComponent;
            c.injectBaseFragment(fragment, fragmentInjector());
            // The title callback calls model() each time it fires, reaching the activity's
            // create-order model; SelectableFilterBuilder gets case 1 here.
            fragment.presenter = new app.galrabex.presenter.GalraBexOverviewPresenter(mixCatalogStore(fragment), lazyModel(), fragment,
                    title -> model().setTitle(title), new app.jobsite.view.SelectableFilterBuilder(c.stringProvider.get(), 1),
                    DoubleCheck.lazy(c.networkStateMonitorProvider), c.stringProvider.get());
            fragment.alertDialogBuilderWrapper = DoubleCheck.lazy((Provider<DialogFactory>) DialogFactory::new);
        }

        /** The options of one catalog filter category. */
        void injectMixFilterSelection(com.eltara.k.customer.orders.create.item.mix.catalog.selection.GalraBexSelectionFragment fragment) {
            AppComponent c = parentComponent;
            c.injectBaseFragment(fragment, fragmentInjector());
            // Fragment-scoped, built with the model's no-argument constructor.
            app.galrabex.GalraBexSelectionViewModel options = new ViewModelProvider(fragment,
                    viewModelFactory(app.galrabex.GalraBexSelectionViewModel::new))
                    .get(app.galrabex.GalraBexSelectionViewModel.class);
            // A new GalraBexTracker per injection.
            fragment.presenter = new app.galrabex.GalraBexSelectionPresenter(options, mixCatalogStore(fragment), lazyModel(), fragment,
                    title -> model().setTitle(title), new privaza.GalraBexTracker(), c.networkStateMonitorProvider.get(),
                    c.stringProvider.get());
            fragment.alertDialogBuilderWrapper = DoubleCheck.lazy((Provider<DialogFactory>) DialogFactory::new);
        }

        /** The order's custom fields (the site's fields, the edited order's values). */
        @SuppressWarnings({"unchecked", "rawtypes"})
        void injectCustomFields(com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment fragment) {
            AppComponent c = parentComponent;
            c.injectBaseFragment(fragment, fragmentInjector());
            // The summary's "Edit job site fields" opens this screen with IS_EDIT_ORDER_CUSTOM_FIELDS set.
            android.os.Bundle args = fragment.getArguments();
            // False when there are no arguments or the key is absent, since getBoolean defaults to
            // false; the same value goes to the presenter and the fragment.
            boolean editMode = args != null && args.getBoolean("IS_EDIT_ORDER_CUSTOM_FIELDS");
            // The factory reads the initial order through the activity and the site and edit
            // fields through the fragment.
            app.orders.fields.OrderFieldsViewModelFactory factory = new app.orders.fields.OrderFieldsViewModelFactory(
                    (Provider) new app.order.create.InitialOrderProvider(() -> activity),
                    (Provider) new app.orders.fields.SiteOrderFieldsProvider(() -> fragment),
                    (Provider) new app.orders.fields.EditOrderFieldsProvider(() -> fragment));
            fragment.presenter = new app.orders.fields.CreateOrderFieldsPresenter(
                    DoubleCheck.lazy((Provider<app.orders.fields.OrderFieldsStore>) new app.orders.fields.OrderFieldsViewModelProvider(
                            () -> fragment, () -> factory)),
                    lazyModel(), fragment, new app.order.customfield.CustomFieldInputConfig(c.stringProvider.get()),
                    (AnalyticsTracker) c.analyticsProvider.get(), c.stringProvider.get(), editMode);
            fragment.editMode = editMode;
            fragment.alertDialogBuilderWrapper = DoubleCheck.lazy((Provider<DialogFactory>) DialogFactory::new);
            // The ToastHelper is built only on the lazy's first get.
            fragment.toastUtils = DoubleCheck.lazy((Provider<ui.feedback.ToastHelper>) ui.feedback.ToastHelper::new);
            fragment.snackbarUtils = c.snackbarHelper();
        }

        /**
         * The logistics model of the graph the fragment is in (createNewOrder, or editLogistics when the
         * fragment's IS_EDIT_LOGISTICS argument is set): shared by the logistics step and its choosers.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Provider<app.createorder.logistics.LogisticsModel> logisticsModel(BaseFragment fragment) {
            AppComponent c = parentComponent;
            // The edit flag provider reads through the fragment and goes both into the
            // dependencies and to LogisticsViewModelProvider.
            app.createorder.logistics.IsEditLogisticsProvider isEdit = new app.createorder.logistics.IsEditLogisticsProvider(
                    () -> fragment);
            app.createorder.logistics.LogisticsViewModelDependencies dependencies =
                    new app.createorder.logistics.LogisticsViewModelDependencies(c.appDispatchersProvider, c.gsonProvider,
                            c.historyDatabaseProvider, c.userRepositoryProvider, c.stringProvider, isEdit,
                            c.siteRepositoryProvider(), c.preferencesStoreProvider, this::model, c::calendarHelper,
                            c.liveDataFactoryProvider);
            // Returned unmemoized: each get() asks LogisticsViewModelProvider again.
            return (Provider) new app.createorder.logistics.LogisticsViewModelProvider(
                    () -> fragment, app.createorder.logistics.LogisticsViewModelFactory.create(dependencies), isEdit);
        }

        /** The first step (job site, address, date, time). */
        @SuppressWarnings({"unchecked", "rawtypes"})
        void injectLogistics(com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment fragment) {
            AppComponent c = parentComponent;
            c.injectBaseFragment(fragment, fragmentInjector());
            app.createorder.logistics.IsEditLogisticsProvider isEdit = new app.createorder.logistics.IsEditLogisticsProvider(
                    () -> fragment);
            // The same dependencies as logisticsModel(fragment), but the presenter receives them
            // through a DoubleCheck lazy.
            app.createorder.logistics.LogisticsViewModelDependencies dependencies =
                    new app.createorder.logistics.LogisticsViewModelDependencies(c.appDispatchersProvider, c.gsonProvider,
                            c.historyDatabaseProvider, c.userRepositoryProvider, c.stringProvider, isEdit,
                            c.siteRepositoryProvider(), c.preferencesStoreProvider, this::model, c::calendarHelper,
                            c.liveDataFactoryProvider);
            fragment.presenter = new app.createorder.logistics.LogisticsPresenter(fragment,
                    DoubleCheck.lazy((Provider<app.createorder.logistics.LogisticsModel>) (Provider) new app.createorder.logistics.LogisticsViewModelProvider(
                            () -> fragment, app.createorder.logistics.LogisticsViewModelFactory.create(dependencies), isEdit)),
                    lazyModel(), c.addressFormatterProvider.get(), c.stringProvider.get(),
                    (AnalyticsTracker) c.analyticsProvider.get(), c.dateFormatterProvider.get());
            fragment.alertDialogBuilderWrapper = DoubleCheck.lazy((Provider<DialogFactory>) DialogFactory::new);
            fragment.snackbarUtils = c.snackbarHelper().get();
            // A plain ToastHelper, not a lazy like the custom fields step's.
            fragment.toastUtils = new ui.feedback.ToastHelper();
        }

        /** The order item step. */
        void injectCreateOrderItem(com.eltara.k.customer.orders.create.item.CreateOrderItemFragment fragment) {
            AppComponent c = parentComponent;
            c.injectBaseFragment(fragment, fragmentInjector());
            // itemModel goes through this fragment; model() reaches the activity's order model
            // immediately rather than lazily.
            fragment.presenter = new app.order3.CreateOrderItemPresenter(fragment, itemModel(fragment), model(),
                    c.dateTimeFormatterProvider.get(), c.orderFormatterProvider().get(), c.quantityFormatterProvider.get(),
                    (AnalyticsTracker) c.analyticsProvider.get(), c.stringProvider.get(), c.mixDisplayHelperProvider().get(),
                    lazyJobSite(), (Boolean) new app.order3.IsEditModeProvider(() -> fragment).get());
            fragment.dialogFactory = DoubleCheck.lazy((Provider<DialogFactory>) DialogFactory::new);
            fragment.toastUtils = new ui.feedback.ToastHelper();
            fragment.snackbarUtils = c.snackbarHelper().get();
            fragment.stringProvider = c.stringProvider.get();
        }

        /** The summary and placing the order. */
        void injectSummary(com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment fragment) {
            AppComponent c = parentComponent;
            c.injectBaseFragment(fragment, fragmentInjector());
            // Fragment-scoped summary model from ComponentProvider case 1, with the order
            // collection helper and seen-order ids among its inputs.
            app.order.summary.CreateOrderSummaryModel summary = new ViewModelProvider(fragment,
                    viewModelFactory(new app.injection.ComponentProvider(
                            c.orderRepositoryProvider(), c.orderCollectionHelperProvider,
                            c.productRepositoryProvider(), c.userRepositoryProvider, this::model,
                            c.orderFormatterProvider(), c.gsonProvider, c.historyDatabaseProvider,
                            c.seenOrderIdsProvider, c.preferencesStoreProvider, c.appDispatchersProvider,
                            c.liveDataFactoryProvider, 1)))
                    .get(app.order.summary.CreateOrderSummaryModel.class);
            fragment.presenter = new app.order.summary.CreateOrderSummaryPresenter(fragment, lazyModel(), summary,
                    c.dateFormatterProvider.get(), c.dateTimeFormatterProvider.get(), c.stringProvider.get(),
                    c.orderFormatterProvider().get(), c.addressFormatterProvider.get(), c.mixDisplayHelperProvider().get(),
                    c.networkStateMonitorProvider.get(), (AnalyticsTracker) c.analyticsProvider.get());
            fragment.alertDialogBuilderWrapper = DoubleCheck.lazy((Provider<DialogFactory>) DialogFactory::new);
        }

        /** The address chooser's model, shared by the chooser and its list and map children. */
        app.orders.address.AddressChooserViewModelImpl addressModel(
                com.eltara.k.customer.orders.create.address.AddressChooserFragment chooser) {
            AppComponent c = parentComponent;
            // Keyed to the chooser fragment, so the chooser, its list and its map, which all pass
            // the chooser, share one model; the Places client and repositories are created only
            // with the model.
            return new ViewModelProvider(chooser, viewModelFactory(
                    new app.orders.OrderModuleProvider(
                            () -> new app.address.GooglePlacesAutoCompleteRepository(
                                    (com.google.android.libraries.places.api.net.PlacesClient) new app.orders.address.PlacesClientProvider(c.contextProvider).get(),
                                    new Handler(android.os.Looper.getMainLooper()), new app.address.LocalAddressMapper(),
                                    c.liveDataFactoryProvider.get(), c.appDispatchersProvider.get()),
                            new app.module.DependencyFactory(c.historyDatabaseProvider, c.liveDataFactoryProvider, 18),
                            c.addressFormatterProvider,
                            new app.orders.address.LocationClientProvider(c.contextProvider),
                            new app.orders.address.SearchHistoryClientProvider(c.contextProvider),
                            c.contextProvider,
                            new app.device3.ServiceFactory(c.appDispatchersProvider,
                                    () -> c.retrofitProvider.get().create(app.address.GeocodingApi.class), c.liveDataFactoryProvider,
                                    app.address.LocalAddressMapper::new, 11),
                            c.liveDataFactoryProvider, 1)))
                    .get(app.orders.address.AddressChooserViewModelImpl.class);
        }

        /** Where the chosen address goes (the logistics model, or the order's when editing the summary). */
        @SuppressWarnings({"unchecked", "rawtypes"})
        dagger.Lazy<app.orders.address.SelectedAddressStore> addressStore(
                com.eltara.k.customer.orders.create.address.AddressChooserFragment chooser) {
            // Resolved on first get through CreateOrderModelProvider with the chooser, the order
            // model and the chooser's logistics model.
            return DoubleCheck.lazy((Provider<app.orders.address.SelectedAddressStore>) (Provider) new app.orders.address.CreateOrderModelProvider(
                    () -> chooser, this::model, logisticsModel(chooser)));
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        dagger.Lazy<app.order.create.JobSiteSource> addressJobSite(
                com.eltara.k.customer.orders.create.address.AddressChooserFragment chooser) {
            // The same selector as the job-site chooser's, built over the chooser.
            return DoubleCheck.lazy((Provider<app.order.create.JobSiteSource>) (Provider) new app.order.create.CreateOrderModelSelector(
                    () -> chooser, this::model, logisticsModel(chooser)));
        }

        /** The delivery address chooser (search, history, map, current location). */
        void injectAddressChooser(com.eltara.k.customer.orders.create.address.AddressChooserFragment fragment) {
            AppComponent c = parentComponent;
            // The chooser's children get AddressChooserFragmentInjector's injector, which adds the
            // address list to this graph's map.
            c.injectBaseFragment(fragment, new AddressChooserFragmentInjector(c, this).fragmentInjector());
            fragment.setPresenterDependency(activity.getPresenter());
            fragment.setAlertDialogBuilderWrapper(DoubleCheck.lazy((Provider<DialogFactory>) DialogFactory::new));
            // A new presenter per injection over the chooser's model, store and job-site lazies.
            fragment.setPresenter(new app.orders.address.AddressChooserPresenterImpl(fragment, addressModel(fragment),
                    addressStore(fragment), addressJobSite(fragment), lazyTitle(), c.addressFormatterProvider.get(),
                    c.appDispatchersProvider.get(), c.networkStateMonitorProvider.get(), c.stringProvider.get()));
        }

        /** The chooser's address list (a child of the chooser). */
        void injectAddressList(com.eltara.app.customer.orders.create.address.list.AddressListFragment fragment) {
            AppComponent c = parentComponent;
            // The list itself gets the create-order graph's injector, not the chooser's.
            c.injectBaseFragment(fragment, fragmentInjector());
            fragment.toolbarAnimationHelper = activity.getPresenter();
            // requireParentFragment throws IllegalStateException when the list is not a child
            // fragment, and the cast needs that parent to be the AddressChooserFragment.
            com.eltara.k.customer.orders.create.address.AddressChooserFragment chooser =
                    (com.eltara.k.customer.orders.create.address.AddressChooserFragment) fragment.requireParentFragment();
            // addressModel(chooser) returns the chooser's stored model, so the list and the
            // chooser see the same state.
            fragment.presenter = new app.address.list.AddressListPresenter(addressModel(chooser), fragment,
                    c.networkStateMonitorProvider.get(), lazyTitle(), addressJobSite(chooser));
            // A method reference, not a DoubleCheck lazy, so each get() creates a new
            // DialogFactory.
            fragment.alertDialogBuilderWrapper = DialogFactory::new;
        }

        /** The chooser's map (a child of the chooser; injects itself in onAttach). */
        @SuppressWarnings({"unchecked", "rawtypes"})
        void injectAddressMap(com.eltara.customer.orders.create.address.map.AddressMapFragment fragment) {
            AppComponent c = parentComponent;
            // The same parent requirement as the address list: the map must be a child of the
            // chooser.
            com.eltara.k.customer.orders.create.address.AddressChooserFragment chooser =
                    (com.eltara.k.customer.orders.create.address.AddressChooserFragment) fragment.requireParentFragment();
            // The chooser's arguments decide SHOULD_SHOW_SNACKBAR_FOR_UPDATE; no arguments or no
            // key gives false.
            android.os.Bundle arguments = chooser.getArguments();
            // lazyModel() passes through a raw dagger.Lazy cast.
            fragment.presenter = new app.addressmap.AddressMapPresenter(fragment, addressModel(chooser), lazyTitle(),
                    addressStore(chooser), c.addressFormatterProvider.get(), (dagger.Lazy) lazyModel(), addressJobSite(chooser),
                    c.networkStateMonitorProvider.get(), c.stringProvider.get(),
                    arguments != null && arguments.getBoolean("SHOULD_SHOW_SNACKBAR_FOR_UPDATE"));
            fragment.alertDialogBuilderWrapper = DoubleCheck.lazy((Provider<DialogFactory>) DialogFactory::new);
            fragment.snackbarUtils = c.snackbarHelper().get();
        }

        /** The elements to pour of the item. */
        void injectElements(com.eltara.k.customer.orders.create.item.elements.ElementsToPourFragment fragment) {
            AppComponent c = parentComponent;
            c.injectBaseFragment(fragment, fragmentInjector());
            fragment.toolbarAnimationHelper = activity.getPresenter();
            // The item model lazy is passed into the elements model itself.
            dagger.Lazy<app.order3.OrderItemViewModelApi> item = itemModel(fragment);
            // Fragment-scoped; the recent elements DAO is fetched only when the model is created.
            app.ralbefen.ElementsToPourModel elements = new ViewModelProvider(fragment,
                    viewModelFactory(() -> new app.ralbefen.ElementsToPourModel(
                            c.userRepositoryProvider.get(), c.recentElementsToPourDaoProvider.get(), item,
                            c.stringProvider.get(), c.liveDataFactoryProvider.get())))
                    .get(app.ralbefen.ElementsToPourModel.class);
            fragment.presenter = new orders.search.ElementSearchPresenter(c.stringProvider.get(), fragment, elements,
                    lazyTitle(), lazyJobSite(), c.networkStateMonitorProvider.get());
        }
    }

    public static final class CreateOrderItemFactory
            extends InjectorFactory<com.eltara.k.customer.orders.create.item.CreateOrderItemFragment> {
        public CreateOrderItemFactory(FragmentParentComponent activityComponent, AppComponent appComponent, Object unused) {
            // Delegates to the create-order component the provider was made with.
            super(activityComponent::injectCreateOrderItem);
        }
    }

    public static final class CreateOrderSummaryFragmentSubcomponentFactory
            extends InjectorFactory<com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment> {
        public CreateOrderSummaryFragmentSubcomponentFactory(FragmentParentComponent activityComponent,
                AppComponent appComponent, Object unused) {
            super(activityComponent::injectSummary);
        }
    }

    public static final class AddressChooserFactory
            extends InjectorFactory<com.eltara.k.customer.orders.create.address.AddressChooserFragment> {
        public AddressChooserFactory(FragmentParentComponent activityComponent, AppComponent appComponent,
                Object unused) {
            super(activityComponent::injectAddressChooser);
        }
    }

    /** The address chooser's own graph, which injects its children (the address list). */
    public static final class AddressChooserFragmentInjector {
        public final AppComponent appComponent;
        public final FragmentParentComponent addressInjector;
        public final AddressChooserFragmentInjector addressDetailInjector = this;

        public AddressChooserFragmentInjector(AppComponent appComponent, FragmentParentComponent addressInjector) {
            this.appComponent = appComponent;
            this.addressInjector = addressInjector;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public DispatchingAndroidInjector<Object> fragmentInjector() {
            // fragmentInjectors() returns a new map per call, so putting the address list into it
            // leaves the create-order graph's own injector without it.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = addressInjector.fragmentInjectors();
            map.put(com.eltara.app.customer.orders.create.address.list.AddressListFragment.class,
                    (Provider) new app.di.AddressListFactoryProvider(this));
            return appComponent.childInjector(map);
        }
    }

    public static final class AddressListFactory
            extends InjectorFactory<com.eltara.app.customer.orders.create.address.list.AddressListFragment> {
        public AddressListFactory(AppComponent appComponent, FragmentParentComponent activityComponent,
                AddressChooserFragmentInjector chooserComponent, Object unused) {
            // The list is injected by the create-order graph's injectAddressList; the chooser
            // component argument is not used here.
            super(activityComponent::injectAddressList);
        }
    }

    public static final class CalendarFragmentInjectorFactory
            extends InjectorFactory<com.eltara.customer.calendar.CalendarFragment> {
        public CalendarFragmentInjectorFactory(FragmentParentComponent activityComponent, AppComponent appComponent,
                Object unused) {
            super(activityComponent::injectCalendar);
        }
    }

    public static final class EditTextDialogExpandableFragmentSubcomponentFactory
            extends InjectorFactory<com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment> {
        public EditTextDialogExpandableFragmentSubcomponentFactory(FragmentParentComponent activityComponent,
                AppComponent appComponent, Object unused) {
            // The edit dialog gets the create-order graph's injector.
            super(fragment -> appComponent.injectEditTextDialog(fragment, activityComponent.fragmentInjector()));
        }
    }

    public static final class JobSiteChooserFragmentSubcomponentFactory
            extends InjectorFactory<com.eltara.k.customer.orders.create.site.JobSiteChooserFragment> {
        public JobSiteChooserFragmentSubcomponentFactory(FragmentParentComponent activityComponent,
                AppComponent appComponent, Object unused) {
            super(activityComponent::injectJobSiteChooser);
        }
    }

    // ---- order details: one OrderDetailsViewModel per OrderDetailsActivity, shared by its fragments

    public static final class OrderDetailsActivitySubcomponentFactory
            extends InjectorFactory<com.eltara.k.customer.orders.details.ui.OrderDetailsActivity> {
        public OrderDetailsActivitySubcomponentFactory(AppComponent appComponent, Object unused) {
            // A new component per injected details activity.
            super(instance -> new OrderDetailsActivityComponent(appComponent, instance).inject(instance));
        }
    }

    public static final class OrderDetailsActivityComponent
            implements AndroidInjector<com.eltara.k.customer.orders.details.ui.OrderDetailsActivity> {
        public final AppComponent parentComponent;
        public final OrderDetailsActivityComponent self = this;
        public final com.eltara.k.customer.orders.details.ui.OrderDetailsActivity activity;

        public OrderDetailsActivityComponent(AppComponent parentComponent,
                com.eltara.k.customer.orders.details.ui.OrderDetailsActivity activity) {
            this.parentComponent = parentComponent;
            this.activity = activity;
        }

        @Override
        public void inject(com.eltara.k.customer.orders.details.ui.OrderDetailsActivity instance) {
            // Socket base fields first, then the factory for this intent's order id.
            parentComponent.injectSocketEventListeningActivity(instance, fragmentInjector());
            // The factory goes on the activity; model() later reaches the same stored view model
            // through orderDetailsViewModel.
            instance.viewModelFactory = parentComponent.orderDetailsViewModelFactory(detailsOrderId(instance));
        }

        app.orders2.OrderDetailsViewModel model() {
            return parentComponent.orderDetailsViewModel(activity);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public DispatchingAndroidInjector<Object> fragmentInjector() {
            AppComponent c = parentComponent;
            // A new map per call with the details pages, option sheets and map.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
            map.put(BatteryStatusDialogFragment.class, (Provider) () -> new InjectorFactory<BatteryStatusDialogFragment>(
                    f -> c.injectBatteryStatusDialog(f, fragmentInjector())));
            map.put(com.eltara.k.customer.orders.details.overview.OrderOverviewFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.orders.details.overview.OrderOverviewFragment>(f -> {
                        c.injectBaseFragment(f, fragmentInjector());
                        f.customerAnalyticsService = (AnalyticsTracker) c.analyticsProvider.get();
                        f.orderDetailsViewModel = model();
                        // ServiceFactory case 10 with the context, cast to
                        // app.util2.ContextHolder.
                        f.localBroadcastManagerWrapper = (app.util2.ContextHolder) new app.module.ServiceFactory(c.contextProvider, 10).get();
                        // orderMessagesModel reads the order id from the activity's intent, not
                        // from the fragment.
                        f.orderMessagesViewModel = c.orderMessagesModel(activity);
                        // A plain DialogFactory, not a lazy one.
                        f.alertDialogBuilderWrapper = new DialogFactory();
                        f.userRepository = c.userRepositoryProvider.get();
                        f.networkStateHelper = c.networkStateMonitorProvider.get();
                        f.snackbarUtils = c.snackbarHelper().get();
                    }));
            map.put(com.eltara.k.customer.orders.details.items.OrderDetailsFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.orders.details.items.OrderDetailsFragment>(f -> {
                        c.injectBaseFragment(f, fragmentInjector());
                        f.orderDetailsViewModel = model();
                    }));
            map.put(com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment>(f -> {
                        c.injectBaseFragment(f, fragmentInjector());
                        f.alertDialogBuilderWrapper = DoubleCheck.lazy((Provider<DialogFactory>) DialogFactory::new);
                        f.orderDetailsViewModel = model();
                        f.orderFormatter = c.orderFormatterProvider().get();
                        f.mixDisplayHelper = c.mixDisplayHelperProvider().get();
                        f.quantityFormatter = c.quantityFormatterProvider.get();
                        f.analyticsTracker = (AnalyticsTracker) c.analyticsProvider.get();
                    }));
            map.put(com.eltara.k.customer.messages.ui.OrderMessagesFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.messages.ui.OrderMessagesFragment>(f -> {
                        c.injectBaseFragment(f, fragmentInjector());
                        // The messages presenter receives the activity's chat model and a helper
                        // built with the shared database's order metadata DAO.
                        f.presenter = new app.ordermessages.OrderMessagesPresenter(c.orderMessagesModel(activity), f,
                                new app.order.messages.OrderMessagesHelper(new app.notifications.ui.TranslationResolver(
                                        c.contextProvider.get(), c.dateTimeFormatterProvider.get()),
                                        c.dateTimeFormatterProvider.get(), c.stringProvider.get(),
                                        c.userRepositoryProvider.get(), c.orderMessageRepositoryProvider.get(),
                                        c.historyDatabaseProvider.get().getOrderMetaDataDao()),
                                c.networkStateMonitorProvider.get(), (AnalyticsTracker) c.analyticsProvider.get());
                    }));
            map.put(com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment>(f -> {
                        // The sheet's injector is set directly; optionsHandler() runs now, so the
                        // sheet can only be injected while an OrderOptionsActions fragment is
                        // attached to the activity.
                        f.androidInjector = fragmentInjector();
                        f.presenter = new app.orders.options.OrderOptionsPresenter(f, model(), optionsHandler(),
                                (AnalyticsTracker) c.analyticsProvider.get());
                    }));
            map.put(com.eltara.k.customer.orders.details.items.item.progress.OrderProgressExplanationDialogFragment.class,
                    (Provider) () -> new InjectorFactory<com.eltara.k.customer.orders.details.items.item.progress.OrderProgressExplanationDialogFragment>(f -> {
                        // A DaggerDialogFragment, injected through that members injector.
                        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(f, fragmentInjector());
                        f.orderDetailsViewModel = model();
                        f.quantityFormatter = c.quantityFormatterProvider.get();
                        f.stringProvider = c.stringProvider.get();
                    }));
            map.put(com.eltara.k.common.order.map.OrderDetailsMapFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.common.order.map.OrderDetailsMapFragment>(f -> {
                        c.injectBaseFragment(f, fragmentInjector());
                        f.alertDialogBuilderWrapper = DoubleCheck.lazy((Provider<DialogFactory>) DialogFactory::new);
                        // The map presenter wraps a shared map presenter with a location model
                        // keyed to this fragment.
                        f.presenter = new app.order.map.OrderDetailsMapPresenter(f, model(),
                                c.mapMarkerBuilder(),
                                new app.order.OrderDetailsMapPresenter(f, c.locationModel(f)));
                    }));
            return c.childInjector(map);
        }

        /** The options sheet's actions are the overview's (the page it was opened on). */
        app.orders.options.OrderOptionsActions optionsHandler() {
            // Scans only the activity's own fragment manager, not child fragments, and returns the
            // first match in that list's order.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof app.orders.options.OrderOptionsActions) {
                    return (app.orders.options.OrderOptionsActions) fragment;
                }
            }
            // Thrown when no such fragment is attached, failing the sheet's injection.
            throw new IllegalStateException("The order options need the order overview");
        }
    }

    /** The device location of a map screen (one per fragment). */
    public app.map.LocationViewModel locationModel(Fragment fragment) {
        Context context = contextProvider.get();
        // Fragment-scoped; the application context is captured, and the fused location and
        // settings clients are created only with the model.
        return new ViewModelProvider(fragment, viewModelFactory(
                () -> new app.map.LocationViewModel(context,
                        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context),
                        com.google.android.gms.location.LocationServices.getSettingsClient(context))))
                .get(app.map.LocationViewModel.class);
    }

    /** A spotlight's details, opened from its card in the order list. */
    void injectSpotLightDetailsActivity(com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity activity) {
        injectBaseActivity(activity, noFragmentInjector());
        // The activity gets a factory, so the model is created by the activity's own
        // ViewModelProvider.
        activity.viewModelFactory = viewModelFactory(
                () -> new spotlight.details.SpotlightDetailsModel(announcementRepositoryProvider.get()));
        activity.stringResolver = localizedStringResolverProvider.get();
        // The network monitor reaches the activity as a lazy over the memoized provider.
        activity.connectivity = DoubleCheck.lazy(networkStateMonitorProvider);
    }

    // ---- the order screens' bases (BaseOrderActivity -> BaseSocketEventListeningActivity -> NavigationBaseActivity)

    public void injectBaseOrderActivity(app.orders.chat.BaseOrderActivity activity,
            DispatchingAndroidInjector<Object> fragmentInjector) {
        // Each base injects its superclass's fields first, then its own, so the chain runs
        // BaseActivity, order, socket, navigation and, for job-site screens, the button.
        injectBaseActivity(activity, fragmentInjector);
        activity.orderMessageRepository = orderMessageRepositoryProvider.get();
        activity.userRepository = DoubleCheck.lazy(userRepositoryProvider);
        activity.externalIdFormatter = orderNumberFormatterProvider.get();
        activity.orderRepository = orderRepositoryProvider().get();
    }

    /** The screens bound to the socket service; the service itself is injected on its own. */
    public void injectSocketEventListeningActivity(app.orders.chat.BaseSocketEventListeningActivity activity,
            DispatchingAndroidInjector<Object> fragmentInjector) {
        injectBaseOrderActivity(activity, fragmentInjector);
        // The dispatchers reach the activity as a lazy over the memoized provider.
        activity.coroutineHelper = DoubleCheck.lazy(appDispatchersProvider);
    }

    /** The drawer screens: menu model with badges and response times. */
    public void injectNavigationBaseActivity(com.eltara.k.customer.app.navigation.NavigationBaseActivity activity,
            DispatchingAndroidInjector<Object> fragmentInjector) {
        injectSocketEventListeningActivity(activity, fragmentInjector);
        // LegalAgreementsViewModelFactory.create with a NotificationBadgeHelper built per model
        // creation; analyticsProvider passes through a raw cast.
        activity.viewModelFactory = viewModelFactory(
                app.legal.LegalAgreementsViewModelFactory.create(() -> new app.navigation.menu.NotificationBadgeHelper(
                        notificationRepositoryProvider.get(), userRepositoryProvider.get(), liveDataFactoryProvider.get()),
                        notificationRepositoryProvider, preferencesStoreProvider, stringProvider,
                        (Provider) analyticsProvider, statisticsRepositoryProvider,
                        liveDataFactoryProvider));
        activity.orderCollectionHelper = orderCollectionHelperProvider.get();
        activity.customerAnalyticsService = (AnalyticsTracker) analyticsProvider.get();
    }

    /** The drawer screens with the job-site (foremen) button: one button model per activity. */
    public void injectJalbeVelActivity(app.jalbevel.JalbeVelActivity activity,
            DispatchingAndroidInjector<Object> fragmentInjector) {
        injectNavigationBaseActivity(activity, fragmentInjector);
        // Activity-scoped button model; the presenter is new per injection.
        app.jalbevel.JalbeVelButtonModel model = new ViewModelProvider(activity,
                viewModelFactory(() -> new app.jalbevel.JalbeVelButtonModel(
                        userRepositoryProvider.get(), siteRepositoryProvider().get(), liveDataFactoryProvider.get())))
                .get(app.jalbevel.JalbeVelButtonModel.class);
        activity.presenter = new app.jalbevel.JalbeVelPresenter(model, activity);
    }

    /**
     * The calendar of an order list (the list's calendar menu item): the calendar presenter wrapped
     * by the list's own, which also filters the list by the chosen day.
     */
    public void injectOrdersCalendar(com.eltara.k.customer.orders.ui.calendar.VelbeZoFragment fragment,
            app.orders.ui.OrdersView model, app.orders.ui.SimpleFragmentActivity activity,
            DispatchingAndroidInjector<Object> childInjector) {
        injectBaseFragment(fragment, childInjector);
        // The calendar presenter receives the list's model as host and the activity as selection
        // listener.
        app.calendar.presenter.CalendarPresenter calendarPresenter = new app.calendar.presenter.CalendarPresenter(
                fragment, DoubleCheck.lazy((Provider<app.calendar.presenter.CalendarHost>) () -> model),
                new Handler(android.os.Looper.getMainLooper()), activity,
                new app.calendar.presenter.CalendarState(dateTimeFormatterProvider.get(), calendarHelper()));
        // The list's presenter wraps the calendar presenter.
        app.velbezo.VelbeZoPresenter presenter = new app.velbezo.VelbeZoPresenter(networkStateMonitorProvider.get(),
                fragment, model, calendarPresenter, stringProvider.get());
        // The same object fills both presenter fields.
        fragment.presenter = presenter;
        fragment.presenter2 = presenter;
        // Two separate lazies, each obtaining its own SnackbarHelper.
        fragment.viewModelProvider = snackbarHelper();
        fragment.snackbarUtils = snackbarHelper();
    }

    // ---- current orders

    public static final class CurrentOrdersActivitySubcomponentFactory
            extends InjectorFactory<com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity> {
        public CurrentOrdersActivitySubcomponentFactory(AppComponent appComponent, Object unused) {
            // A new component per injected current orders activity.
            super(instance -> new CurrentOrdersActivityComponent(appComponent, instance).inject(instance));
        }
    }

    public static final class CurrentOrdersActivityComponent
            implements AndroidInjector<com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity> {
        public final AppComponent parentComponent;
        public final CurrentOrdersActivityComponent self = this;
        public final com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity activity;

        public CurrentOrdersActivityComponent(AppComponent parentComponent,
                com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity activity) {
            this.parentComponent = parentComponent;
            this.activity = activity;
        }

        /** The list model: one per activity, shared by its fragments. */
        public app.orders4.MainRouterFactory model() {
            AppComponent c = parentComponent;
            // DependencyFactory case 22 over the activity and a factory provider, cast to
            // MainRouterFactory; the factory's dependencies resolve only when the model is
            // created.
            return (app.orders4.MainRouterFactory) new app.module.DependencyFactory(() -> activity,
                    () -> viewModelFactory(
                    () -> new app.orders4.MainRouterFactory(c.archivedOrdersDataSourceProvider.get(), c.calendarHelper(),
                            c.announcementRepositoryProvider.get(), c.statisticsRepositoryProvider.get(),
                            c.userRepositoryProvider.get(), c.orderCollectionHelperProvider.get(),
                            c.liveDataFactoryProvider.get())), 22).get();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public DispatchingAndroidInjector<Object> fragmentInjector() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
            map.put(BatteryStatusDialogFragment.class, (Provider) new app.di.BatteryStatusDialogFragmentSubcomponentFactoryForCurrentProvider(this));
            map.put(com.eltara.k.customer.orders.ui.current.CurrentOrdersFragment.class,
                    (Provider) new app.di.CurrentOrdersFragmentSubcomponentFactoryProvider(this));
            map.put(com.eltara.k.customer.orders.ui.calendar.VelbeZoFragment.class,
                    (Provider) new app.di.VelbeZoFragmentSubcomponentFactoryForCurrentProvider(this));
            // The current orders fragments overlay the application map.
            return parentComponent.childInjector(map);
        }

        @Override
        public void inject(com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity instance) {
            // The job-site button chain first, then the list model on the activity.
            parentComponent.injectJalbeVelActivity(instance, fragmentInjector());
            instance.model = model();
        }

        void injectCurrentOrdersFragment(com.eltara.k.customer.orders.ui.current.CurrentOrdersFragment fragment) {
            AppComponent c = parentComponent;
            c.injectBaseFragment(fragment, fragmentInjector());
            fragment.snackbarUtils = c.snackbarHelper();
            // NotificationController combines the fragment, the activity's announcements model and
            // the system notification manager.
            fragment.presenter = new app.orders4.OrdersPresenter(model(), fragment, c.preferencesStoreProvider.get(),
                    c.stringProvider.get(), (AnalyticsTracker) c.analyticsProvider.get(), c.userRepositoryProvider.get(),
                    c.networkStateMonitorProvider.get(), c.zoneIdProvider.get(), c.dateFormatterProvider.get(),
                    new announcements2.NotificationController(fragment, c.announcementsModel(activity),
                            c.notificationManagerProvider.get()),
                    c.appInitializerProvider.get());
        }
    }

    public static final class BatteryStatusDialogFragmentSubcomponentFactoryForCurrent
            extends InjectorFactory<BatteryStatusDialogFragment> {
        public BatteryStatusDialogFragmentSubcomponentFactoryForCurrent(AppComponent appComponent,
                CurrentOrdersActivityComponent activityComponent, Object unused) {
            // The dialog's child injector comes from this list graph.
            super(fragment -> appComponent.injectBatteryStatusDialog(fragment, activityComponent.fragmentInjector()));
        }
    }

    public static final class CurrentOrdersFragmentSubcomponentFactory
            extends InjectorFactory<com.eltara.k.customer.orders.ui.current.CurrentOrdersFragment> {
        public CurrentOrdersFragmentSubcomponentFactory(AppComponent appComponent,
                CurrentOrdersActivityComponent activityComponent, Object unused) {
            super(activityComponent::injectCurrentOrdersFragment);
        }
    }

    public static final class VelbeZoFragmentSubcomponentFactoryForCurrent
            extends InjectorFactory<com.eltara.k.customer.orders.ui.calendar.VelbeZoFragment> {
        public VelbeZoFragmentSubcomponentFactoryForCurrent(AppComponent appComponent,
                CurrentOrdersActivityComponent activityComponent, Object unused) {
            // The calendar's host is the activity's list model and its selection listener the
            // activity.
            super(fragment -> appComponent.injectOrdersCalendar(fragment, activityComponent.model(),
                    activityComponent.activity, activityComponent.fragmentInjector()));
        }
    }

    // ---- archive

    public static final class ArchiveOrdersActivitySubcomponentFactory
            extends InjectorFactory<com.eltara.k.customer.orders.ui.archive.ArchiveOrdersActivity> {
        public ArchiveOrdersActivitySubcomponentFactory(AppComponent appComponent, Object unused) {
            // A new component per injected archive activity.
            super(instance -> new ArchiveOrdersActivityComponent(appComponent, instance).inject(instance));
        }
    }

    public static final class ArchiveOrdersActivityComponent
            implements AndroidInjector<com.eltara.k.customer.orders.ui.archive.ArchiveOrdersActivity> {
        public final AppComponent parentComponent;
        public final ArchiveOrdersActivityComponent self = this;
        public final com.eltara.k.customer.orders.ui.archive.ArchiveOrdersActivity activity;

        public ArchiveOrdersActivityComponent(AppComponent parentComponent,
                com.eltara.k.customer.orders.ui.archive.ArchiveOrdersActivity activity) {
            this.parentComponent = parentComponent;
            this.activity = activity;
        }

        /** The archive's list model: one per activity, shared by its fragments. */
        public app.orders3.OppositeOrdersPresenter model() {
            AppComponent c = parentComponent;
            // DependencyFactory case 21 over the activity and a factory provider, cast to
            // OppositeOrdersPresenter.
            return (app.orders3.OppositeOrdersPresenter) new app.module.DependencyFactory(() -> activity,
                    () -> viewModelFactory(
                    () -> new app.orders3.OppositeOrdersPresenter(c.currentOrdersDataSourceProvider.get(),
                            c.calendarHelper(), c.statisticsRepositoryProvider.get(), c.userRepositoryProvider.get(),
                            c.orderCollectionHelperProvider.get(), c.liveDataFactoryProvider.get())), 21).get();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public DispatchingAndroidInjector<Object> fragmentInjector() {
            AppComponent c = parentComponent;
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
            // The battery dialog gets the archive graph's injector.
            map.put(BatteryStatusDialogFragment.class, (Provider) () -> new InjectorFactory<BatteryStatusDialogFragment>(
                    f -> c.injectBatteryStatusDialog(f, fragmentInjector())));
            map.put(com.eltara.k.customer.orders.ui.archive.ArchiveOrdersFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.orders.ui.archive.ArchiveOrdersFragment>(f -> {
                        c.injectBaseFragment(f, fragmentInjector());
                        f.snackbarUtils = c.snackbarHelper();
                        f.presenter = new app.orders3.ArchiveCalendarPresenter(model(), f,
                                (AnalyticsTracker) c.analyticsProvider.get(), c.userRepositoryProvider.get(),
                                c.networkStateMonitorProvider.get(), c.stringProvider.get(), c.zoneIdProvider.get(),
                                c.dateFormatterProvider.get(), c.appInitializerProvider.get());
                    }));
            map.put(com.eltara.k.customer.orders.ui.calendar.VelbeZoFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.orders.ui.calendar.VelbeZoFragment>(
                            f -> c.injectOrdersCalendar(f, model(), activity, fragmentInjector())));
            return c.childInjector(map);
        }

        @Override
        public void inject(com.eltara.k.customer.orders.ui.archive.ArchiveOrdersActivity instance) {
            // The archive activity itself gets no model field; its fragments reach the model
            // through model().
            parentComponent.injectJalbeVelActivity(instance, fragmentInjector());
        }
    }

    // ---- the order list filter: one FilterTabModel per FilterActivity, shared by its tabs

    public static final class FilterActivitySubcomponent {
        public final AppComponent appComponent;
        public final FilterActivitySubcomponent self = this;
        public final com.eltara.k.customer.filter.FilterActivity activity;

        public FilterActivitySubcomponent(AppComponent appComponent, com.eltara.k.customer.filter.FilterActivity activity) {
            this.appComponent = appComponent;
            this.activity = activity;
        }

        /** The filter being edited; the foreman tab only when the intent allows it. */
        public app.filter.FilterTabModel model() {
            AppComponent c = appComponent;
            // Defaults to true when the extra is missing; the value is read per call but only
            // affects the model when it is first created in the activity's store.
            boolean foremanSelectionAllowed = activity.getIntent().getBooleanExtra("IS_FOREMAN_SELECTION_ALLOWED", true);
            // LegalAgreementsViewModelFactory case 3 with the filter's repositories, the flag and
            // notifications.
            return new ViewModelProvider(activity, viewModelFactory(
                    new app.legal.LegalAgreementsViewModelFactory(c.userRepositoryProvider, c.siteRepositoryProvider(),
                            c.companyRepositoryProvider, c.orderCollectionHelperProvider, () -> foremanSelectionAllowed,
                            c.notificationRepositoryProvider, c.liveDataFactoryProvider, 3)))
                    .get(app.filter.FilterTabModel.class);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public DispatchingAndroidInjector<Object> fragmentInjector() {
            AppComponent c = appComponent;
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
            // The battery dialog goes through its provider class to this filter graph's injector.
            map.put(BatteryStatusDialogFragment.class, (Provider) new app.di.FilterBatteryStatusDialogFactoryProvider(this));
            map.put(com.eltara.k.customer.filter.site.JobSiteFragment.class, (Provider) new app.di.JobSiteFragmentFactoryProvider(this));
            map.put(com.eltara.k.customer.filter.foreman.ForemanFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.filter.foreman.ForemanFragment>(f -> {
                        c.injectBaseFragment(f, fragmentInjector());
                        // The foreman tab's presenter shares the activity's filter model.
                        f.presenter = new filter.chips.FilterPresenter(model(), f, c.stringProvider.get(),
                                c.networkStateMonitorProvider.get());
                    }));
            // The empty-state fragments get only their injector.
            map.put(com.eltara.k.customer.filter.foreman.NoForemanFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.filter.foreman.NoForemanFragment>(
                            f -> c.injectBaseFragment(f, fragmentInjector())));
            map.put(com.eltara.k.customer.filter.ui.NoSitesFragment.class, (Provider) () ->
                    new InjectorFactory<com.eltara.k.customer.filter.ui.NoSitesFragment>(
                            f -> c.injectBaseFragment(f, fragmentInjector())));
            return c.childInjector(map);
        }

        void inject() {
            // Uses the stored activity, which is why inject takes no argument.
            appComponent.injectNavigationBaseActivity(activity, fragmentInjector());
            activity.presenter = new app.filter.FilterTabsPresenter(model(), activity, appComponent.stringProvider.get(),
                    (AnalyticsTracker) appComponent.analyticsProvider.get());
        }

        void injectJobSiteFragment(com.eltara.k.customer.filter.site.JobSiteFragment fragment) {
            AppComponent c = appComponent;
            c.injectBaseFragment(fragment, fragmentInjector());
            // SelectableFilterBuilder case 0, as in the user configuration screen.
            fragment.presenter = new filter.FilterPresenterImpl(model(), fragment,
                    new app.jobsite.view.SelectableFilterBuilder(c.stringProvider.get(), 0),
                    c.networkStateMonitorProvider.get(), c.stringProvider.get());
        }
    }

    public static final class FilterBatteryStatusDialogFactory extends InjectorFactory<BatteryStatusDialogFragment> {
        public FilterBatteryStatusDialogFactory(AppComponent appComponent, FilterActivitySubcomponent activityComponent,
                Object unused) {
            // The dialog's child injector comes from the filter graph.
            super(fragment -> appComponent.injectBatteryStatusDialog(fragment, activityComponent.fragmentInjector()));
        }
    }

    public static final class JobSiteFragmentFactory
            extends InjectorFactory<com.eltara.k.customer.filter.site.JobSiteFragment> {
        public JobSiteFragmentFactory(AppComponent appComponent, FilterActivitySubcomponent activityComponent,
                Object unused) {
            // Delegates to the filter component the provider was made with.
            super(activityComponent::injectJobSiteFragment);
        }
    }

    public static final class AddUserActivityInjectorFactory
            extends InjectorFactory<com.eltara.k.customer.add.AddUserActivity> {
        public AddUserActivityInjectorFactory(AppComponent appComponent, Object unused) {
            // A new AddUserActivityComponent per injection; the add-user screen gets the
            // navigation base fields.
            super(activity -> appComponent.injectNavigationBaseActivity(activity,
                    new AddUserActivityComponent(appComponent, activity).fragmentInjector()));
        }
    }

    /** The report screen: the drawer's base fields and the report's fragment graph. */
    void injectReportActivity(com.eltara.k.customer.report.ReportActivity activity) {
        // The report screen goes through the job-site button chain with the report graph's
        // fragment injector.
        injectJalbeVelActivity(activity, new ReportActivitySubcomponent(this, activity).fragmentInjector());
    }

    /** The ticket screen: the drawer's base fields, the tickets' model and its fragment graph. */
    void injectPayloadDetailsActivity(com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity activity) {
        PayloadDetailsActivityComponent component = new PayloadDetailsActivityComponent(this, activity);
        injectNavigationBaseActivity(activity, component.fragmentInjector());
        // The tickets model is set after the base fields, through the same component whose
        // injector the fragments use.
        activity.model = component.model();
    }

}
