package app.di3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.telephony.TelephonyManager;

import androidx.work.WorkManager;

import app.activity.AppUpdateViewModel;
import app.activity.BaseActivity;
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
import app.util2.BaseFragment2;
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
import com.eltara.k.customer.app.ui.StartActivity;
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
import app.injection.DefaultInstabugWrapper;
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
 * (the app/di ProvidesFactory classes or the nested factories below), and each nested
 * subcomponent injects the fields of its screen.
 */
public final class AppComponent implements ViewModelFactoryBinding {

    /** The version code the start-up migration brings the stored data up to (version 1.106.1089). */
    public static final int VERSION_CODE = 1089;

    public final AppComponent self = this;
    public final ApplicationModule applicationModule;
    public final NetworkModule networkModule;

    // ---- application-wide singletons
    public final Provider<Context> contextProvider;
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
    public final Provider<OrderUpdateScheduler> orderUpdateSchedulerProvider;
    public final Provider<PayloadUploader> payloadUploaderProvider;
    public final Provider<AppInitializer> appInitializerProvider;
    public final Provider<DeviceRepository> deviceRepositoryProvider;
    public final Provider<BaseFragment2> appWorkerFactoryProvider;
    public final Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;
    private Provider<PayloadUpdateDiskCache> payloadUpdateDiskCacheProvider;
    private Provider<TicketLiveData> ticketLiveDataProvider;
    private Provider<PayloadApi> payloadApiProvider;
    private Provider<OwnVehicleState> ownVehicleStateProvider;
    private Provider<PayloadRepository> payloadRepositoryProvider;
    private Provider<SiteRepository> siteRepositoryProvider;
    private Provider<ProductRepository> productRepositoryProvider;
    private Provider<OrderRepository> orderRepositoryProvider;

    public AppComponent(ApplicationModule applicationModule, NetworkModule networkModule) {
        this.applicationModule = applicationModule;
        this.networkModule = networkModule;

        contextProvider = new SingletonProvider(applicationModule, 1);
        handlerProvider = new SingletonProvider(applicationModule, 0);
        crashlyticsProvider = single(new SingletonProvider(applicationModule, 3));
        phoneNumberUtilProvider = single(new SingletonProvider(applicationModule, 5));
        zoneIdProvider = new SingletonProvider(applicationModule, 6);
        gsonProvider = single(new SingletonProvider(networkModule));
        appDispatchersProvider = single(AppDispatchersProvider.InstanceHolder.INSTANCE);
        liveDataFactoryProvider = single(LiveDataFactoryProvider.InstanceHolder.INSTANCE);
        preferencesStoreProvider = single(
                () -> new PreferencesStore(contextProvider.get(), new CustomerAppConfig(), gsonProvider.get()));
        appVariantCheckerProvider = single(() -> new AppVariantChecker(contextProvider.get()));
        appHelperHolderProvider = single(() -> new AppHelperHolder(appVariantCheckerProvider.get()));
        localeInfoProvider = single(() -> new LocaleInfo(contextProvider.get(), appHelperHolderProvider.get()));
        connectivityManagerProvider = new SystemServiceProvider(applicationModule, contextProvider, 2);
        telephonyManagerProvider = new SystemServiceProvider(applicationModule, contextProvider, 4);
        networkStateMonitorProvider = single(() -> new NetworkStateMonitor(connectivityManagerProvider.get(),
                telephonyManagerProvider.get(), appDispatchersProvider.get(), contextProvider.get(), liveDataFactoryProvider.get()));
        authTokenStoreProvider = single(() -> new AuthTokenStore(preferencesStoreProvider.get()));
        remoteConfigProvider = single(() -> new CustomerRemoteConfigDefaults(new CustomerRemoteConfigDefaultsProvider()));
        appUpdateLiveDataProvider = single(AppUpdateLiveData::new);
        requestErrorLiveDataProvider = single(RequestErrorLiveData::new);
        // The bug-reporting SDK's network logger is not part of this build: no extra interceptor.
        apiClientProvider = () -> () -> null;
        cacheProvider = single(new ServicesModule(networkModule, contextProvider, 1));
        authHeaderInterceptorProvider = () -> new AuthHeaderInterceptor(authTokenStoreProvider.get());
        cacheControlInterceptorProvider = () -> new CacheControlInterceptor(networkStateMonitorProvider.get());
        headerInterceptorProvider = () -> new HeaderInterceptor(contextProvider.get(), new AppInfo());
        appUpdateInterceptorProvider = () -> new AppUpdateInterceptor(appUpdateLiveDataProvider.get());
        errorBodyInterceptorProvider = () -> new ErrorBodyInterceptor(gsonProvider.get(), requestErrorLiveDataProvider.get());
        apiHostAuthInterceptorProvider = () -> new ApiHostAuthInterceptor(authTokenStoreProvider.get());
        retrofitProvider = single(new RetrofitProvider(networkModule, gsonProvider, cacheProvider,
                remoteConfigProvider, authHeaderInterceptorProvider, cacheControlInterceptorProvider,
                headerInterceptorProvider, appUpdateInterceptorProvider, apiClientProvider,
                errorBodyInterceptorProvider));
        glideHttpClientProvider = single(this::buildGlideHttpClient);
        authApiProvider = single(new ServicesModule(networkModule, retrofitProvider, 0));
        companyApiProvider = single(new ServicesModule(networkModule, retrofitProvider, 2));
        deviceApiProvider = single(new ServicesModule(networkModule, retrofitProvider, 3));
        plantApiProvider = single(new ServicesModule(networkModule, retrofitProvider, 8));
        userApiProvider = single(new ServicesModule(networkModule, retrofitProvider, 11));
        vehicleApiProvider = single(new ServicesModule(networkModule, retrofitProvider, 12));
        // WorkManager takes its configuration (the app's worker factory) from the Application,
        // a Configuration.Provider, when it is first asked for.
        workManagerProvider = single(() -> WorkManager.getInstance(contextProvider.get()));
        deviceManagerProvider = single(() -> new DeviceManager(deviceApiProvider.get(),
                preferencesStoreProvider.get(), liveDataFactoryProvider.get(), appDispatchersProvider.get()));
        authComponentsProvider = single(() -> new AuthComponents(authTokenStoreProvider.get(),
                authApiProvider.get(), appDispatchersProvider.get()));
        userDataUploaderProvider = single(() -> new UserDataUploader(userApiProvider.get(),
                appDispatchersProvider.get(), workManagerProvider.get()));
        userRepositoryProvider = single(() -> new UserRepository(userDataUploaderProvider.get(),
                preferencesStoreProvider.get(), userApiProvider.get(), appDispatchersProvider.get(),
                liveDataFactoryProvider.get()));
        companyRepositoryProvider = single(() -> new CompanyRepository(companyApiProvider.get(),
                appDispatchersProvider.get(), liveDataFactoryProvider.get()));
        vehicleViewModelProvider = single(() -> new VehicleViewModel(vehicleApiProvider.get(),
                appDispatchersProvider.get(), liveDataFactoryProvider.get()));
        plantViewModelProvider = single(() -> new PlantViewModel(companyRepositoryProvider.get(),
                plantApiProvider.get(), appDispatchersProvider.get(), liveDataFactoryProvider.get()));
        analyticsProvider = single(AnalyticsTracker::new);
        firebaseTokenUpdaterProvider = single(() -> new FirebaseTokenUpdater(deviceManagerProvider.get(),
                preferencesStoreProvider.get()));
        commentsStateHelperProvider = single(() -> new CommentsStateHelper(liveDataFactoryProvider.get()));
        historyDatabaseProvider = single((Provider<HistoryDatabase>) new app.di.AddressHistoryDatabaseProvider(contextProvider));
        recentElementsToPourDaoProvider = new app.order.create.HistoryDaoProvider(historyDatabaseProvider);
        appMigrationProvider = single(() -> new CustomerAppMigrationService(contextProvider.get(),
                preferencesStoreProvider.get(), recentElementsToPourDaoProvider.get(), appDispatchersProvider.get()));
        appMigrationServiceProvider = () -> new UserDataMigrator(preferencesStoreProvider.get(),
                DoubleCheck.lazy(appMigrationProvider), firebaseTokenUpdaterProvider.get(), VERSION_CODE);
        orderStoreProvider = single(OrderStore::new);
        orderUpdateSchedulerProvider = single(() -> new OrderUpdateScheduler(
                new OrderUpdateCache(preferencesStoreProvider.get()), orderStoreProvider.get(),
                appVariantCheckerProvider.get(), workManagerProvider.get()));
        payloadUploaderProvider = single(() -> new PayloadUploader(payloadUpdateDiskCache(),
                ticketLiveData(), commentsStateHelperProvider.get(), networkStateMonitorProvider.get(),
                appVariantCheckerProvider.get(), workManagerProvider.get()));
        appInitializerProvider = single(this::buildAppInitializer);
        deviceRepositoryProvider = single(new DeviceRepositoryFactory(
                () -> new AppEnvironment(new ContextHolder(contextProvider.get()), new ConfigLoader()),
                DeviceNameProvider::new, authComponentsProvider, userRepositoryProvider,
                preferencesStoreProvider, deviceManagerProvider, vehicleViewModelProvider, ownVehicleStateProvider(),
                plantViewModelProvider, analyticsProvider, firebaseTokenUpdaterProvider, crashlyticsProvider,
                appDispatchersProvider, appInitializerProvider, appHelperHolderProvider));
        appWorkerFactoryProvider = single(() -> new AppWorkerFactory(
                (UserDataUploadWorker.Dependencies) new UserDataUploadWorkerFactory(preferencesStoreProvider, userApiProvider).get(),
                (PayloadDataUploadWorker.PayloadDependencies) new PayloadDataUploadWorker_Factory(
                        this::payloadUpdateDiskCache, payloadApiProvider(), this::ticketLiveData,
                        commentsStateHelperProvider).get()));
        injectorFactoriesProvider = this::injectorFactories;
    }

    /** A provider that builds its value once (a dagger singleton). */
    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    // ---- the application

    @Override
    public void inject(BaseApplication application) {
        application.dispatchingAndroidInjector = DoubleCheck.lazy(glideHttpClientProvider);
        application.androidInjector = dispatchingAndroidInjector();
        application.coroutineHelper = appDispatchersProvider.get();
        application.preferencesManager = preferencesStoreProvider.get();
        application.localeProvider = localeInfoProvider.get();
        application.appMigrationService = appMigrationServiceProvider.get();
        application.instabugWrapper = appInitializerProvider.get();
        application.whatfixWrapper = appHelperHolderProvider.get();
        application.orderUpdateUploader = orderUpdateSchedulerProvider.get();
        application.payloadDataUploader = payloadUploaderProvider.get();
        application.firebaseCrashlytics = crashlyticsProvider.get();
    }

    /** The worker factory WorkManager's configuration is built with. */
    public BaseFragment2 appWorkerFactory() {
        return appWorkerFactoryProvider.get();
    }

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesProvider.get(),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /** One entry per activity, service or top-level fragment that is injected. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        map.put(StartActivity.class, (Provider) () -> new StartActivityInjectorFactory(self, null));
        return map;
    }

    // ---- builders for the bindings that are not a plain constructor call

    /** The client Glide loads images through: the auth header goes only to the API host. */
    private OkHttpClient buildGlideHttpClient() {
        long networkTimeout = remoteConfigProvider.get().getNetworkTimeout();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(cacheProvider.get());
        builder.addNetworkInterceptor(new SessionInterceptor());
        Interceptor extraInterceptor = apiClientProvider.get().get();
        if (extraInterceptor != null) {
            builder.addInterceptor(extraInterceptor);
        }
        builder.addInterceptor(apiHostAuthInterceptorProvider.get());
        builder.addInterceptor(cacheControlInterceptorProvider.get());
        builder.connectTimeout(networkTimeout, TimeUnit.SECONDS);
        builder.readTimeout(networkTimeout, TimeUnit.SECONDS);
        return builder.build();
    }

    public PayloadUpdateDiskCache payloadUpdateDiskCache() {
        if (payloadUpdateDiskCacheProvider == null) {
            payloadUpdateDiskCacheProvider = single(() -> new PayloadUpdateDiskCache(
                    preferencesStoreProvider.get(), appDispatchersProvider.get()));
        }
        return payloadUpdateDiskCacheProvider.get();
    }

    public TicketLiveData ticketLiveData() {
        if (ticketLiveDataProvider == null) {
            ticketLiveDataProvider = single(TicketLiveData::new);
        }
        return ticketLiveDataProvider.get();
    }

    public Provider<PayloadApi> payloadApiProvider() {
        if (payloadApiProvider == null) {
            payloadApiProvider = single(new ServicesModule(networkModule, retrofitProvider, 7));
        }
        return payloadApiProvider;
    }

    public Provider<PayloadRepository> payloadRepositoryProvider() {
        if (payloadRepositoryProvider == null) {
            payloadRepositoryProvider = single(() -> new PayloadRepository(payloadUpdateDiskCache(),
                    payloadApiProvider().get(), payloadUploaderProvider.get(), appDispatchersProvider.get(),
                    ticketLiveData()));
        }
        return payloadRepositoryProvider;
    }

    public Provider<OwnVehicleState> ownVehicleStateProvider() {
        if (ownVehicleStateProvider == null) {
            ownVehicleStateProvider = single(() -> new OwnVehicleState(preferencesStoreProvider.get(),
                    payloadRepositoryProvider().get(),
                    (OwnVehicleApi) new ServicesModule(networkModule, retrofitProvider, 6).get(),
                    new ZonedDayBounds(zoneIdProvider), appDispatchersProvider.get()));
        }
        return ownVehicleStateProvider;
    }

    public Provider<SiteRepository> siteRepositoryProvider() {
        if (siteRepositoryProvider == null) {
            siteRepositoryProvider = single(() -> new SiteRepository(companyRepositoryProvider.get(),
                    (SiteApi) new ServicesModule(networkModule, retrofitProvider, 10).get(),
                    appDispatchersProvider.get(), liveDataFactoryProvider.get()));
        }
        return siteRepositoryProvider;
    }

    public Provider<ProductRepository> productRepositoryProvider() {
        if (productRepositoryProvider == null) {
            productRepositoryProvider = single(() -> new ProductRepository(
                    (ItemApi) new ServicesModule(networkModule, retrofitProvider, 9).get(),
                    appDispatchersProvider.get(), liveDataFactoryProvider.get()));
        }
        return productRepositoryProvider;
    }

    public Provider<OrderRepository> orderRepositoryProvider() {
        if (orderRepositoryProvider == null) {
            orderRepositoryProvider = single(() -> new OrderRepository(
                    (OrderApi) new ServicesModule(networkModule, retrofitProvider, 5).get(),
                    new OrderApiMapper(siteRepositoryProvider().get(), productRepositoryProvider().get(),
                            new OrderUpdateCache(preferencesStoreProvider.get())),
                    orderUpdateSchedulerProvider.get(), siteRepositoryProvider().get(),
                    productRepositoryProvider().get(), payloadRepositoryProvider().get(), orderStoreProvider.get(),
                    liveDataFactoryProvider.get(), new ErrorResponseParser(gsonProvider.get()),
                    appDispatchersProvider.get(), appVariantCheckerProvider.get()));
        }
        return orderRepositoryProvider;
    }

    /** The bug-reporting SDK wrapper: identifies the signed-in user, reports, surveys. */
    private AppInitializer buildAppInitializer() {
        return new DefaultInstabugWrapper(new FeedbackConfig(), preferencesStoreProvider.get(),
                payloadRepositoryProvider().get(), orderRepositoryProvider().get(),
                new DeviceInfoHolder(new ConfigLoader()), ownVehicleStateProvider().get(),
                siteRepositoryProvider().get(), appVariantCheckerProvider.get(), appDispatchersProvider.get(),
                new ServiceImplS(), remoteConfigProvider.get(), contextProvider.get());
    }

    // ---- per-screen fields shared by every activity (BaseActivity's)

    public void injectBaseActivity(BaseActivity activity, DispatchingAndroidInjector<Object> fragmentInjector) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, fragmentInjector);
        activity.networkStateHelper = networkStateMonitorProvider.get();
        activity.appHelper = appVariantCheckerProvider.get();
        activity.loadingAndNetworkErrorHandler = new LoadingAndNetworkErrorHandler(
                new NetworkDialogHelper(networkStateMonitorProvider.get()));
        activity.sessionManager = new AppUpdateDependencies(AppUpdateManagerFactory.create(contextProvider.get()),
                remoteConfigProvider.get());
        activity.preferencesManager = preferencesStoreProvider.get();
        activity.baseActivityViewModelViewModelFactory = new AppUpdateViewModel.AppUpdateViewModelFactory(
                appUpdateLiveDataProvider.get(), requestErrorLiveDataProvider.get());
        activity.batteryStatusPresenter = new PlugSoundPresenter(activity, appDispatchersProvider.get(),
                (android.media.SoundPool) SoundPoolFactory.SingletonHolder.instance.get(), contextProvider.get(),
                appVariantCheckerProvider.get(), new BatteryStatusProvider());
        activity.snackbarConfig = new PhoneNumberFormatter(phoneNumberUtilProvider.get());
        activity.snackbarUtils = DoubleCheck.lazy((Provider<SnackbarHelper>) (Provider) SnackbarHelperProvider.SnackbarHelperProviderHolder.INSTANCE);
        activity.commentsStateHelper = commentsStateHelperProvider.get();
        activity.analyticsHelper = appInitializerProvider.get();
        activity.alertDialogBuilderWrapper = DoubleCheck.lazy((Provider<DialogFactory>) DialogFactory::new);
    }

    /** The fragment injector of an activity whose fragments need nothing of their own. */
    public DispatchingAndroidInjector<Object> noFragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(
                Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    // ---- StartActivity (the launcher)

    public static final class StartActivityInjectorFactory implements AndroidInjector.Factory<StartActivity> {
        public final AppComponent appComponent;

        public StartActivityInjectorFactory(AppComponent appComponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<StartActivity> create(StartActivity instance) {
            return new StartActivitySubcomponent(appComponent, instance);
        }
    }

    public static final class StartActivitySubcomponent implements AndroidInjector<StartActivity> {
        public final AppComponent appComponent;
        public final StartActivitySubcomponent self = this;

        public StartActivitySubcomponent(AppComponent appComponent, StartActivity instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(StartActivity instance) {
            appComponent.injectBaseActivity(instance, appComponent.noFragmentInjector());
            instance.viewModelFactory = new PreferencesViewModel.PreferencesViewModelFactory(
                    appComponent.deviceRepositoryProvider.get(), appComponent.preferencesStoreProvider.get(),
                    appComponent.liveDataFactoryProvider.get());
        }
    }
}
