package app.ordermessages;

import android.app.NotificationManager;

import app.activity.StringProvider;
import app.order.OrderRepository;
import app.user.UserRepository;
import statistics.StatisticsRepository;
import app.notifications.NotificationRepository;
import app.catalog.mix.CatalogMixChooserViewModel;
import app.customer.mixcatalog.MixCatalog;
import app.display.MixDisplayHelper;
import app.order.ProductRepository;
import app.remote.RemoteDataSource;
import app.session2.UserSession;
import customer.message.OrderMessageRepository;
import network.AppDispatchers;
import network.StateLiveDataFactory;

import javax.inject.Provider;

// Serves two bindings; kind selects which view model is built from the same providers.
public final class OrderMessagesFactory implements Provider {
    /**
     * 0 builds OrderMessagesViewModel; any other value builds CatalogMixChooserViewModel.
     */
    public final int kind;
    public final Provider orderIdProvider;
    public final Provider orderRepositoryProvider;
    public final Provider messageRepositoryProvider;
    public final Provider sessionProvider;
    public final Provider statisticsProvider;
    public final Provider notificationRepositoryProvider;
    public final Provider notificationManagerProvider;
    public final Provider dispatchersProvider;
    public final Provider liveDataFactoryProvider;

    /**
     * Every provider is stored as passed, whatever kind is. The field names describe the kind 0
     * slots only.
     */
    public OrderMessagesFactory(Provider orderIdProvider, Provider orderRepositoryProvider, Provider messageRepositoryProvider,
            Provider sessionProvider, Provider statisticsProvider, Provider notificationRepositoryProvider,
            Provider notificationManagerProvider, Provider dispatchersProvider, Provider liveDataFactoryProvider, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.orderIdProvider = orderIdProvider;
            this.orderRepositoryProvider = orderRepositoryProvider;
            this.messageRepositoryProvider = messageRepositoryProvider;
            this.sessionProvider = sessionProvider;
            this.statisticsProvider = statisticsProvider;
            this.notificationRepositoryProvider = notificationRepositoryProvider;
            this.notificationManagerProvider = notificationManagerProvider;
            this.dispatchersProvider = dispatchersProvider;
            this.liveDataFactoryProvider = liveDataFactoryProvider;
            return;
        }
        this.orderIdProvider = orderIdProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.statisticsProvider = statisticsProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.liveDataFactoryProvider = liveDataFactoryProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new view model from the providers' current values. Nothing is cached
        // here.
        switch (kind) {
            case 0:
                {
                    // Kind 0 slot order: order id, order repository, message repository, session,
                    // statistics, notification repository, notification manager, dispatchers, live
                    // data factory. The constructor receives them in that order.
                    String orderId = (String) orderIdProvider.get();
                    OrderRepository orderRepository = (OrderRepository) orderRepositoryProvider.get();
                    OrderMessageRepository messageRepository = (OrderMessageRepository) messageRepositoryProvider.get();
                    UserRepository session = (UserRepository) sessionProvider.get();
                    StatisticsRepository statistics = (StatisticsRepository) statisticsProvider.get();
                    NotificationRepository notificationRepository = (NotificationRepository) notificationRepositoryProvider.get();
                    NotificationManager manager = (NotificationManager) notificationManagerProvider.get();
                    AppDispatchers dispatchers = (AppDispatchers) dispatchersProvider.get();
                    StateLiveDataFactory liveDataFactory = (StateLiveDataFactory) liveDataFactoryProvider.get();
                    return new OrderMessagesModel(orderId, orderRepository, messageRepository, session, statistics,
                            notificationRepository, manager, dispatchers, liveDataFactory);
                }
            default:
                {
                    // Other kinds reuse the same slots by position. orderIdProvider supplies the
                    // MixCatalog, orderRepositoryProvider the UserRepository, sessionProvider the
                    // MixDisplayHelper, statisticsProvider the UserSession, and so on. A provider
                    // bound to the wrong slot fails here with ClassCastException.
                    MixCatalog mixCatalog = (MixCatalog) orderIdProvider.get();
                    UserRepository userRepository = (UserRepository) orderRepositoryProvider.get();
                    ProductRepository productRepository = (ProductRepository) messageRepositoryProvider.get();
                    MixDisplayHelper displayHelper = (MixDisplayHelper) sessionProvider.get();
                    UserSession session = (UserSession) statisticsProvider.get();
                    StringProvider stringProvider = (StringProvider) notificationRepositoryProvider.get();
                    RemoteDataSource remoteDataSource = (RemoteDataSource) notificationManagerProvider.get();
                    AppDispatchers dispatchers = (AppDispatchers) dispatchersProvider.get();
                    StateLiveDataFactory liveDataFactory = (StateLiveDataFactory) liveDataFactoryProvider.get();
                    return new CatalogMixChooserViewModel(mixCatalog, userRepository, productRepository, displayHelper, session,
                            stringProvider, remoteDataSource, dispatchers, liveDataFactory);
                }
        }
    }
}
