/*
 * One Provider class that serves as four factories: classId picks whether get() builds an
 * OrderRepository (0), an OrderDisplayFormatter (1), an OrderMessageRepository (2) or a
 * ReportViewModel (any other value). The eleven provider fields are positional slots, so their
 * names and declared generic types match what they supply only for classId 0; the other cases cast
 * each slot to whatever their constructor needs. The constructor just stores the slots. On each
 * call get() pulls one value from every slot, in constructor-parameter order, and returns a new
 * object.
 */
package app.order;

import android.app.NotificationManager;
import app.activity.StringProvider;
import analytics.AnalyticsTracker;
import app.order.cache.OrderUpdateScheduler;
import app.calendar.presenter.CalendarHelper;
import app.database.OrderSiteDao;
import app.datetime.OrderNumberFormatter;
import app.datetime.ZonedDayBounds;
import app.display.AddressFormatter;
import app.display.AddressTextFormatter;
import app.display.DateTimeFormatter;
import app.display.MixDisplayHelper;
import app.display.OrderFormatter;
import app.bulkorder.error.ErrorResponseParser;
import order.OrderDisplayFormatter;
import javax.inject.Provider;
import customer.message.OrderChatApi;
import customer.message.OrderMessageRepository;
import customer.message.OrderMetaDataDao;
import network.AppDispatchers;
import network.StateLiveDataFactory;
import app.notifications.NotificationRepository;
import app.payload2.PayloadRepository;
import app.preferences.PreferencesStore;
import remoteconfig.RemoteConfigManager;
import app.report.ReportViewModel;
import app.report2.ReportRepository;
import site.SiteRepository;
import app.user.UserRepository;
import app.util2.AppVariantChecker;
import app.util2.ServiceImplS;

public final class ServiceFactory implements Provider {
    // Selects which of the merged factories builds the object in get()
    public final int classId;
    /**
     * Supplies OrderApi for classId 0, StringProvider for 1, OrderChatApi for 2 and
     * OrderRepository otherwise.
     */
    public final Provider<OrderApi> orderApi;
    /**
     * Supplies OrderApiMapper, ServiceImplS, NotificationRepository or UserRepository, in the same
     * case order.
     */
    public final Provider<OrderApiMapper> repositoryHelper;
    /**
     * Fourth constructor argument; supplies SiteRepository, DateTimeFormatter, NotificationManager
     * or ReportRepository by case.
     */
    public final Provider<SiteRepository> preferencesProvider;
    /**
     * Supplies ProductRepository, OrderFormatter, UserRepository or ZonedDayBounds by case.
     */
    public final Provider<ProductRepository> networkClient;
    /**
     * Supplies PayloadRepository, OrderNumberFormatter, AnalyticsTracker or DateTimeFormatter by
     * case.
     */
    public final Provider<PayloadRepository> databaseProvider;
    /**
     * Third constructor argument despite its place here; supplies OrderUpdateScheduler,
     * AddressFormatter, OrderSiteDao or SiteRepository by case.
     */
    public final Provider<OrderUpdateScheduler> settingsProvider;
    /**
     * Supplies OrderStore, AddressTextFormatter, OrderMetaDataDao or OrderFormatter by case.
     */
    public final Provider<OrderStore> orderStoreProvider;
    /**
     * Supplies StateLiveDataFactory, UserRepository, AppDispatchers or AnalyticsTracker by case.
     */
    public final Provider<StateLiveDataFactory> resultProvider;
    /**
     * Supplies ErrorResponseParser for classId 0 and the default case, MixDisplayHelper for 1 and
     * PreferencesStore for 2.
     */
    public final Provider<ErrorResponseParser> analyticsProvider;
    /**
     * Supplies AppDispatchers, AppVariantChecker, a threeten ZoneId or CalendarHelper by case.
     */
    public final Provider<AppDispatchers> dispatcherProvider;
    /**
     * Supplies AppVariantChecker for 0, RemoteConfigManager for 1 and StateLiveDataFactory for 2
     * and the default case.
     */
    public final Provider<AppVariantChecker> loggerProvider;

    /**
     * Arguments are positional, with settingsProvider third, so callers must order providers by
     * this parameter list and by the chosen case. The raw Provider parameters are unchecked, so a
     * wrong type surfaces only as a ClassCastException inside get().
     */
    public ServiceFactory(Provider orderApi, Provider repositoryHelper, Provider settingsProvider, Provider preferencesProvider,
            Provider networkClient, Provider databaseProvider, Provider orderStoreProvider, Provider resultProvider,
            Provider analyticsProvider, Provider dispatcherProvider, Provider loggerProvider, int classId) {
        this.classId = classId;
        // All four branches store the same eleven slots, so classId has no effect until get().
        if (classId != 1) {
            if (classId != 2) {
                if (classId != 3) {
                    this.orderApi = orderApi;
                    this.repositoryHelper = repositoryHelper;
                    this.settingsProvider = settingsProvider;
                    this.preferencesProvider = preferencesProvider;
                    this.networkClient = networkClient;
                    this.databaseProvider = databaseProvider;
                    this.orderStoreProvider = orderStoreProvider;
                    this.resultProvider = resultProvider;
                    this.analyticsProvider = analyticsProvider;
                    this.dispatcherProvider = dispatcherProvider;
                    this.loggerProvider = loggerProvider;
                    return;
                }
                this.orderApi = orderApi;
                this.repositoryHelper = repositoryHelper;
                this.settingsProvider = settingsProvider;
                this.preferencesProvider = preferencesProvider;
                this.networkClient = networkClient;
                this.databaseProvider = databaseProvider;
                this.orderStoreProvider = orderStoreProvider;
                this.resultProvider = resultProvider;
                this.analyticsProvider = analyticsProvider;
                this.dispatcherProvider = dispatcherProvider;
                this.loggerProvider = loggerProvider;
                return;
            }
            this.orderApi = orderApi;
            this.repositoryHelper = repositoryHelper;
            this.settingsProvider = settingsProvider;
            this.preferencesProvider = preferencesProvider;
            this.networkClient = networkClient;
            this.databaseProvider = databaseProvider;
            this.orderStoreProvider = orderStoreProvider;
            this.resultProvider = resultProvider;
            this.analyticsProvider = analyticsProvider;
            this.dispatcherProvider = dispatcherProvider;
            this.loggerProvider = loggerProvider;
            return;
        }
        this.orderApi = orderApi;
        this.repositoryHelper = repositoryHelper;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.networkClient = networkClient;
        this.databaseProvider = databaseProvider;
        this.orderStoreProvider = orderStoreProvider;
        this.resultProvider = resultProvider;
        this.analyticsProvider = analyticsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        // Case 3 falls to default together with every other unlisted value, negatives included, so
        // it builds a ReportViewModel.
        switch (this.classId) {
            case 0:
                // Each call draws a fresh value from every slot and constructs a new object;
                // whether those values are shared instances is up to the providers.
                OrderApi orderApi = this.orderApi.get();
                OrderApiMapper orderApiMapper = this.repositoryHelper.get();
                OrderUpdateScheduler orderUpdateScheduler = this.settingsProvider.get();
                SiteRepository siteRepository = this.preferencesProvider.get();
                ProductRepository productRepository = this.networkClient.get();
                PayloadRepository payloadRepository = this.databaseProvider.get();
                OrderStore orderStore = this.orderStoreProvider.get();
                StateLiveDataFactory stateLiveDataFactory = this.resultProvider.get();
                ErrorResponseParser errorResponseParser = this.analyticsProvider.get();
                AppDispatchers appDispatchers = this.dispatcherProvider.get();
                AppVariantChecker appVariantChecker = this.loggerProvider.get();
                return new OrderRepository(orderApi, orderApiMapper, orderUpdateScheduler, siteRepository, productRepository, payloadRepository, orderStore, stateLiveDataFactory, errorResponseParser, appDispatchers, appVariantChecker);
            case 1:
                StringProvider stringProvider = (StringProvider) this.orderApi.get();
                // Widening to Object first lets the cast compile whatever the slot's declared type
                // is; the actual type is checked only at run time.
                ServiceImplS serviceImplS = (ServiceImplS) (Object) this.repositoryHelper.get();
                AddressFormatter addressFormatter = (AddressFormatter) (Object) this.settingsProvider.get();
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) (Object) this.preferencesProvider.get();
                OrderFormatter orderFormatter = (OrderFormatter) (Object) this.networkClient.get();
                OrderNumberFormatter orderNumberFormatter = (OrderNumberFormatter) (Object) this.databaseProvider.get();
                AddressTextFormatter addressTextFormatter = (AddressTextFormatter) (Object) this.orderStoreProvider.get();
                UserRepository userRepository = (UserRepository) (Object) this.resultProvider.get();
                MixDisplayHelper mixDisplayHelper = (MixDisplayHelper) (Object) this.analyticsProvider.get();
                AppVariantChecker appVariantChecker2 = (AppVariantChecker) (Object) this.dispatcherProvider.get();
                RemoteConfigManager remoteConfigManager = (RemoteConfigManager) (Object) this.loggerProvider.get();
                return new OrderDisplayFormatter(stringProvider, serviceImplS, addressFormatter, dateTimeFormatter, orderFormatter, orderNumberFormatter, addressTextFormatter, userRepository, mixDisplayHelper, appVariantChecker2, remoteConfigManager);
            case 2:
                OrderChatApi orderChatApi = (OrderChatApi) this.orderApi.get();
                NotificationRepository notificationRepository = (NotificationRepository) (Object) this.repositoryHelper.get();
                OrderSiteDao orderSiteDao = (OrderSiteDao) (Object) this.settingsProvider.get();
                NotificationManager notificationManager = (NotificationManager) (Object) this.preferencesProvider.get();
                UserRepository userRepository2 = (UserRepository) (Object) this.networkClient.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) (Object) this.databaseProvider.get();
                OrderMetaDataDao orderMetaDataDao = (OrderMetaDataDao) (Object) this.orderStoreProvider.get();
                AppDispatchers appDispatchers2 = (AppDispatchers) this.resultProvider.get();
                PreferencesStore preferencesStore = (PreferencesStore) (Object) this.analyticsProvider.get();
                org.threeten.bp.ZoneId fragmentHost = (org.threeten.bp.ZoneId) (Object) this.dispatcherProvider.get();
                StateLiveDataFactory stateLiveDataFactory2 = (StateLiveDataFactory) this.loggerProvider.get();
                return new OrderMessageRepository(orderChatApi, notificationRepository, orderSiteDao, notificationManager, userRepository2, analyticsTracker, orderMetaDataDao, appDispatchers2, preferencesStore, fragmentHost, stateLiveDataFactory2);
            default:
                OrderRepository orderRepository = (OrderRepository) (Object) this.orderApi.get();
                UserRepository userRepository3 = (UserRepository) (Object) this.repositoryHelper.get();
                SiteRepository siteRepository2 = (SiteRepository) (Object) this.settingsProvider.get();
                ReportRepository reportRepository = (ReportRepository) (Object) this.preferencesProvider.get();
                ZonedDayBounds zonedDayBounds = (ZonedDayBounds) (Object) this.networkClient.get();
                DateTimeFormatter dateTimeFormatter2 = (DateTimeFormatter) (Object) this.databaseProvider.get();
                OrderFormatter orderFormatter2 = (OrderFormatter) (Object) this.orderStoreProvider.get();
                AnalyticsTracker analyticsTracker2 = (AnalyticsTracker) this.resultProvider.get();
                // analyticsProvider supplies ErrorResponseParser here as in case 0, so it is the
                // one slot this case reads without a cast.
                ErrorResponseParser errorResponseParser2 = this.analyticsProvider.get();
                CalendarHelper calendarHelper = (CalendarHelper) (Object) this.dispatcherProvider.get();
                StateLiveDataFactory stateLiveDataFactory3 = (StateLiveDataFactory) this.loggerProvider.get();
                return new ReportViewModel(orderRepository, userRepository3, siteRepository2, reportRepository, zonedDayBounds, dateTimeFormatter2, orderFormatter2, analyticsTracker2, errorResponseParser2, calendarHelper, stateLiveDataFactory3);
        }
    }
}
