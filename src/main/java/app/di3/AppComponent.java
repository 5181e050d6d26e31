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
import app.di.ProvidesFactory01;
import app.di.ProvidesFactory07;
import app.di.ProvidesFactory14;
import app.di.ProvidesFactory17;
import app.di.ProvidesFactory29;
import app.di.ProvidesFactory40;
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
    public final Provider<OrderUpdateCache> orderUpdateCacheProvider;
    public final Provider<OrderUpdateScheduler> orderUpdateSchedulerProvider;
    public final Provider<PayloadUploader> payloadUploaderProvider;
    public final Provider<AppInitializer> appInitializerProvider;
    public final Provider<DeviceRepository> deviceRepositoryProvider;
    public final Provider<BaseFragment2> appWorkerFactoryProvider;
    public final Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;
    public final Provider<app.activity.StringProvider> stringProvider;
    public final Provider<app.session2.UserSession> userSessionProvider;
    public final Provider<app.display.DateTimeFormatter> dateTimeFormatterProvider;
    public final Provider<app.display.QuantityFormatter> quantityFormatterProvider;
    public final Provider<app.display.AddressFormatter> addressFormatterProvider;
    public final Provider<app.display.AddressTextFormatter> addressTextFormatterProvider;
    public final Provider<app.datetime.OrderNumberFormatter> orderNumberFormatterProvider;
    public final Provider<app.datetime.DateFormatter> dateFormatterProvider;
    public final Provider<ErrorResponseParser> errorResponseParserProvider;
    // ---- the shared data graph of the order lists, chat, notifications and announcements
    public final Provider<android.app.NotificationManager> notificationManagerProvider;
    public final Provider<app.datetime.ZonedDayBounds> zonedDayBoundsProvider;
    public final Provider<app.util2.ServiceImplS> serviceImplSProvider;
    public final Provider<app.notifications.NotificationRepository> notificationRepositoryProvider;
    public final Provider<announcement2.AnnouncementRepository> announcementRepositoryProvider;
    public final Provider<statistics.StatisticsRepository> statisticsRepositoryProvider;
    public final Provider<customer.message.OrderMessageRepository> orderMessageRepositoryProvider;
    public final Provider<app.orders.SeenOrderIds> seenOrderIdsProvider;
    public final Provider<app.spotlight.LocalizedStringResolver> localizedStringResolverProvider;
    public final Provider<app.orders.ui.OrdersScreenDependencies> ordersScreenDependenciesProvider;
    public final Provider<app.orders4.OrderListViewModelFactory> currentOrdersDataSourceProvider;
    public final Provider<app.orders3.OrderListViewModelFactory> archivedOrdersDataSourceProvider;
    public final Provider<app.order2.OrderInfoRepository> orderInfoRepositoryProvider;
    public final Provider<app.orders.OrderCollectionHelper> orderCollectionHelperProvider;
    public final Provider<cache.CacheStore> cacheStoreProvider;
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
        orderUpdateCacheProvider = single(() -> new OrderUpdateCache(preferencesStoreProvider.get()));
        orderUpdateSchedulerProvider = single(() -> new OrderUpdateScheduler(
                orderUpdateCacheProvider.get(), orderStoreProvider.get(),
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
                        commentsStateHelperProvider).get(),
                orderUpdateCacheProvider, this.orderApiProvider(), this.orderApiMapperProvider(), orderStoreProvider));
        stringProvider = single(() -> new app.activity.LocalizedStringProvider(localeInfoProvider.get()));
        userSessionProvider = single(() -> new app.session2.UserSessionImpl(userRepositoryProvider.get()));
        dateTimeFormatterProvider = single(() -> new app.display.DateTimeFormatter(stringProvider.get(),
                localeInfoProvider.get(), userSessionProvider));
        quantityFormatterProvider = single(() -> new app.display.QuantityFormatter(stringProvider.get(),
                localeInfoProvider.get()));
        addressFormatterProvider = single(() -> new app.display.AddressFormatter(stringProvider.get()));
        addressTextFormatterProvider = single(() -> new app.display.AddressTextFormatter(
                addressFormatterProvider.get(), stringProvider.get(), appVariantCheckerProvider.get()));
        orderNumberFormatterProvider = single(() -> new app.datetime.OrderNumberFormatter(stringProvider.get()));
        dateFormatterProvider = single(() -> new app.datetime.DateFormatter(localeInfoProvider.get()));
        errorResponseParserProvider = () -> new ErrorResponseParser(gsonProvider.get());
        notificationManagerProvider = () -> (android.app.NotificationManager) contextProvider.get()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        zonedDayBoundsProvider = single(() -> new app.datetime.ZonedDayBounds(zoneIdProvider));
        serviceImplSProvider = single(app.util2.ServiceImplS::new);
        notificationRepositoryProvider = single(() -> new app.notifications.NotificationRepository(
                appDispatchersProvider.get(), historyDatabaseProvider.get().getInAppNotificationDao(),
                notificationManagerProvider.get(), preferencesStoreProvider.get(), serviceImplSProvider.get()));
        announcementRepositoryProvider = single(() -> new announcement2.AnnouncementRepository(
                retrofitProvider.get().create(announcement2.AnnouncementApi.class), appDispatchersProvider.get(),
                historyDatabaseProvider.get().getDeletedAnnouncementDao(), liveDataFactoryProvider.get()));
        statisticsRepositoryProvider = single(() -> new statistics.StatisticsRepository(
                retrofitProvider.get().create(statistics.StatisticsService.class), appDispatchersProvider.get(),
                liveDataFactoryProvider.get()));
        orderMessageRepositoryProvider = single(() -> new customer.message.OrderMessageRepository(
                retrofitProvider.get().create(customer.message.OrderChatApi.class), notificationRepositoryProvider.get(),
                historyDatabaseProvider.get().getInAppNotificationDao(), notificationManagerProvider.get(),
                userRepositoryProvider.get(), (AnalyticsTracker) analyticsProvider.get(),
                historyDatabaseProvider.get().getOrderMetaDataDao(), appDispatchersProvider.get(),
                preferencesStoreProvider.get(), zoneIdProvider.get(), liveDataFactoryProvider.get()));
        seenOrderIdsProvider = single(app.orders.SeenOrderIds::new);
        localizedStringResolverProvider = single(() -> new app.spotlight.LocalizedStringResolver(contextProvider.get(),
                dateTimeFormatterProvider.get()));
        ordersScreenDependenciesProvider = single(() -> new app.orders.ui.OrdersScreenDependencies(
                dateFormatterProvider.get(),
                new app.orders.OrderCollectionDependencies(orderFormatterProvider().get(),
                        orderNumberFormatterProvider.get(), addressTextFormatterProvider.get(),
                        dateTimeFormatterProvider.get(), mixDisplayHelperProvider().get(), stringProvider.get(),
                        new app.orders.ui.OrderItemMapper(orderFormatterProvider().get(), stringProvider.get()),
                        statisticsRepositoryProvider.get()),
                dateTimeFormatterProvider.get(), siteRepositoryProvider().get(), announcementRepositoryProvider.get(),
                localizedStringResolverProvider.get()));
        currentOrdersDataSourceProvider = single(() -> new app.orders4.OrderListViewModelFactory(
                appDispatchersProvider.get(), orderRepositoryProvider().get(), orderMessageRepositoryProvider.get(),
                notificationRepositoryProvider.get(), ordersScreenDependenciesProvider.get(),
                userRepositoryProvider.get(), announcementRepositoryProvider.get(), zonedDayBoundsProvider.get(),
                dateTimeFormatterProvider.get(), seenOrderIdsProvider.get(), statisticsRepositoryProvider.get(),
                liveDataFactoryProvider.get()));
        archivedOrdersDataSourceProvider = single(() -> new app.orders3.OrderListViewModelFactory(
                appDispatchersProvider.get(), orderRepositoryProvider().get(), orderMessageRepositoryProvider.get(),
                notificationRepositoryProvider.get(), ordersScreenDependenciesProvider.get(),
                userRepositoryProvider.get(), announcementRepositoryProvider.get(), zonedDayBoundsProvider.get(),
                dateTimeFormatterProvider.get(), seenOrderIdsProvider.get(), statisticsRepositoryProvider.get(),
                liveDataFactoryProvider.get()));
        orderInfoRepositoryProvider = single(() -> new app.order2.OrderInfoRepository(
                (app.order2.BulkOrderInfoApi) new ServicesModule(networkModule, retrofitProvider, 4).get(),
                appDispatchersProvider.get(), errorResponseParserProvider.get()));
        orderCollectionHelperProvider = single(() -> new app.orders.OrderCollectionHelper(
                currentOrdersDataSourceProvider.get(), archivedOrdersDataSourceProvider.get(),
                new app.orders.AscendingOrderQuery(zonedDayBoundsProvider.get(), userRepositoryProvider.get(),
                        orderInfoRepositoryProvider.get(), appDispatchersProvider.get(), liveDataFactoryProvider.get()),
                new app.orders.DescendingOrderQuery(zonedDayBoundsProvider.get(), userRepositoryProvider.get(),
                        orderInfoRepositoryProvider.get(), appDispatchersProvider.get(), liveDataFactoryProvider.get()),
                appDispatchersProvider.get(), seenOrderIdsProvider.get()));
        cacheStoreProvider = single(() -> new cache.CacheStore(liveDataFactoryProvider.get()));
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
        map.put(CommonFullScreenWebViewFragment.class, (Provider) new ProvidesFactory01(this));
        map.put(SignInActivity.class, (Provider) new ProvidesFactory07(this));
        map.put(CustomerLegalAgreementsFragment.class, (Provider) new ProvidesFactory14(this));
        map.put(HereMapsPolicyFragment.class, (Provider) new ProvidesFactory17(this));
        map.put(SignUpActivity.class, (Provider) new ProvidesFactory29(this));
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
        map.put(com.eltara.k.customer.orders.details.additional.OrderDetailsAdditionalInformationActivity.class,
                (Provider) () -> new InjectorFactory<BaseActivity>(
                        activity -> injectBaseActivity(activity, noFragmentInjector())));
        map.put(com.eltara.k.common.app.ui.dialogs.LoadingDialogFragment.class, (Provider) () ->
                new InjectorFactory<com.eltara.k.common.app.ui.dialogs.LoadingDialogFragment>(fragment ->
                        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(
                                fragment, noFragmentInjector())));
        map.put(AboutFragment.class, (Provider) () -> new InjectorFactory<AboutFragment>(this::injectAboutFragment));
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

    public Provider<app.display.OrderFormatter> orderFormatterProvider() {
        if (orderFormatterProvider == null) {
            orderFormatterProvider = single(() -> new app.display.OrderFormatter(stringProvider.get(),
                    localeInfoProvider.get(), userSessionProvider.get()));
        }
        return orderFormatterProvider;
    }

    public Provider<app.display.MixDisplayHelper> mixDisplayHelperProvider() {
        if (mixDisplayHelperProvider == null) {
            mixDisplayHelperProvider = single(() -> new app.display.MixDisplayHelper(
                    productRepositoryProvider().get(), userSessionProvider.get(), stringProvider.get()));
        }
        return mixDisplayHelperProvider;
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

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Provider<OrderApi> orderApiProvider() {
        if (orderApiProvider == null) {
            orderApiProvider = single((Provider<OrderApi>) (Provider) new ServicesModule(networkModule, retrofitProvider, 5));
        }
        return orderApiProvider;
    }

    public Provider<OrderApiMapper> orderApiMapperProvider() {
        if (orderApiMapperProvider == null) {
            orderApiMapperProvider = single(() -> new OrderApiMapper(siteRepositoryProvider().get(),
                    productRepositoryProvider().get(), orderUpdateCacheProvider.get()));
        }
        return orderApiMapperProvider;
    }

    public Provider<OrderRepository> orderRepositoryProvider() {
        if (orderRepositoryProvider == null) {
            orderRepositoryProvider = single(() -> new OrderRepository(
                    orderApiProvider().get(), orderApiMapperProvider().get(),
                    orderUpdateSchedulerProvider.get(), siteRepositoryProvider().get(),
                    productRepositoryProvider().get(), payloadRepositoryProvider().get(), orderStoreProvider.get(),
                    liveDataFactoryProvider.get(), new ErrorResponseParser(gsonProvider.get()),
                    appDispatchersProvider.get(), appVariantCheckerProvider.get()));
        }
        return orderRepositoryProvider;
    }

    /**
     * The bug-reporting SDK wrapper (app.injection.DefaultInstabugWrapper: identifies the signed-in
     * user, reports, surveys) needs SDK parts that are not in this build yet; until then the
     * application gets an initializer that only logs the calls.
     */
    private AppInitializer buildAppInitializer() {
        return new LoggingAppInitializer();
    }

    /** Logs each set-up call the bug-reporting SDK wrapper would make. */
    static final class LoggingAppInitializer implements AppInitializer {
        @Override
        public void initialize() {
            app.util2.AppLogger.debug("BUSINESS", "bug reporting: show");
        }

        @Override
        public void release() {
            app.util2.AppLogger.debug("BUSINESS", "bug reporting: identify user");
        }

        @Override
        public void attachApplication(android.app.Application application) {
            app.util2.AppLogger.debug("BUSINESS", "bug reporting: not set up in this build");
        }

        @Override
        public void reset() {
            app.util2.AppLogger.debug("BUSINESS", "bug reporting: log out");
        }

        @Override
        public void onEvent(String setupId, Long stepId) {
            app.util2.AppLogger.debug("BUSINESS", "bug reporting event: " + setupId);
        }
    }

    // ---- per-screen fields shared by every activity (BaseActivity's) and fragment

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

    /**
     * The fragment injector of an activity (or a fragment with child fragments): the bindings of
     * the application plus the activity's own, as a subcomponent inherits its parent's map.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public DispatchingAndroidInjector<Object> childInjector(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> own) {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(injectorFactories());
        map.putAll(own);
        return DispatchingAndroidInjector_Factory.newInstance(map,
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /** The fragment injector of an activity whose fragments need only the application's bindings. */
    public DispatchingAndroidInjector<Object> noFragmentInjector() {
        return childInjector(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /** BaseFragment's own field: the injector of its child fragments (the parent's bindings). */
    public void injectBaseFragment(BaseFragment fragment, DispatchingAndroidInjector<Object> childInjector) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, childInjector);
    }

    /** The battery status dialog BaseActivity shows while charging, inside any activity. */
    public void injectBatteryStatusDialog(BatteryStatusDialogFragment fragment,
            DispatchingAndroidInjector<Object> childInjector) {
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, childInjector);
        fragment.presenter = new BatteryDialogPresenter(fragment, handlerProvider.get(), contextProvider.get(),
                appVariantCheckerProvider.get(), new BatteryStatusProvider());
    }

    /** A factory whose injector runs the given field injection on the instance. */
    static final class InjectorFactory<T> implements AndroidInjector.Factory<T> {
        private final java.util.function.Consumer<T> injection;

        InjectorFactory(java.util.function.Consumer<T> injection) {
            this.injection = injection;
        }

        @Override
        public AndroidInjector<T> create(T instance) {
            return injection::accept;
        }
    }

    // ---- sign-in (SignInActivity and its navigation graph)

    public static final class SignInActivityInjectorFactory implements AndroidInjector.Factory<SignInActivity> {
        public final AppComponent appComponent;

        public SignInActivityInjectorFactory(AppComponent appComponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<SignInActivity> create(SignInActivity instance) {
            return new SignInActivitySubcomponent(appComponent, instance);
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
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
            map.put(BatteryStatusDialogFragment.class, (Provider) new ProvidesFactory40(this));
            map.put(CountryPickerFragment.class, (Provider) () -> new InjectorFactory<CountryPickerFragment>(this::injectCountryPicker));
            return parentComponent.childInjector(map);
        }

        @Override
        public void inject(SignInActivity instance) {
            parentComponent.injectBaseActivity(instance, fragmentInjector());
            instance.presenter = new PhoneInputPresenter(instance);
        }

        /** One phone-input model per sign-in graph, shared by the graph's fragments. */
        dagger.Lazy<PhoneInputContract> phoneInputModel(Fragment fragment) {
            PhoneInputDependencies dependencies = new PhoneInputDependencies(parentComponent.telephonyManagerProvider,
                    parentComponent.deviceRepositoryProvider, 0);
            return DoubleCheck.lazy((Provider<PhoneInputContract>) (Provider) new PhoneInputViewModelProvider(
                    () -> fragment, PhoneInputViewModelFactoryImpl.createProvider(dependencies)));
        }

        void injectCountryPicker(CountryPickerFragment fragment) {
            dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, fragmentInjector());
            fragment.presenter = new CountryPickerPresenter(phoneInputModel(fragment), fragment,
                    new CountryListSorter(parentComponent.stringProvider.get()));
        }
    }

    public static final class SignInBatteryStatusDialogFragmentInjectorFactory
            implements AndroidInjector.Factory<BatteryStatusDialogFragment> {
        public final AppComponent appComponent;
        public final SignInActivitySubcomponent activityComponent;

        public SignInBatteryStatusDialogFragmentInjectorFactory(AppComponent appComponent,
                SignInActivitySubcomponent activityComponent, Object unused) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector<BatteryStatusDialogFragment> create(BatteryStatusDialogFragment instance) {
            return fragment -> appComponent.injectBatteryStatusDialog(fragment, activityComponent.fragmentInjector());
        }
    }

    // ---- legal agreements (sign-in graph) and the About screens

    public LegalAgreementItems legalAgreementItems() {
        return new LegalAgreementItems(stringProvider.get(), userRepositoryProvider.get());
    }

    public static final class CommonFullScreenWebViewFragmentInjectorFactory
            implements AndroidInjector.Factory<CommonFullScreenWebViewFragment> {
        public final AppComponent appComponent;

        public CommonFullScreenWebViewFragmentInjectorFactory(AppComponent appComponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<CommonFullScreenWebViewFragment> create(CommonFullScreenWebViewFragment instance) {
            return fragment -> appComponent.injectBaseFragment(fragment, appComponent.noFragmentInjector());
        }
    }

    public static final class CustomerLegalAgreementsFragmentInjectorFactory
            implements AndroidInjector.Factory<CustomerLegalAgreementsFragment> {
        public final AppComponent appComponent;

        public CustomerLegalAgreementsFragmentInjectorFactory(AppComponent appComponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<CustomerLegalAgreementsFragment> create(CustomerLegalAgreementsFragment instance) {
            return fragment -> {
                appComponent.injectBaseFragment(fragment, appComponent.noFragmentInjector());
                fragment.aboutHelper = appComponent.legalAgreementItems();
            };
        }
    }

    public static final class HereMapsPolicyFragmentInjectorFactory
            implements AndroidInjector.Factory<HereMapsPolicyFragment> {
        public final AppComponent appComponent;

        public HereMapsPolicyFragmentInjectorFactory(AppComponent appComponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<HereMapsPolicyFragment> create(HereMapsPolicyFragment instance) {
            return fragment -> {
                appComponent.injectBaseFragment(fragment, appComponent.noFragmentInjector());
                fragment.aboutListHelper = appComponent.legalAgreementItems();
            };
        }
    }

    /** The About list (J1): version, legal documents, bug report through the SDK wrapper. */
    void injectAboutFragment(AboutFragment fragment) {
        injectBaseFragment(fragment, noFragmentInjector());
        fragment.appVersionName = new AppInfo().getDeviceToken();
        fragment.instabugWrapper = DoubleCheck.lazy(appInitializerProvider);
        fragment.aboutListHelper = legalAgreementItems();
    }

    // ---- SignUpActivity (B4) and its navigation graph

    public static final class SignUpActivityInjectorFactory implements AndroidInjector.Factory<SignUpActivity> {
        public final AppComponent appComponent;

        public SignUpActivityInjectorFactory(AppComponent appComponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<SignUpActivity> create(SignUpActivity instance) {
            return new SignUpActivitySubcomponent(appComponent, instance);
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
            instance.presenter = new SignUpPresenter(instance);
        }

        /** One sign-up request model per SignUpActivity, shared by the graph's steps. */
        RegistrationViewModelImpl registrationModel() {
            AppComponent c = appComponent;
            return new ViewModelProvider(activity, new ViewModelFactory2<RegistrationViewModelImpl>(
                    () -> new RegistrationViewModelImpl(new SignUpViewModel(
                            (FirebaseFirestore) new SingletonProvider(c.applicationModule, 4).get(),
                            (FirebaseAuth) new SingletonProvider(c.applicationModule, 2).get(),
                            c.preferencesStoreProvider.get()), c.liveDataFactoryProvider.get())))
                    .get(RegistrationViewModelImpl.class);
        }

        static InputFieldConfig inputConfig(Fragment fragment) {
            return (InputFieldConfig) fragment.requireArguments().getParcelable("SIGN_UP_INPUT_SCREEN_CONFIG");
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public DispatchingAndroidInjector<Object> fragmentInjector() {
            AppComponent c = appComponent;
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
            map.put(BusinessOrMyselfFragment.class, (Provider) () -> new InjectorFactory<BusinessOrMyselfFragment>(f -> {
                c.injectBaseFragment(f, fragmentInjector());
                f.presenter = new BusinessOrMyselfContext(registrationModel(), f, c.stringProvider.get());
            }));
            map.put(NameFragment.class, (Provider) () -> new InjectorFactory<NameFragment>(f -> {
                c.injectBaseFragment(f, fragmentInjector());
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
                f.presenter = new SignUpCompletePresenter(f, c.stringProvider.get());
            }));
            return c.childInjector(map);
        }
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
            instance.orderRepository = appComponent.orderRepositoryProvider().get();
            instance.orderStore = appComponent.orderStoreProvider.get();
        }
    }

}
