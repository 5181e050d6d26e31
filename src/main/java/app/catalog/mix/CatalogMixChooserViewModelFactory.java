/*
 * Supplies a new CatalogMixChooserViewModel on each call to get. It asks each of its nine
 * providers for one object, casts each to the type its slot carries, and passes them to the view
 * model's constructor. The providers are stored as given and only asked inside get, so every get
 * asks all nine again. Whether the dependencies are shared between view models depends on what the
 * providers return.
 */
package app.catalog.mix;

import app.activity.StringProvider;
import app.user.UserRepository;
import app.customer.mixcatalog.MixCatalog;
import app.display.MixDisplayHelper;
import app.order.ProductRepository;
import approvedproduct.ApprovedProductDao;
import app.session2.UserSession;
import network.AppDispatchers;
import network.StateLiveDataFactory;

import javax.inject.Provider;

/**
 * Builds a CatalogMixChooserViewModel from its providers. (Taken out of the shared
 * app.ordermessages.OrderMessagesFactory, where it was every kind other than 0.) The slot names are
 * the shared factory's.
 */
public final class CatalogMixChooserViewModelFactory implements Provider {
    /**
     * The slots keep the shared factory's names; the type each yields is fixed only by the casts
     * in get, not by the name.
     */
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
     * Arguments bind to slots by position, and nothing is checked until get runs.
     */
    public CatalogMixChooserViewModelFactory(Provider orderIdProvider, Provider orderRepositoryProvider, Provider messageRepositoryProvider,
            Provider sessionProvider, Provider statisticsProvider, Provider notificationRepositoryProvider,
            Provider notificationManagerProvider, Provider dispatchersProvider, Provider liveDataFactoryProvider) {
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
                    // Other kinds reuse the same slots by position. orderIdProvider supplies the
                    // MixCatalog, orderRepositoryProvider the UserRepository, sessionProvider the
                    // MixDisplayHelper, statisticsProvider the UserSession, and so on. A provider
                    // bound to the wrong slot fails here with ClassCastException.
                    MixCatalog mixCatalog = (MixCatalog) orderIdProvider.get();
                    UserRepository userRepository = (UserRepository) orderRepositoryProvider.get();
                    ProductRepository productRepository = (ProductRepository) messageRepositoryProvider.get();
                    MixDisplayHelper displayHelper = (MixDisplayHelper) sessionProvider.get();
                    UserSession session = (UserSession) statisticsProvider.get();
                    // notificationRepositoryProvider gives the StringProvider and
                    // notificationManagerProvider the ApprovedProductDao; only the dispatchers and
                    // live-data slots yield what their names say.
                    StringProvider stringProvider = (StringProvider) notificationRepositoryProvider.get();
                    ApprovedProductDao approvedProductDao = (ApprovedProductDao) notificationManagerProvider.get();
                    AppDispatchers dispatchers = (AppDispatchers) dispatchersProvider.get();
                    StateLiveDataFactory liveDataFactory = (StateLiveDataFactory) liveDataFactoryProvider.get();
                    // The constructor takes them in another order than the slots. For example, the
                    // ApprovedProductDao from the seventh slot goes first and the MixCatalog from
                    // the first slot goes sixth.
                    return new CatalogMixChooserViewModel(approvedProductDao, displayHelper, productRepository, session, userRepository,
                            mixCatalog, stringProvider, dispatchers, liveDataFactory);
    }
}
