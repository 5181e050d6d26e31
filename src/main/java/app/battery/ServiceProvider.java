/*
 * Builds, on each get() call, one of several app objects, chosen by an integer factory id fixed
 * when the instance is constructed. Ids 0 through 10 each read five provider fields plus the extra
 * field, which they treat as a sixth Provider, and pass the six results to one constructor. Any
 * other id, such as the 11 that the second constructor sets, takes the default branch instead.
 * That branch treats extra as a ServiceExtra module and assembles an OkHttpClient with a cache,
 * interceptors and remote-config timeouts. No result is stored, so each get() asks every upstream
 * provider again and returns a new object. The static create method only ever yields factory 0.
 */
package app.battery;

import android.content.Context;
import android.media.SoundPool;

import app.activity.StringProvider;
import app.calendar.presenter.CalendarHelper;
import app.comments.CommentsStateHelper;
import app.customer.CustomerInviteRepository;
import app.customer.InviteCustomerUseCase;
import app.customer.config.UserConfigModel;
import app.datetime.DateFormatter;
import app.di2.ServiceExtra;
import app.display.DateTimeFormatter;
import app.display.OrderFormatter;
import app.injection.ApiClientProvider;
import app.module.ApiHostAuthInterceptor;
import app.module.CacheControlInterceptor;
import app.order.OrderRepository;
import app.order.details.PayloadDetailActionBuilder;
import app.order3.OrderItemViewModelApi;
import app.orderdetail.TicketDataSource;
import app.orderdetail.TicketItemBuilder;
import app.orderdetail.TicketListViewModel;
import app.orders.AscendingOrderQuery;
import app.orders.DescendingOrderQuery;
import app.orders.OrderCollectionDependencies;
import app.orders.OrderCollectionHelper;
import app.orders.SeenOrderIds;
import app.orders.ui.OrdersScreenDependencies;
import app.orders3.OppositeOrdersPresenter;
import app.orders4.OrderListViewModel;
import app.orders4.OrderListViewModelFactory;
import payload.cache.PayloadUpdateDiskCache;
import app.payload2.PayloadUploader;
import app.payload2.TicketLiveData;
import app.pour.history.RecentElementsToPourDao;
import app.preferences.PreferencesStore;
import app.report.ReportView;
import app.report.export.ReportViewModel;
import app.spotlight.LocalizedStringResolver;
import app.company.CompanyRepository;
import app.user.UserRepository;
import app.util2.AppVariantChecker;
import app.util2.BatteryStatusProvider;
import app.util2.SessionInterceptor;
import announcement2.AnnouncementRepository;
import network.AppDispatchers;
import network.NetworkStateMonitor;
import network.StateLiveDataFactory;
import app.ralbefen.ElementsToPourModel;
import order.OrderDisplayFormatter;
import order.OrderEligibilityChecker;
import remoteconfig.RemoteConfigManager;
import site.SiteRepository;
import statistics.StatisticsRepository;
import ui.feedback.PhoneNumberFormatter;
import tr.TalroLiaModel;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.ticket.observe.FetchOrderUseCase;
import app.ticket.observe.FetchPayloadUseCase;
import app.ticket.observe.FetchAndObservePlantUseCase;
import app.ticket.observe.FetchAndObserveProductUseCase;
import app.ticket.observe.FetchAndObserveSiteUseCase;
import app.ticket.observe.FetchAndObserveVehicleUseCase;
import androidx.work.WorkManager;
import javax.inject.Provider;
import okhttp3.OkHttpClient.Builder;

/**
 * Each factory reads the five provider fields in order and uses their results as its arguments, so
 * a provider's position must match the type its factory casts to.
 */
public final class ServiceProvider implements Provider {

    /**
     * For factories 0-10 this supplies the first value read; in the network branch it supplies the
     * okhttp3.Cache.
     */
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    public final Provider fifthProvider;

    // A sixth provider for factories 0-10, the network module for factory 11
    public final Object extra;

    // Selects which dependency get() builds
    public final int factoryId;

    /**
     * Stores the six providers in order under id i, and provider6 lands in extra. Only ids 0 to 10
     * suit this constructor, because any other id routes to the default branch, which casts extra
     * to ServiceExtra rather than Provider.
     */
    public ServiceProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, int i) {
        this.factoryId = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.extra = provider6;
    }

    /**
     * Wires factory 0, so get() returns a PlugSoundPresenter whose six arguments come from these
     * providers in the order given.
     */
    public static ServiceProvider create(Provider<BatteryDialogView> batteryDialogViewProvider, Provider<AppDispatchers> dispatchersProvider,
            Provider<SoundPool> soundPoolProvider, Provider<Context> contextProvider,
            Provider<AppVariantChecker> appVariantCheckerProvider, Provider<BatteryStatusProvider> batteryStatusProviderProvider) {
        return new ServiceProvider(batteryDialogViewProvider, dispatchersProvider, soundPoolProvider, contextProvider,
                appVariantCheckerProvider, batteryStatusProviderProvider, 0);
    }

    @Override
    public final Object get() {
        switch (this.factoryId) {
            // Factory 0 builds the battery-dialog sound presenter, using the sixth provider for
            // the battery status.
            case 0:
                BatteryDialogView batteryDialogView = (BatteryDialogView) this.firstProvider.get();
                AppDispatchers dispatchers = (AppDispatchers) this.secondProvider.get();
                SoundPool soundPool = (SoundPool) this.thirdProvider.get();
                Context context = (Context) this.fourthProvider.get();
                AppVariantChecker appVariantChecker = (AppVariantChecker) this.fifthProvider.get();
                BatteryStatusProvider batteryStatusProvider = (BatteryStatusProvider) ((Provider) this.extra).get();
                return new PlugSoundPresenter(batteryDialogView, dispatchers, soundPool, context, appVariantChecker, batteryStatusProvider);
            // Factory 1 builds the payload uploader, whose last dependency is the WorkManager from
            // the sixth provider.
            case 1:
                PayloadUpdateDiskCache payloadUpdateDiskCache = (PayloadUpdateDiskCache) this.firstProvider.get();
                TicketLiveData liveDataRepo = (TicketLiveData) this.secondProvider.get();
                CommentsStateHelper transportSignature = (CommentsStateHelper) this.thirdProvider.get();
                NetworkStateMonitor stateMonitor = (NetworkStateMonitor) this.fourthProvider.get();
                AppVariantChecker appVariantChecker2 = (AppVariantChecker) this.fifthProvider.get();
                WorkManager workManager = (WorkManager) ((Provider) this.extra).get();
                return new PayloadUploader(payloadUpdateDiskCache, liveDataRepo, transportSignature, stateMonitor, appVariantChecker2, workManager);
            case 2:
                TicketItemBuilder ticketItemBuilder = (TicketItemBuilder) this.firstProvider.get();
                TicketListViewModel ticketListViewModel = (TicketListViewModel) this.secondProvider.get();
                OrderEligibilityChecker orderEligibilityChecker = (OrderEligibilityChecker) this.thirdProvider.get();
                OrderDisplayFormatter orderDisplayFormatter = (OrderDisplayFormatter) this.fourthProvider.get();
                AppVariantChecker appVariantChecker3 = (AppVariantChecker) this.fifthProvider.get();
                StringProvider stringProvider = (StringProvider) ((Provider) this.extra).get();
                return new PayloadDetailActionBuilder(ticketItemBuilder, ticketListViewModel, orderEligibilityChecker, orderDisplayFormatter, appVariantChecker3, stringProvider);
            // Factory 3 passes six fetch use cases straight through, in provider order, to
            // TicketDataSource.
            case 3:
                FetchPayloadUseCase fetchPayloadUseCase = (FetchPayloadUseCase) this.firstProvider.get();
                FetchOrderUseCase fetchOrderUseCase = (FetchOrderUseCase) this.secondProvider.get();
                FetchAndObserveProductUseCase fetchProductUseCase = (FetchAndObserveProductUseCase) this.thirdProvider.get();
                FetchAndObserveVehicleUseCase fetchVehicleUseCase = (FetchAndObserveVehicleUseCase) this.fourthProvider.get();
                FetchAndObservePlantUseCase fetchPlantUseCase = (FetchAndObservePlantUseCase) this.fifthProvider.get();
                FetchAndObserveSiteUseCase fetchSiteUseCase = (FetchAndObserveSiteUseCase) ((Provider) this.extra).get();
                return new TicketDataSource(fetchPayloadUseCase, fetchOrderUseCase, fetchProductUseCase, fetchVehicleUseCase, fetchPlantUseCase, fetchSiteUseCase);
            case 4:
                UserRepository userRepository = (UserRepository) this.firstProvider.get();
                SiteRepository sitesRepository = (SiteRepository) this.secondProvider.get();
                CompanyRepository companyRepository = (CompanyRepository) this.thirdProvider.get();
                CustomerInviteRepository customerInviteRepository = (CustomerInviteRepository) this.fourthProvider.get();
                InviteCustomerUseCase inviteCustomerUseCase = (InviteCustomerUseCase) this.fifthProvider.get();
                PhoneNumberFormatter phoneNumberFormatter = (PhoneNumberFormatter) ((Provider) this.extra).get();
                return new UserConfigModel(userRepository, sitesRepository, companyRepository, customerInviteRepository, inviteCustomerUseCase, phoneNumberFormatter);
            // Factory 5 takes two different OrderListViewModelFactory types, one from app.orders4
            // first and one from app.orders3 second.
            case 5:
                OrderListViewModelFactory orderListViewModelFactory = (OrderListViewModelFactory) this.firstProvider.get();
                app.orders3.OrderListViewModelFactory appListViewModel = (app.orders3.OrderListViewModelFactory) this.secondProvider.get();
                AscendingOrderQuery appOrdersUseCase = (AscendingOrderQuery) this.thirdProvider.get();
                DescendingOrderQuery appPastDueUseCase = (DescendingOrderQuery) this.fourthProvider.get();
                AppDispatchers dispatchers2 = (AppDispatchers) this.fifthProvider.get();
                SeenOrderIds seenOrderIds = (SeenOrderIds) ((Provider) this.extra).get();
                return new OrderCollectionHelper(orderListViewModelFactory, appListViewModel, appOrdersUseCase, appPastDueUseCase, dispatchers2, seenOrderIds);
            // Factory 6 reorders its inputs: the UserRepository read fifth becomes the first
            // constructor argument, and the StringProvider read third becomes the fourth.
            case 6:
                RecentElementsToPourDao recentElementsToPourDao = (RecentElementsToPourDao) this.firstProvider.get();
                AppDispatchers dispatchers3 = (AppDispatchers) this.secondProvider.get();
                StringProvider stringProvider2 = (StringProvider) this.thirdProvider.get();
                OrderItemViewModelApi orderItemViewModelGenerator = (OrderItemViewModelApi) this.fourthProvider.get();
                UserRepository userRepository2 = (UserRepository) this.fifthProvider.get();
                StateLiveDataFactory stateLiveDataFactory = (StateLiveDataFactory) ((Provider) this.extra).get();
                // The lambda returns the generator already fetched above, so the fourth provider
                // is resolved now and not when the lambda runs.
                return new ElementsToPourModel(userRepository2, recentElementsToPourDao, () -> orderItemViewModelGenerator, stringProvider2, stateLiveDataFactory);
            case 7:
                DateFormatter dateFormatter = (DateFormatter) this.firstProvider.get();
                OrderCollectionDependencies deliveryListDependencies = (OrderCollectionDependencies) this.secondProvider.get();
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) this.thirdProvider.get();
                SiteRepository siteRepository = (SiteRepository) this.fourthProvider.get();
                AnnouncementRepository announcementRepository = (AnnouncementRepository) this.fifthProvider.get();
                LocalizedStringResolver localizedStringResolver = (LocalizedStringResolver) ((Provider) this.extra).get();
                return new OrdersScreenDependencies(dateFormatter, deliveryListDependencies, dateTimeFormatter, siteRepository, announcementRepository, localizedStringResolver);
            // Factory 8's fifth provider must yield an OrderCollectionHelper, the type factory 5
            // builds.
            case 8:
                OrderListViewModelFactory deliveryListViewModelFactory = (OrderListViewModelFactory) this.firstProvider.get();
                CalendarHelper calendarHelper = (CalendarHelper) this.secondProvider.get();
                StatisticsRepository statisticsRepository = (StatisticsRepository) this.thirdProvider.get();
                UserRepository userRepository3 = (UserRepository) this.fourthProvider.get();
                OrderCollectionHelper deliveryHistoryCollectionHelper = (OrderCollectionHelper) this.fifthProvider.get();
                StateLiveDataFactory stateLiveDataFactory2 = (StateLiveDataFactory) ((Provider) this.extra).get();
                return new OppositeOrdersPresenter(deliveryListViewModelFactory, calendarHelper, statisticsRepository, userRepository3, deliveryHistoryCollectionHelper, stateLiveDataFactory2);
            // Factories 9 and 10 both take a ReportView and a StateLiveDataFactory, but at
            // different positions: second and sixth in factory 10, first and sixth in factory 9.
            case 9:
                ReportView reportView = (ReportView) this.firstProvider.get();
                StringProvider stringProvider3 = (StringProvider) this.secondProvider.get();
                DateTimeFormatter dateTimeFormatter2 = (DateTimeFormatter) this.thirdProvider.get();
                UserRepository userRepository4 = (UserRepository) this.fourthProvider.get();
                PreferencesStore preferencesStore = (PreferencesStore) this.fifthProvider.get();
                StateLiveDataFactory stateLiveDataFactory3 = (StateLiveDataFactory) ((Provider) this.extra).get();
                return new ReportViewModel(reportView, stringProvider3, dateTimeFormatter2, userRepository4, preferencesStore, stateLiveDataFactory3);
            case 10:
                DateTimeFormatter dateTimeFormatter3 = (DateTimeFormatter) this.firstProvider.get();
                ReportView reportView2 = (ReportView) this.secondProvider.get();
                OrderRepository orderRepository = (OrderRepository) this.thirdProvider.get();
                OrderFormatter orderFormatter = (OrderFormatter) this.fourthProvider.get();
                AppDispatchers dispatchers4 = (AppDispatchers) this.fifthProvider.get();
                StateLiveDataFactory stateLiveDataFactory4 = (StateLiveDataFactory) ((Provider) this.extra).get();
                return new TalroLiaModel(dateTimeFormatter3, reportView2, orderRepository, orderFormatter, dispatchers4, stateLiveDataFactory4);
            default:
                // Reached for every id outside 0-10; here extra is the network module and not a
                // provider.
                ServiceExtra serviceExtra = (ServiceExtra) this.extra;
                okhttp3.Cache dispatcher = (okhttp3.Cache) this.firstProvider.get();
                CacheControlInterceptor cacheControlInterceptor = (CacheControlInterceptor) this.secondProvider.get();
                ApiHostAuthInterceptor apiHostAuthInterceptor = (ApiHostAuthInterceptor) this.thirdProvider.get();
                RemoteConfigManager remoteConfigManager = (RemoteConfigManager) this.fourthProvider.get();
                ApiClientProvider apiClientProvider = (ApiClientProvider) this.fifthProvider.get();
                // Throws NullPointerException when the module is null; none of the shown code
                // reads the module after this check.
                Objects.requireNonNull(serviceExtra);
                // Each check throws when its value is null and names the label given, which
                // differs from the local variable's name.
                Intrinsics.checkNotNullParameter(cacheControlInterceptor, "connectivityInterceptor");
                Intrinsics.checkNotNullParameter(apiHostAuthInterceptor, "glideAuthHeaderInterceptor");
                Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfig");
                Intrinsics.checkNotNullParameter(apiClientProvider, "instabugOkhttpInterceptorWrapper");
                // The timeout is read once per build and applied in seconds to both connect and
                // read; a value of 30 gives 30-second connect and read timeouts, while write and
                // call timeouts keep the builder's defaults.
                long networkTimeout = remoteConfigManager.getNetworkTimeout();
                Builder builder = new Builder();
                // builder.cache takes the first provider's value unchanged, with no null check.
                builder.cache(dispatcher);
                // Added as a network interceptor, so OkHttp runs it only on requests that reach
                // the network and skips it for responses served from the cache.
                SessionInterceptor sessionInterceptor = new SessionInterceptor();
                List list = builder.networkInterceptors();
                list.add(sessionInterceptor);
                // The wrapper may supply no interceptor; when it returns one, it is added first
                // among the application interceptors, so it sees each request before the auth and
                // cache-control interceptors.
                Interceptor extraInterceptor = apiClientProvider.get();
                if (extraInterceptor != null) {
                    builder.interceptors().add(extraInterceptor);
                }
                // Application interceptors run in list order, so the auth interceptor acts on the
                // request before the cache-control interceptor does.
                builder.interceptors().add(apiHostAuthInterceptor);
                builder.interceptors().add(cacheControlInterceptor);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.connectTimeout(networkTimeout, timeUnit);
                builder.readTimeout(networkTimeout, timeUnit);
                // Builds the client from the configured builder; every call to get() produces a
                // separate client.
                return new OkHttpClient(builder);
        }
    }

    /**
     * Network-client form: fixes the id at 11 and stores the module in extra, where the default
     * branch of get() expects it.
     */
    public ServiceProvider(ServiceExtra serviceExtra, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.factoryId = 11;
        this.extra = serviceExtra;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }
}
