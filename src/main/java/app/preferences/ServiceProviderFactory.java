/*
 * Builds one of twenty-five object types from up to three injected providers, with providerIndex
 * choosing the type. The four-argument constructor and create store three javax.inject.Provider
 * instances, while the three-argument constructor stores an ApplicationModule and fixes the index
 * at 24. Each get() call resolves the stored providers in slot order, casts the results to the
 * types its case expects and passes them to a constructor, so a provider wired into the wrong slot
 * compiles but fails with ClassCastException only when get() runs. Every case except the
 * WorkManager one constructs a new object per call, so any sharing or caching of results must
 * happen outside this class.
 */
package app.preferences;

import android.content.Context;

import app.activity.StringProvider;
import app.auth.AuthApi;
import app.auth.AuthComponents;
import app.bulkorder.error.ErrorResponseParser;
import app.company.CompanyApi;
import app.company.CompanyRepository;
import app.customer.common.UserDisplayFormatter;
import app.customer.tickets.CustomerTicketsDependencies;
import app.customer.tickets.TicketDetailsViewModel;
import app.device3.AuthTokenStore;
import app.di3.ApplicationModule;
import app.display.AddressFormatter;
import app.display.AddressTextFormatter;
import app.display.DateTimeFormatter;
import app.display.MixDisplayHelper;
import app.display.OrderFormatter;
import app.jalbevel.JalbeVelButtonModel;
import app.locale.LocaleInfo;
import app.map.LocationViewModel;
import app.navigation.menu.NotificationBadgeHelper;
import app.notifications.NotificationRepository;
import app.order.ItemApi;
import app.order.OrderApiMapper;
import app.order.OrderRepository;
import app.order.ProductRepository;
import app.order.cache.OrderUpdateCache;
import app.order2.BulkOrderInfoApi;
import app.order2.OrderInfoRepository;
import app.orderdetail.TicketItemBuilder;
import app.payload2.PayloadRepository;
import app.qrcode.QrCodeGenerator;
import app.report2.ReportApi;
import app.report2.ReportRepository;
import app.session2.UserSession;
import app.share.ShareQrCodeModel;
import app.signup.request.SignUpViewModel;
import app.ticket.model.TicketIds;
import app.ticket.observe.FetchPayloadUseCase;
import app.ticket.observe.FetchAndObserveOrderPayloadsUseCase;
import app.user.UserApi;
import app.user.UserDataUploader;
import app.user.UserRepository;
import app.util2.AppVariantChecker;
import app.util2.BaseWorkerFactory;
import app.vehicle.VehicleApi;
import app.vehicle.VehiclePayloadRepository;
import app.vehicle.VehicleServiceHolder;
import app.vehicle.VehicleViewModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import network.AppDispatchers;
import network.StateLiveDataFactory;
import order.OrderDisplayFormatter;
import site.SiteRepository;
import statistics.StatisticsRepository;
import statistics.StatisticsService;

// Shared factory for several dependencies; providerIndex selects which one get() builds.
public final class ServiceProviderFactory implements javax.inject.Provider {
    /**
     * Typed Object because it holds an ApplicationModule for index 24 and a Provider for every
     * other index; get() casts it to whichever of the two its case needs, and one of the two casts
     * fails if the constructor and the index disagree.
     */
    public final Object thirdDependency;
    /**
     * Fixed at construction. The values 0 to 23 select a case in get(), and any other value,
     * including the 24 set by the module constructor, reaches get()'s default branch.
     */
    public final int providerIndex;
    /**
     * Resolved first in get(). For index 24 it must yield the Context passed to WorkManager's
     * initialize and getInstance.
     */
    public final javax.inject.Provider firstDependency;
    /**
     * Resolved second in get(). For index 24 it must yield a BaseWorkerFactory, which becomes
     * WorkManager's worker factory.
     */
    public final javax.inject.Provider secondDependency;

    /**
     * Keeps the providers unresolved, so nothing is built until get() runs and each get() resolves
     * them again. dep3 becomes thirdDependency, which get() casts back to a Provider for indices 0
     * to 23; case 3 passes it on without calling get().
     */
    public ServiceProviderFactory(javax.inject.Provider dep1, javax.inject.Provider dep2, javax.inject.Provider dep3, int providerIndex) {
        this.providerIndex = providerIndex;
        // Every listed case, and the fall-through below for 0 or any unlisted index, assigns the
        // three providers to the same fields, so the index changes only what get() builds, not
        // what is stored or in which field.
        switch (providerIndex) {
            case 1:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 2:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 3:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 4:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 5:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 6:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 7:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 8:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 9:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 10:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 11:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 12:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 13:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 14:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 15:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 16:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 17:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 18:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 19:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 20:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 21:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 22:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
            case 23:
                firstDependency = dep1;
                secondDependency = dep2;
                thirdDependency = dep3;
                return;
        }
        // Reached for index 0, the PreferencesStore case, and for any index without a case above.
        // Because the switch has no default branch, these assignments are what leave the final
        // fields definitely assigned on that path.
        firstDependency = dep1;
        secondDependency = dep2;
        thirdDependency = dep3;
    }

    /**
     * Index 20 builds JalbeVelButtonModel. The arguments must arrive in the user, site,
     * state-factory order that case 20 reads.
     */
    public static ServiceProviderFactory create(javax.inject.Provider<UserRepository> dep1, javax.inject.Provider<SiteRepository> dep2, javax.inject.Provider<StateLiveDataFactory> dep3) {
        // Worked trace: get() on the returned factory calls dep1.get() and casts it to
        // UserRepository, then dep2.get() to SiteRepository, then dep3.get() to
        // StateLiveDataFactory, and returns a new JalbeVelButtonModel from the three. Swapping
        // dep1 and dep2 would still compile through the raw Provider parameters of the general
        // constructor but throw ClassCastException inside get().
        return new ServiceProviderFactory(dep1, dep2, dep3, 20);
    }

    /**
     * Index 24 has no case in get(), so this factory always takes the default branch. The module
     * is stored directly rather than wrapped in a Provider, which is why that branch casts
     * thirdDependency to ApplicationModule without calling get() on it.
     */
    public ServiceProviderFactory(ApplicationModule module, javax.inject.Provider application, javax.inject.Provider workerFactory) {
        this.providerIndex = 24;
        this.thirdDependency = module;
        this.firstDependency = application;
        this.secondDependency = workerFactory;
    }

    /**
     * Each call resolves the stored providers anew, so a provider that builds a fresh value on
     * every get() also gives this object fresh inputs on every call.
     */
    @Override
    public Object get() {
        switch (providerIndex) {
            // Builds a PreferencesStore whose SharedPreferences file name is the base path from
            // the second provider followed by a fixed suffix; Context and Gson come from the first
            // and third providers.
            case 0:
                Context context = (Context) firstDependency.get();
                PreferencesPathProvider preferencesBasePathProvider = (PreferencesPathProvider) secondDependency.get();
                // thirdDependency is declared as Object, so this case and the ones below cast it
                // to Provider before calling get(); the other two fields are already Providers and
                // need no such cast.
                com.google.gson.Gson gson = (com.google.gson.Gson) ((javax.inject.Provider) thirdDependency).get();
                return new PreferencesStore(context, preferencesBasePathProvider, gson);
            case 1:
                // AppDispatchers comes from the third provider here, whereas the repository cases
                // take it from the second, so providers for this index must be wired in this
                // order.
                AuthTokenStore authTokenStore = (AuthTokenStore) firstDependency.get();
                AuthApi authApi = (AuthApi) secondDependency.get();
                AppDispatchers appDispatchers = (AppDispatchers) ((javax.inject.Provider) thirdDependency).get();
                return new AuthComponents(authTokenStore, authApi, appDispatchers);
            case 2:
                // Cases 2, 8, 14, 18 and 23 share one shape: an API or service from the first
                // provider, AppDispatchers from the second and StateLiveDataFactory from the
                // third.
                CompanyApi companyApi = (CompanyApi) firstDependency.get();
                AppDispatchers appDispatchers2 = (AppDispatchers) secondDependency.get();
                StateLiveDataFactory stateLiveDataFactory = (StateLiveDataFactory) ((javax.inject.Provider) thirdDependency).get();
                return new CompanyRepository(companyApi, appDispatchers2, stateLiveDataFactory);
            case 3:
                StringProvider stringProvider = (StringProvider) firstDependency.get();
                LocaleInfo localeInfo = (LocaleInfo) secondDependency.get();
                // Unlike the other cases, the third Provider is handed over unresolved and its
                // get() is not called here, leaving resolution to DateTimeFormatter.
                javax.inject.Provider provider = (javax.inject.Provider) thirdDependency;
                return new DateTimeFormatter(stringProvider, localeInfo, provider);
            case 4:
                AddressFormatter addressFormatter = (AddressFormatter) firstDependency.get();
                StringProvider stringProvider2 = (StringProvider) secondDependency.get();
                AppVariantChecker appVariantChecker = (AppVariantChecker) ((javax.inject.Provider) thirdDependency).get();
                return new AddressTextFormatter(addressFormatter, stringProvider2, appVariantChecker);
            case 5:
                // ProductRepository comes from the first provider for this index but from the
                // second for index 7, so the same provider goes into different slots for the two
                // indices.
                ProductRepository productRepository = (ProductRepository) firstDependency.get();
                UserSession userSession = (UserSession) secondDependency.get();
                StringProvider stringProvider3 = (StringProvider) ((javax.inject.Provider) thirdDependency).get();
                return new MixDisplayHelper(productRepository, userSession, stringProvider3);
            case 6:
                StringProvider stringProvider4 = (StringProvider) firstDependency.get();
                LocaleInfo localeInfo2 = (LocaleInfo) secondDependency.get();
                UserSession userSession2 = (UserSession) ((javax.inject.Provider) thirdDependency).get();
                return new OrderFormatter(stringProvider4, localeInfo2, userSession2);
            case 7:
                SiteRepository siteRepository = (SiteRepository) firstDependency.get();
                ProductRepository productRepository2 = (ProductRepository) secondDependency.get();
                OrderUpdateCache orderUpdateCache = (OrderUpdateCache) ((javax.inject.Provider) thirdDependency).get();
                return new OrderApiMapper(siteRepository, productRepository2, orderUpdateCache);
            case 8:
                ItemApi itemApi = (ItemApi) firstDependency.get();
                AppDispatchers appDispatchers3 = (AppDispatchers) secondDependency.get();
                StateLiveDataFactory stateLiveDataFactory2 = (StateLiveDataFactory) ((javax.inject.Provider) thirdDependency).get();
                return new ProductRepository(itemApi, appDispatchers3, stateLiveDataFactory2);
            case 9:
                BulkOrderInfoApi bulkOrderInfoApi = (BulkOrderInfoApi) firstDependency.get();
                AppDispatchers appDispatchers4 = (AppDispatchers) secondDependency.get();
                ErrorResponseParser errorResponseParser = (ErrorResponseParser) ((javax.inject.Provider) thirdDependency).get();
                return new OrderInfoRepository(bulkOrderInfoApi, appDispatchers4, errorResponseParser);
            case 10:
                Context context2 = (Context) firstDependency.get();
                // The two location clients come from the second and third providers and are passed
                // through with the Context unchanged.
                com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient = (com.google.android.gms.location.FusedLocationProviderClient) secondDependency.get();
                com.google.android.gms.location.SettingsClient settingsClient = (com.google.android.gms.location.SettingsClient) ((javax.inject.Provider) thirdDependency).get();
                return new LocationViewModel(context2, fusedLocationClient, settingsClient);
            case 11:
                OrderRepository orderRepository = (OrderRepository) firstDependency.get();
                PayloadRepository payloadRepository = (PayloadRepository) secondDependency.get();
                FetchPayloadUseCase fetchPayloadUseCase = (FetchPayloadUseCase) ((javax.inject.Provider) thirdDependency).get();
                return new FetchAndObserveOrderPayloadsUseCase(orderRepository, payloadRepository);
            case 12:
                OrderDisplayFormatter orderDisplayFormatter = (OrderDisplayFormatter) firstDependency.get();
                AppVariantChecker appVariantChecker2 = (AppVariantChecker) secondDependency.get();
                StringProvider stringProvider5 = (StringProvider) ((javax.inject.Provider) thirdDependency).get();
                return new TicketItemBuilder(orderDisplayFormatter, appVariantChecker2, stringProvider5);
            case 13:
                UserRepository userRepository = (UserRepository) firstDependency.get();
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) secondDependency.get();
                StringProvider stringProvider6 = (StringProvider) ((javax.inject.Provider) thirdDependency).get();
                return new UserDisplayFormatter(userRepository, dateTimeFormatter, stringProvider6);
            case 14:
                ReportApi reportApi = (ReportApi) firstDependency.get();
                AppDispatchers appDispatchers5 = (AppDispatchers) secondDependency.get();
                StateLiveDataFactory stateLiveDataFactory3 = (StateLiveDataFactory) ((javax.inject.Provider) thirdDependency).get();
                return new ReportRepository(reportApi, appDispatchers5, stateLiveDataFactory3);
            case 15:
                // AppDispatchers comes from the first provider here, not the second as in the
                // repository cases, so providers for this index must be wired in that different
                // order.
                AppDispatchers appDispatchers6 = (AppDispatchers) firstDependency.get();
                QrCodeGenerator qrCodeGenerator = (QrCodeGenerator) secondDependency.get();
                StateLiveDataFactory stateLiveDataFactory4 = (StateLiveDataFactory) ((javax.inject.Provider) thirdDependency).get();
                return new ShareQrCodeModel(appDispatchers6, qrCodeGenerator, stateLiveDataFactory4);
            case 16:
                UserApi userApi = (UserApi) firstDependency.get();
                AppDispatchers appDispatchers7 = (AppDispatchers) secondDependency.get();
                androidx.work.WorkManager workManagerWrapper = (androidx.work.WorkManager) ((javax.inject.Provider) thirdDependency).get();
                return new UserDataUploader(userApi, appDispatchers7, workManagerWrapper);
            case 17:
                VehicleServiceHolder vehicleServiceHolder = (VehicleServiceHolder) firstDependency.get();
                PayloadRepository payloadRepository2 = (PayloadRepository) secondDependency.get();
                AppDispatchers appDispatchers8 = (AppDispatchers) ((javax.inject.Provider) thirdDependency).get();
                return new VehiclePayloadRepository(vehicleServiceHolder, payloadRepository2, appDispatchers8);
            case 18:
                VehicleApi vehicleApi = (VehicleApi) firstDependency.get();
                AppDispatchers appDispatchers9 = (AppDispatchers) secondDependency.get();
                StateLiveDataFactory stateLiveDataFactory5 = (StateLiveDataFactory) ((javax.inject.Provider) thirdDependency).get();
                return new VehicleViewModel(vehicleApi, appDispatchers9, stateLiveDataFactory5);
            case 19:
                NotificationRepository notificationRepository = (NotificationRepository) firstDependency.get();
                UserRepository userRepository2 = (UserRepository) secondDependency.get();
                StateLiveDataFactory stateLiveDataFactory6 = (StateLiveDataFactory) ((javax.inject.Provider) thirdDependency).get();
                return new NotificationBadgeHelper(notificationRepository, userRepository2, stateLiveDataFactory6);
            case 20:
                // Same shape as case 19 except that the second value is a SiteRepository; create
                // is the typed entry point that produces this index.
                UserRepository userRepository3 = (UserRepository) firstDependency.get();
                SiteRepository siteRepository2 = (SiteRepository) secondDependency.get();
                StateLiveDataFactory stateLiveDataFactory7 = (StateLiveDataFactory) ((javax.inject.Provider) thirdDependency).get();
                return new JalbeVelButtonModel(userRepository3, siteRepository2, stateLiveDataFactory7);
            case 21:
                FirebaseFirestore firebaseFirestore = (FirebaseFirestore) firstDependency.get();
                FirebaseAuth firebaseAuth = (FirebaseAuth) secondDependency.get();
                PreferencesStore preferencesStore = (PreferencesStore) ((javax.inject.Provider) thirdDependency).get();
                // The PreferencesStore handed to SignUpViewModel is whatever the third provider
                // yields; this case does not build one itself.
                return new SignUpViewModel(firebaseFirestore, firebaseAuth, preferencesStore);
            case 22:
                CustomerTicketsDependencies customerTicketsDependencies = (CustomerTicketsDependencies) firstDependency.get();
                ReportRepository reportRepository = (ReportRepository) secondDependency.get();
                TicketIds ticketIds = (TicketIds) ((javax.inject.Provider) thirdDependency).get();
                return new TicketDetailsViewModel(customerTicketsDependencies, reportRepository, ticketIds);
            case 23:
                StatisticsService statisticsService = (StatisticsService) firstDependency.get();
                AppDispatchers appDispatchers10 = (AppDispatchers) secondDependency.get();
                StateLiveDataFactory stateLiveDataFactory8 = (StateLiveDataFactory) ((javax.inject.Provider) thirdDependency).get();
                return new StatisticsRepository(statisticsService, appDispatchers10, stateLiveDataFactory8);
            default:
                // Any index not listed above lands here, so this branch assumes the three-argument
                // constructor: thirdDependency must be an ApplicationModule, and the first and
                // second providers must yield a Context and a BaseWorkerFactory, or a
                // ClassCastException follows. The module is cast but not read inside workManager.
                return workManager((ApplicationModule) thirdDependency, (Context) firstDependency.get(), (BaseWorkerFactory) secondDependency.get());
        }
    }

    // Initializes WorkManager with the app's worker factory and returns its instance.
    private androidx.work.WorkManager workManager(ApplicationModule module, Context context, BaseWorkerFactory appWorkerFactory) {
        androidx.work.Configuration.Builder builder = new androidx.work.Configuration.Builder();
        // With this factory set, WorkManager asks appWorkerFactory first whenever it has to create
        // a worker.
        builder.setWorkerFactory(appWorkerFactory);
        androidx.work.Configuration configuration = builder.build();
        // initialize must run before getInstance so that getInstance returns the instance set up
        // with this configuration. WorkManager throws IllegalStateException when initialize runs
        // after it is already initialized, so this branch can succeed at most once per process.
        androidx.work.WorkManager.initialize(context, configuration);
        return androidx.work.WorkManager.getInstance(context);
    }
}
