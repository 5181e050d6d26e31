/*
 * Supplies a new OrderMessagesModel on each get call. Nine injected Providers are resolved in a
 * fixed order, and their values go to the model constructor in that same order: order id, order
 * repository, message repository, user repository, statistics, notification repository,
 * notification manager, dispatchers and live-data factory. Each value is cast to the type the
 * constructor expects. A Provider bound to the wrong type therefore fails with ClassCastException
 * when get runs, not when the factory is built.
 */
package app.ordermessages;

import android.app.NotificationManager;

import app.activity.StringProvider;
import app.order.OrderRepository;
import app.user.UserRepository;
import statistics.StatisticsRepository;
import app.notifications.NotificationRepository;
import app.display.MixDisplayHelper;
import app.order.ProductRepository;
import app.session2.UserSession;
import customer.message.OrderMessageRepository;
import network.AppDispatchers;
import network.StateLiveDataFactory;

import javax.inject.Provider;

// Builds the chat view model (kind 0); the mix catalog kind it once shared is app.catalog.mix.CatalogMixChooserViewModelFactory.
public final class OrderMessagesFactory implements Provider {
    /**
     * 0 builds OrderMessagesViewModel; the other kind is app.catalog.mix.CatalogMixChooserViewModelFactory.
     */
    public final int kind;
    /**
     * Its value is cast to String and becomes the model's first argument, identifying the order
     * whose messages the model serves.
     */
    public final Provider orderIdProvider;
    public final Provider orderRepositoryProvider;
    public final Provider messageRepositoryProvider;
    /**
     * Its value is cast to UserRepository and passed in the model's fourth position.
     */
    public final Provider sessionProvider;
    public final Provider statisticsProvider;
    public final Provider notificationRepositoryProvider;
    /**
     * Its value is cast to the system NotificationManager and handed to the model alongside the
     * notification repository.
     */
    public final Provider notificationManagerProvider;
    public final Provider dispatchersProvider;
    public final Provider liveDataFactoryProvider;

    public OrderMessagesFactory(Provider orderIdProvider, Provider orderRepositoryProvider, Provider messageRepositoryProvider,
            Provider sessionProvider, Provider statisticsProvider, Provider notificationRepositoryProvider,
            Provider notificationManagerProvider, Provider dispatchersProvider, Provider liveDataFactoryProvider, int kind) {
        this.kind = kind;
        // Both branches assign the same nine fields from the same arguments. The only effect of
        // kind is on the stored kind field, and get never reads kind, so every value builds the
        // same model.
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
                {
                    // Every call resolves all nine Providers anew, so whether values are shared
                    // between models depends on how each Provider is scoped. A Provider that
                    // returns null passes the cast, and null reaches the constructor.
                    String orderId = (String) orderIdProvider.get();
                    OrderRepository orderRepository = (OrderRepository) orderRepositoryProvider.get();
                    OrderMessageRepository messageRepository = (OrderMessageRepository) messageRepositoryProvider.get();
                    UserRepository session = (UserRepository) sessionProvider.get();
                    StatisticsRepository statistics = (StatisticsRepository) statisticsProvider.get();
                    NotificationRepository notificationRepository = (NotificationRepository) notificationRepositoryProvider.get();
                    NotificationManager manager = (NotificationManager) notificationManagerProvider.get();
                    AppDispatchers dispatchers = (AppDispatchers) dispatchersProvider.get();
                    StateLiveDataFactory liveDataFactory = (StateLiveDataFactory) liveDataFactoryProvider.get();
                    // The arguments follow the field order above. Any change to the
                    // OrderMessagesModel constructor's parameter order must be matched here, or
                    // the wrong values would be passed; casts catch this only where the types
                    // differ.
                    return new OrderMessagesModel(orderId, orderRepository, messageRepository, session, statistics,
                            notificationRepository, manager, dispatchers, liveDataFactory);
                }
    }
}
