/*
 * Builds, on each get(), a new instance of one of fifteen types from four injected providers;
 * which type is fixed when the factory is created. The constructor stores the providers the same
 * way in every case. get() resolves each provider and casts its result to the parameter type that
 * the chosen constructor expects. A factory given the wrong providers therefore fails only at
 * get(), when a cast throws ClassCastException. Nothing is cached between calls.
 */
package app.device3;

import android.content.Context;

import javax.inject.Provider;

import app.activity.StringProvider;
import app.address.GeoCoderHelper;
import app.address.GeocodingApi;
import app.address.LocalAddressMapper;
import app.solbeza.AdditiveChooserModel;
import app.order3.OrderItemViewModelApi;
import app.company.CompanyRepository;
import app.config.CustomerAppMigrationService;
import app.customer.tickets.CustomerTicketsDependencies;
import app.display.OrderFormatter;
import app.jobsite.chooser.JobSiteChooserModel;
import app.notifications.ui.NotificationSettingsViewModelImpl;
import app.notifications.ui.NotificationSettingsUIMapper;
import order.OrderDisplayFormatter;
import order.OrderEligibilityChecker;
import app.order.OrderRepository;
import app.order.OrderStore;
import app.order.cache.OrderUpdateCache;
import app.order.cache.OrderUpdateScheduler;
import app.order.create.CreateOrderPresenterImpl;
import app.order.create.CreateOrderView;
import app.order.create.CreateOrderViewModel;
import app.order.details.OrderStatusLists;
import app.customer.common.UserDisplayFormatter;
import app.orderdetail.WaterOrderDetailProvider;
import app.payload2.PayloadRepository;
import app.pour.history.RecentElementsToPourDao;
import app.preferences.PreferencesStore;
import app.dordetix.DordeTixDao;
import app.ticket.observe.FetchAndObserveOrderItemPayloadsUseCase;
import app.ticket.observe.FetchAndObservePlantUseCase;
import app.ticket.observe.FetchAndObserveVehicleUseCase;
import app.ticket.observe.FetchOrderUseCase;
import app.user.UserRepository;
import app.util2.AppVariantChecker;
import announcement2.AnnouncementApi;
import announcement2.AnnouncementRepository;
import network.AppDispatchers;
import network.StateLiveDataFactory;
import site.PlantApi;
import site.PlantViewModel;
import site.SiteApi;
import site.SiteRepository;
import announcement.DeletedAnnouncementDao;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import analytics.AnalyticsTracker;
import androidx.work.WorkManager;

// One class serves several factories; kind selects which object get() builds,
// so the providers are kept untyped.
public final class ServiceFactory implements Provider {
    /**
     * Supplies the first constructor argument of the built type. The second, third and fourth
     * providers supply the following arguments in order.
     */
    private final Provider serviceProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;
    /**
     * Read only by get(). Values 0 to 13 have their own branch there, and every other value builds
     * CustomerTicketsDependencies.
     */
    private final int kind;
    /**
     * Nothing is called or checked here; the providers are resolved only when get() runs.
     */
    public ServiceFactory(Provider serviceProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int kind) {
        this.kind = kind;
        // Every branch, including the default, assigns the four fields identically, so kind 0,
        // which has no case here, ends in the same state as the others.
        switch (kind) {

            case 1: {
                this.serviceProvider = serviceProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
            }
            break;
            case 2: {
                this.serviceProvider = serviceProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
            }
            break;
            case 3: {
                this.serviceProvider = serviceProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
            }
            break;
            case 4: {
                this.serviceProvider = serviceProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
            }
            break;
            case 5: {
                this.serviceProvider = serviceProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
            }
            break;
            case 6: {
                this.serviceProvider = serviceProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
            }
            break;
            case 7: {
                this.serviceProvider = serviceProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
            }
            break;
            case 8: {
                this.serviceProvider = serviceProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
            }
            break;
            case 9: {
                this.serviceProvider = serviceProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
            }
            break;
            case 10: {
                this.serviceProvider = serviceProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
            }
            break;
            case 11: {
                this.serviceProvider = serviceProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
            }
            break;
            case 12: {
                this.serviceProvider = serviceProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
            }
            break;
            case 13: {
                this.serviceProvider = serviceProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
            }
            break;
            case 14: {
                this.serviceProvider = serviceProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
            }
            break;
            default: {
                this.serviceProvider = serviceProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
            }
            break;
        }
    }

    /**
     * Each branch resolves all four providers in argument order and casts them to the exact
     * parameter types. For example, kind 6 passes CompanyRepository, PlantApi, AppDispatchers and
     * StateLiveDataFactory to PlantViewModel. Because providers are resolved on every call, what
     * two built objects share depends on the providers' own scoping.
     */
    @Override
    public Object get() {
        switch (kind) {
            // Kind 0 builds a DeviceManager from the device API, preferences, live-data factory
            // and dispatchers.
            case 0: {
                return new DeviceManager((DeviceApi) this.serviceProvider.get(), (PreferencesStore) this.secondProvider.get(), (StateLiveDataFactory) this.thirdProvider.get(), (AppDispatchers) this.fourthProvider.get());
            }
            // Kind 1: the first provider must yield a Context, and the others yield the user
            // repository, the UI mapper and the live-data factory.
            case 1: {
                return new NotificationSettingsViewModelImpl((Context)this.serviceProvider.get(), (UserRepository) this.secondProvider.get(), (NotificationSettingsUIMapper) this.thirdProvider.get(), (StateLiveDataFactory) this.fourthProvider.get());
            }
            // Kind 2: the order update cache and the order store come first, then the variant
            // checker and a WorkManager.
            case 2: {
                return new OrderUpdateScheduler((OrderUpdateCache) this.serviceProvider.get(),
                        (OrderStore) this.secondProvider.get(),
                        (AppVariantChecker) this.thirdProvider.get(),
                        (WorkManager) this.fourthProvider.get());
            }
            // Kind 3 takes the user repository, user display formatter, variant checker and string
            // provider, in that order.
            case 3: {
              return new OrderStatusLists(
                      (UserRepository) this.serviceProvider.get(),
                      (UserDisplayFormatter) this.secondProvider.get(),
                      (AppVariantChecker) this.thirdProvider.get(),
                      (StringProvider) this.fourthProvider.get());
            }
            // Kind 4 takes the string provider first, then the variant checker and the two order
            // formatters.
            case 4: {
                return new WaterOrderDetailProvider((StringProvider) this.serviceProvider.get(),
                        (AppVariantChecker) this.secondProvider.get(),
                        (OrderFormatter) this.thirdProvider.get(),
                        (OrderDisplayFormatter) this.fourthProvider.get());
            }
            // Kind 5 takes the user, order and payload repositories, plus preferences.
            case 5: {
                return new OrderEligibilityChecker(
                        (UserRepository) this.serviceProvider.get(),
                        (OrderRepository) this.secondProvider.get(),
                        (PayloadRepository) this.thirdProvider.get(),
                        (PreferencesStore) this.fourthProvider.get()
                );
            }
            case 6: {
                return new PlantViewModel((CompanyRepository) this.serviceProvider.get(), (PlantApi) this.secondProvider.get(), (AppDispatchers) this.thirdProvider.get(), (StateLiveDataFactory) this.fourthProvider.get());
            }
            // Kinds 6 and 7 take the same first, third and fourth arguments. They differ only in
            // the API in second place: PlantApi versus SiteApi.
            case 7: {
                return new SiteRepository((CompanyRepository) this.serviceProvider.get(), (SiteApi) this.secondProvider.get(), (AppDispatchers) this.thirdProvider.get(), (StateLiveDataFactory) this.fourthProvider.get());
            }
            // Kind 8 puts the announcement API first and the dispatchers second, unlike kinds 6
            // and 7, where the dispatchers are third.
            case 8: {
                return new AnnouncementRepository((AnnouncementApi) this.serviceProvider.get(), (AppDispatchers) this.secondProvider.get(), (DeletedAnnouncementDao) this.thirdProvider.get(), (StateLiveDataFactory) this.fourthProvider.get());
            }
            // Kind 9 takes a Context, preferences, the recent-elements DAO and dispatchers.
            case 9: {
                return new CustomerAppMigrationService((Context)this.serviceProvider.get(), (PreferencesStore) this.secondProvider.get(), (RecentElementsToPourDao)this.thirdProvider.get(), (AppDispatchers) this.fourthProvider.get());
            }
            // Kind 10 is the only branch that does not resolve its second provider right away.
            case 10: {
                CreateOrderView view = (CreateOrderView) this.serviceProvider.get();
                // DoubleCheck.lazy wraps the provider so that it is resolved on the first
                // Lazy.get() call, and this Lazy reuses that result afterwards. The presenter
                // receives it unresolved.
                Lazy lazyPreferences = DoubleCheck.lazy(this.secondProvider);
                return new CreateOrderPresenterImpl(view, lazyPreferences, (AnalyticsTracker) this.thirdProvider.get(), (StringProvider) this.fourthProvider.get());
            }
            // Kind 11 takes dispatchers, the geocoding API, the live-data factory and the address
            // mapper.
            case 11: {
                return new GeoCoderHelper(
                        (AppDispatchers)this.serviceProvider.get(),
                        (GeocodingApi)this.secondProvider.get(),
                        (StateLiveDataFactory)this.thirdProvider.get(),
                        (LocalAddressMapper)this.fourthProvider.get()
                );
            }
            // kind 12: create-order view model, order item model, recent additive DAO,
            // dispatchers.
            case 12: {
                return new AdditiveChooserModel((CreateOrderViewModel) this.serviceProvider.get(), (OrderItemViewModelApi) this.secondProvider.get(), (DordeTixDao) this.thirdProvider.get(), (AppDispatchers) this.fourthProvider.get());
            }
            // Kind 13 takes the site and company repositories, the user repository and the
            // live-data factory.
            case 13: {
                return new JobSiteChooserModel((SiteRepository) this.serviceProvider.get(), (CompanyRepository) this.secondProvider.get(), (UserRepository) this.thirdProvider.get(), (StateLiveDataFactory) this.fourthProvider.get());
            }
            // Kind 14, and any value outside 0 to 13: the four providers must yield the payload,
            // vehicle, order and plant use cases, in that order.
            default: {
                return new CustomerTicketsDependencies((FetchAndObserveOrderItemPayloadsUseCase) this.serviceProvider.get(), (FetchAndObserveVehicleUseCase) this.secondProvider.get(), (FetchOrderUseCase) this.thirdProvider.get(), (FetchAndObservePlantUseCase) this.fourthProvider.get());
            }
        }
    }
}
