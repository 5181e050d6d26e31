/*
 * Builds one of four objects on demand for dependency injection. The constructor stores twelve
 * Provider slots plus a case index. Each get() call reads every slot once, casts each result to
 * the type the chosen case expects, and passes them in slot order to a new constructor call. Case
 * 0 yields a DefaultInstabugWrapper, case 1 a CreateOrderSummaryModel, case 2 an orders4
 * OrderListViewModelFactory, and every other index an orders3 one. Nothing is cached, so each
 * get() returns a fresh object, though the slot providers may hand back shared instances.
 */
package app.injection;

import android.content.Context;

import announcement2.AnnouncementRepository;
import app.datetime.ZonedDayBounds;
import app.device3.DeviceInfoHolder;
import app.display.DateTimeFormatter;
import app.display.OrderFormatter;
import com.google.gson.Gson;
import customer.message.OrderMessageRepository;
import network.AppDispatchers;
import network.StateLiveDataFactory;
import app.notifications.NotificationRepository;
import app.order.OrderRepository;
import app.order.ProductRepository;
import app.order.create.CreateOrderViewModel;
import app.orders.OrderCollectionHelper;
import app.orders.SeenOrderIds;
import app.orders.ui.OrdersScreenDependencies;
import app.order.summary.CreateOrderSummaryModel;
import app.payload2.PayloadRepository;
import app.preferences.PreferencesStore;
import remoteconfig.RemoteConfigManager;
import site.SiteRepository;
import statistics.StatisticsRepository;
import app.user.UserRepository;
import app.util2.AppVariantChecker;
import app.util2.ServiceImplS;
import app.vehicle.OwnVehicleState;

import javax.inject.Provider;

import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;

/**
 * The field names describe slots, not contents: in every case a slot is read as whatever that case
 * needs, for example the last slot is a Context in case 0 but a StateLiveDataFactory in cases 1
 * and up. Wiring a slot with a provider of another type compiles but fails with ClassCastException
 * in get().
 */
public final class ComponentProvider implements Provider
{
    /**
     * Fixed at construction; selects the branch in get(). Only 0, 1 and 2 have dedicated branches,
     * so 3, negative values or anything larger all build the orders3 factory.
     */
    public final int caseIndex;
    public final Provider sessionProvider, preferencesProvider, networkProvider, tokenProvider, deviceProvider, authProvider,
            trackingProvider, appHelperProvider, profileProvider, legalProvider, cryptoProvider, contextProvider;

    /**
     * Takes the twelve slot providers positionally as r1 to r12 and the case index as r13; callers
     * must order the providers to match the casts of the case they intend.
     */
    public ComponentProvider(Provider r1, Provider r2, Provider r3, Provider r4, Provider r5, Provider r6, Provider r7,
                             Provider r8, Provider r9, Provider r10, Provider r11, Provider r12, int r13) {
        this.caseIndex = r13;
        // All four branches assign r1 to r12 to the same fields in the same order, so the index
        // has no effect on construction and only matters later in get().
        if (r13 != 1) {
            if (r13 != 2) {
                if (r13 != 3) {
                    this.sessionProvider = r1;
                    this.preferencesProvider = r2;
                    this.networkProvider = r3;
                    this.tokenProvider = r4;
                    this.deviceProvider = r5;
                    this.authProvider = r6;
                    this.trackingProvider = r7;
                    this.appHelperProvider = r8;
                    this.profileProvider = r9;
                    this.legalProvider = r10;
                    this.cryptoProvider = r11;
                    this.contextProvider = r12;
                    return;
                }
                this.sessionProvider = r1;
                this.preferencesProvider = r2;
                this.networkProvider = r3;
                this.tokenProvider = r4;
                this.deviceProvider = r5;
                this.authProvider = r6;
                this.trackingProvider = r7;
                this.appHelperProvider = r8;
                this.profileProvider = r9;
                this.legalProvider = r10;
                this.cryptoProvider = r11;
                this.contextProvider = r12;
                return;
            }
            this.sessionProvider = r1;
            this.preferencesProvider = r2;
            this.networkProvider = r3;
            this.tokenProvider = r4;
            this.deviceProvider = r5;
            this.authProvider = r6;
            this.trackingProvider = r7;
            this.appHelperProvider = r8;
            this.profileProvider = r9;
            this.legalProvider = r10;
            this.cryptoProvider = r11;
            this.contextProvider = r12;
            return;
        }
        this.sessionProvider = r1;
        this.preferencesProvider = r2;
        this.networkProvider = r3;
        this.tokenProvider = r4;
        this.deviceProvider = r5;
        this.authProvider = r6;
        this.trackingProvider = r7;
        this.appHelperProvider = r8;
        this.profileProvider = r9;
        this.legalProvider = r10;
        this.cryptoProvider = r11;
        this.contextProvider = r12;
    }

    @Override
    public Object get() {
        // Every branch calls get() on all twelve providers, in field order from sessionProvider to
        // contextProvider, before constructing its result, so a provider that throws aborts the
        // whole build.
        switch (this.caseIndex) {
            case 0 :
                {
                    // Case 0 slot map: session to AppCredentials, preferences to PreferencesStore,
                    // network to PayloadRepository, token to OrderRepository, device to
                    // DeviceInfoHolder, auth to OwnVehicleState, tracking to SiteRepository,
                    // appHelper to AppVariantChecker, profile to AppDispatchers, legal to
                    // ServiceImplS, crypto to RemoteConfigManager, context to Context.
                    AppCredentials appCredentials = (AppCredentials) sessionProvider.get();
                    PreferencesStore preferencesStore = (PreferencesStore) preferencesProvider.get();
                    PayloadRepository payloadRepository = (PayloadRepository) networkProvider.get();
                    OrderRepository orderRepository = (OrderRepository) tokenProvider.get();
                    DeviceInfoHolder deviceInfoHolder = (DeviceInfoHolder) deviceProvider.get();
                    OwnVehicleState ownVehicleState = (OwnVehicleState) authProvider.get();
                    SiteRepository siteRepository = (SiteRepository) trackingProvider.get();
                    AppVariantChecker appVariantChecker = (AppVariantChecker) appHelperProvider.get();
                    AppDispatchers appDispatchers = (AppDispatchers) profileProvider.get();
                    ServiceImplS serviceImplS = (ServiceImplS) legalProvider.get();
                    RemoteConfigManager remoteConfigManager = (RemoteConfigManager) cryptoProvider.get();
                    Context context = (Context) contextProvider.get();
                    // Arguments go in the same order they were read, so the wrapper's constructor
                    // order must match the slot order above.
                    return new DefaultInstabugWrapper(appCredentials, preferencesStore, payloadRepository,
                            orderRepository, deviceInfoHolder, ownVehicleState, siteRepository, appVariantChecker,
                            appDispatchers, serviceImplS, remoteConfigManager, context);
                }
            case 1 :
                {
                    // Case 1 slot map: session to OrderRepository, preferences to
                    // OrderCollectionHelper, network to ProductRepository, token to
                    // UserRepository, device to CreateOrderViewModel, auth to OrderFormatter,
                    // tracking to Gson, appHelper to HistoryDatabase, profile to SeenOrderIds,
                    // legal to PreferencesStore, crypto to AppDispatchers, context to
                    // StateLiveDataFactory.
                    OrderRepository orderRepository = (OrderRepository) sessionProvider.get();
                    OrderCollectionHelper orderCollectionHelper = (OrderCollectionHelper) preferencesProvider.get();
                    ProductRepository productRepository = (ProductRepository) networkProvider.get();
                    UserRepository userRepository = (UserRepository) tokenProvider.get();
                    CreateOrderViewModel createOrderViewModel = (CreateOrderViewModel) deviceProvider.get();
                    OrderFormatter orderFormatter = (OrderFormatter) authProvider.get();
                    // The slot named trackingProvider supplies the Gson instance handed to the
                    // summary model as its JSON converter.
                    Gson jsonConverter = (Gson) trackingProvider.get();
                    HistoryDatabase historyDatabase = (HistoryDatabase) appHelperProvider.get();
                    SeenOrderIds seenOrderIds = (SeenOrderIds) profileProvider.get();
                    PreferencesStore preferencesStore = (PreferencesStore) legalProvider.get();
                    AppDispatchers appDispatchers = (AppDispatchers) cryptoProvider.get();
                    StateLiveDataFactory stateLiveDataFactory = (StateLiveDataFactory) contextProvider.get();
                    // Each get() builds a new summary model; the CreateOrderViewModel it receives
                    // is whatever the device slot provider returns, so any sharing between the two
                    // depends on that provider.
                    return new CreateOrderSummaryModel(orderRepository, orderCollectionHelper, productRepository,
                            userRepository, createOrderViewModel, orderFormatter, jsonConverter, historyDatabase, seenOrderIds,
                            preferencesStore, appDispatchers, stateLiveDataFactory);
                }
            // Cases 2 and default read the providers with identical types and order. They differ
            // only in which OrderListViewModelFactory they construct: orders4 (current) here, orders3 (archive)
            // below.
            case 2 :
                {
                    // Case 2 slot map: session to AppDispatchers, preferences to OrderRepository,
                    // network to OrderMessageRepository, token to NotificationRepository, device
                    // to OrdersScreenDependencies, auth to UserRepository, tracking to
                    // AnnouncementRepository, appHelper to ZonedDayBounds, profile to
                    // DateTimeFormatter, legal to SeenOrderIds, crypto to StatisticsRepository,
                    // context to StateLiveDataFactory.
                    AppDispatchers appDispatchers = (AppDispatchers) sessionProvider.get();
                    OrderRepository orderRepository = (OrderRepository) preferencesProvider.get();
                    OrderMessageRepository orderMessageRepository = (OrderMessageRepository) networkProvider.get();
                    NotificationRepository notificationRepository = (NotificationRepository) tokenProvider.get();
                    OrdersScreenDependencies ordersScreenDependencies = (OrdersScreenDependencies) deviceProvider.get();
                    UserRepository userRepository = (UserRepository) authProvider.get();
                    AnnouncementRepository announcementRepository = (AnnouncementRepository) trackingProvider.get();
                    ZonedDayBounds zonedDayBounds = (ZonedDayBounds) appHelperProvider.get();
                    DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) profileProvider.get();
                    SeenOrderIds seenOrderIds = (SeenOrderIds) legalProvider.get();
                    StatisticsRepository statisticsRepository = (StatisticsRepository) cryptoProvider.get();
                    StateLiveDataFactory stateLiveDataFactory = (StateLiveDataFactory) contextProvider.get();
                    // Fully qualified because two classes named OrderListViewModelFactory are used
                    // here; importing either by simple name would clash with the other.
                    return new app.orders4.OrderListViewModelFactory(appDispatchers, orderRepository, orderMessageRepository,
                            notificationRepository, ordersScreenDependencies, userRepository, announcementRepository,
                            zonedDayBounds, dateTimeFormatter, seenOrderIds, statisticsRepository, stateLiveDataFactory);
                }
            // Reached for every index other than 0, 1 and 2, so a provider built with an
            // out-of-range index yields the orders3 factory rather than failing.
            default :
                {
                    // Because the casts match case 2, one wiring of twelve providers can back both
                    // an index-2 and an index-3 instance of this class.
                    AppDispatchers appDispatchers = (AppDispatchers) sessionProvider.get();
                    OrderRepository orderRepository = (OrderRepository) preferencesProvider.get();
                    OrderMessageRepository orderMessageRepository = (OrderMessageRepository) networkProvider.get();
                    NotificationRepository notificationRepository = (NotificationRepository) tokenProvider.get();
                    OrdersScreenDependencies ordersScreenDependencies = (OrdersScreenDependencies) deviceProvider.get();
                    UserRepository userRepository = (UserRepository) authProvider.get();
                    AnnouncementRepository announcementRepository = (AnnouncementRepository) trackingProvider.get();
                    ZonedDayBounds zonedDayBounds = (ZonedDayBounds) appHelperProvider.get();
                    DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) profileProvider.get();
                    SeenOrderIds seenOrderIds = (SeenOrderIds) legalProvider.get();
                    StatisticsRepository statisticsRepository = (StatisticsRepository) cryptoProvider.get();
                    StateLiveDataFactory stateLiveDataFactory = (StateLiveDataFactory) contextProvider.get();
                    return new app.orders3.OrderListViewModelFactory(appDispatchers, orderRepository, orderMessageRepository,
                            notificationRepository, ordersScreenDependencies, userRepository, announcementRepository,
                            zonedDayBounds, dateTimeFormatter, seenOrderIds, statisticsRepository, stateLiveDataFactory);
                }
        }
    }
}
