/*
 * Builds one of many object types behind a single javax.inject.Provider, picked by the integer id
 * fixed at construction. get() switches on that id, reads the two wrapped providers (first, then
 * second), casts each result to the type that id expects and passes both to a constructor or
 * helper. A wrong pairing of id and providers is not caught until get() runs, where a cast fails
 * with ClassCastException. The static create methods bind ids to typed providers, while ids 21,
 * 22, 24 and any unlisted id go through activity-scoped view-model creation instead of a plain
 * constructor.
 */
package app.module;

import android.content.ContentResolver;
import android.content.Context;

import app.activity.BaseActivity;
import app.activity.StringProvider;
import app.address2.AddressHistoryStore;
import app.calendar.presenter.CalendarHelper;
import app.customer.ContactsHelper;
import app.customer.CustomerInviteRepository;
import app.customer.CustomerInviteService;
import app.customer.GetInvitedCustomersUseCase;
import app.customer.contacts.ContactsViewModel;
import app.customer.mixcatalog.MixCatalog;
import app.customer.mixcatalog.MixCatalogService;
import app.device3.AppEnvironment;
import app.device3.ConfigLoader;
import app.device3.ContextHolder;
import app.device3.DeviceManager;
import app.device3.FirebaseTokenUpdater;
import app.display.DateTimeFormatter;
import app.display.OrderFormatter;
import app.display.QuantityFormatter;
import app.helper.AppHelperHolder;
import app.locale.LocaleInfo;
import app.map.MapMarkerBuilder;
import app.order.details.PayloadVolumeContext;
import app.order.details.PayloadVolumeHelper;
import app.orders.ui.OrderItemMapper;
import app.orders.ui.OrdersView;
import app.orders3.OppositeOrdersPresenter;
import app.orders4.MainRouterFactory;
import app.preferences.PreferencesStore;
import app.qrcode.QrCodeGenerator;
import app.report.ReportView;
import app.report.ReportViewModel;
import app.signup.request.SignUpViewModel;
import app.spotlight.LocalizedStringResolver;
import app.ssd.SSDModel;
import app.ticket.observe.FetchPayloadUseCase;
import app.vehicle.VehicleApi;
import app.vehicle.VehicleServiceHolder;
import app.vehicle.VehicleViewModel;
import app.di3.ProviderViewModelFactory;
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;
import network.AppDispatchers;
import network.StateLiveDataFactory;
import order.OrderDisplayFormatter;
import payload.cache.PayloadUpdateDiskCache;
import registration.signup.RegistrationViewModelImpl;
import javax.inject.Provider;
import com.google.gson.Gson;

public final class DependencyFactory implements Provider {
    /**
     * Selects the branch in get() and, for ids 21 and 22, again in provideActivityComponent; being
     * final, it never changes after construction.
     */
    public final int providerId;
    /**
     * Raw: case 0 reads a Gson and a RequestErrorLiveData, other ids other types, stored through the raw
     * constructor parameters and casts their values in get().
     */
    public final Provider firstProvider;
    /**
     * Supplies the second argument of whichever type the id expects; in every branch it is read
     * after firstProvider.
     */
    public final Provider secondProvider;

    /**
     * Every branch, default included, stores both providers exactly as given, so any int is
     * accepted and no pairing is checked here; an id only takes effect when get() runs.
     */
    public DependencyFactory(Provider firstProvider, Provider secondProvider, int providerId) {
        this.providerId = providerId;
        switch (providerId) {
            case 1: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 2: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 3: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 4: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 5: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 6: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 7: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 8: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 9: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 10: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 11: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 12: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 13: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 14: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 15: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 16: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 17: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 18: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 19: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 20: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 21: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 22: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 23: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            case 24: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
            default: this.firstProvider = firstProvider; this.secondProvider = secondProvider; break;
        }
    }

    /**
     * Binds id 17, so each get() returns a CalendarHelper built from whatever the string provider
     * and the date-time formatter provider return at that moment.
     */
    public static DependencyFactory createLoadService(Provider<StringProvider> provider, Provider<DateTimeFormatter> dateTimeFormatterProvider) {
        return new DependencyFactory(provider, dateTimeFormatterProvider, 17);
    }

    /**
     * Binds id 19: each get() builds a MixCatalog from the service first and the dispatchers
     * second.
     */
    public static DependencyFactory createMixCatalogFactory(Provider<MixCatalogService> mixCatalogService, Provider<AppDispatchers> appDispatchers) {
        return new DependencyFactory(mixCatalogService, appDispatchers, 19);
    }

    /**
     * Binds id 5. Example: get() reads a StringProvider, then a LocaleInfo, and returns new
     * QuantityFormatter(stringProvider, localeInfo).
     */
    public static DependencyFactory createQuantityFormatterFactory(Provider<StringProvider> provider, Provider<LocaleInfo> localeInfoProvider) {
        return new DependencyFactory(provider, localeInfoProvider, 5);
    }

    /**
     * The createViewModel result is cast to OrdersView, so whatever it yields for
     * OppositeOrdersPresenter.class must implement that interface or the cast throws
     * ClassCastException.
     */
    public static OrdersView provideOppositeOrdersRouter(BaseActivity activity, ProviderViewModelFactory<OppositeOrdersPresenter> factory) {
        return (OrdersView) ViewModelCreator.createViewModel(activity, "activity", factory, "factory", activity, factory, OppositeOrdersPresenter.class);
    }

    /**
     * Works like provideOppositeOrdersRouter but is keyed on MainRouterFactory.class; the result
     * must likewise be an OrdersView.
     */
    public static OrdersView provideMainRouter(BaseActivity activity, ProviderViewModelFactory<MainRouterFactory> factory) {
        return (OrdersView) ViewModelCreator.createViewModel(activity, "activity", factory, "factory", activity, factory, MainRouterFactory.class);
    }

    /**
     * Works like the two router methods but is keyed on ReportViewModel.class and cast to
     * ReportView instead.
     */
    public static ReportView provideReportView(BaseActivity activity, ProviderViewModelFactory<ReportViewModel> factory) {
        return (ReportView) ViewModelCreator.createViewModel(activity, "activity", factory, "factory", activity, factory, ReportViewModel.class);
    }

    /**
     * Reached from get() for ids 21 and 22: 21 builds the opposite-orders router and every other
     * id builds the main router. Both suppliers must give a BaseActivity and a ProviderViewModelFactory.
     */
    public OrdersView provideActivityComponent() {
        switch (this.providerId) {
            case 21:
                return provideOppositeOrdersRouter((BaseActivity) this.firstProvider.get(), (ProviderViewModelFactory) this.secondProvider.get());
            default:
                return provideMainRouter((BaseActivity) this.firstProvider.get(), (ProviderViewModelFactory) this.secondProvider.get());
        }
    }

    @Override
    public Object get() {
        // Each call re-reads both wrapped providers and builds a new object; nothing is cached
        // here, so any sharing of arguments depends on what those providers return.
        switch (this.providerId) {
            case 0: {
                Gson gson = (Gson) this.firstProvider.get();
                RequestErrorLiveData errorLiveData = (RequestErrorLiveData) this.secondProvider.get();
                return new ErrorBodyInterceptor(gson, errorLiveData);
            }
            // HeaderInterceptor reads the token provider's values once in its own constructor, so
            // the headers it adds stay fixed for the life of the interceptor returned here.
            case 1: {
                Context context = (Context) this.firstProvider.get();
                TokenProvider tokenProviderImpl = (TokenProvider) this.secondProvider.get();
                return new HeaderInterceptor(context, tokenProviderImpl);
            }
            // Id 2 returns a LocaleInfo, so a factory built with this id can serve as the second
            // provider for id 5.
            case 2: {
                Context context = (Context) this.firstProvider.get();
                AppHelperHolder shortHelperHolder = (AppHelperHolder) this.secondProvider.get();
                return new LocaleInfo(context, shortHelperHolder);
            }
            // Id 3 takes the PreferencesStore second, while id 7 takes it first; a provider pair
            // cannot simply be swapped between the two.
            case 3: {
                DeviceManager deviceManager = (DeviceManager) this.firstProvider.get();
                PreferencesStore preferencesStore = (PreferencesStore) this.secondProvider.get();
                return new FirebaseTokenUpdater(deviceManager, preferencesStore);
            }
            case 4: {
                ContextHolder contextHolder = (ContextHolder) this.firstProvider.get();
                ConfigLoader configLoader = (ConfigLoader) this.secondProvider.get();
                return new AppEnvironment(contextHolder, configLoader);
            }
            case 5: {
                StringProvider stringProvider = (StringProvider) this.firstProvider.get();
                LocaleInfo localeInfo = (LocaleInfo) this.secondProvider.get();
                return new QuantityFormatter(stringProvider, localeInfo);
            }
            case 6: {
                VehicleViewModel vehicleViewModel = (VehicleViewModel) this.firstProvider.get();
                OrderDisplayFormatter orderDeliveryMark = (OrderDisplayFormatter) this.secondProvider.get();
                return new MapMarkerBuilder(vehicleViewModel, orderDeliveryMark);
            }
            case 7: {
                PreferencesStore preferencesStore = (PreferencesStore) this.firstProvider.get();
                AppDispatchers appDispatchers = (AppDispatchers) this.secondProvider.get();
                return new PayloadUpdateDiskCache(preferencesStore, appDispatchers);
            }
            // The first provider must yield a String; any other type makes this cast throw.
            case 8: {
                String userKey = (String) this.firstProvider.get();
                FetchPayloadUseCase fetchPayloadUseCase = (FetchPayloadUseCase) this.secondProvider.get();
                return new SSDModel(userKey, fetchPayloadUseCase);
            }
            // Ids 9, 10 and 20 all take an OrderFormatter then a StringProvider, so one provider
            // pair can back any of them; only the built type differs.
            case 9: {
                OrderFormatter orderFormatter = (OrderFormatter) this.firstProvider.get();
                StringProvider stringProvider = (StringProvider) this.secondProvider.get();
                return new PayloadVolumeHelper(orderFormatter, stringProvider);
            }
            case 10: {
                OrderFormatter orderFormatter = (OrderFormatter) this.firstProvider.get();
                StringProvider stringProvider = (StringProvider) this.secondProvider.get();
                return new PayloadVolumeContext(orderFormatter, stringProvider);
            }
            // Id 11 takes the dispatchers first and the Context second, the reverse of ids 1, 2
            // and 16, where the Context comes first.
            case 11: {
                AppDispatchers appDispatchers = (AppDispatchers) this.firstProvider.get();
                Context context = (Context) this.secondProvider.get();
                return new QrCodeGenerator(appDispatchers, context);
            }
            // Ids 7, 12, 14 and 19 take AppDispatchers as the second argument.
            case 12: {
                VehicleApi vehicleApi = (VehicleApi) this.firstProvider.get();
                AppDispatchers appDispatchers = (AppDispatchers) this.secondProvider.get();
                return new VehicleServiceHolder(vehicleApi, appDispatchers);
            }
            // The first provider must yield a ContentResolver, not a Context; a Context here fails
            // the cast.
            case 13: {
                ContentResolver context = (ContentResolver) this.firstProvider.get();
                AppDispatchers appDispatchers = (AppDispatchers) this.secondProvider.get();
                return new ContactsHelper(context, appDispatchers);
            }
            case 14: {
                CustomerInviteService customerInviteService = (CustomerInviteService) this.firstProvider.get();
                AppDispatchers appDispatchers = (AppDispatchers) this.secondProvider.get();
                return new CustomerInviteRepository(customerInviteService, appDispatchers);
            }
            // The first argument is the type id 13 builds, so a factory with id 13 can serve as
            // this id's first provider.
            case 15: {
                ContactsHelper contactsHelper = (ContactsHelper) this.firstProvider.get();
                GetInvitedCustomersUseCase getInvitedCustomersUseCase = (GetInvitedCustomersUseCase) this.secondProvider.get();
                return new ContactsViewModel(contactsHelper, getInvitedCustomersUseCase);
            }
            // Ids 16 and 17 both take a DateTimeFormatter second, but 16 takes a Context first and
            // 17 a StringProvider.
            case 16: {
                Context context = (Context) this.firstProvider.get();
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) this.secondProvider.get();
                return new LocalizedStringResolver(context, dateTimeFormatter);
            }
            case 17: {
                StringProvider stringProvider = (StringProvider) this.firstProvider.get();
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) this.secondProvider.get();
                return new CalendarHelper(stringProvider, dateTimeFormatter);
            }
            // Ids 18 and 23 both take a StateLiveDataFactory as the second argument.
            case 18: {
                HistoryDatabase database = (HistoryDatabase) this.firstProvider.get();
                StateLiveDataFactory stateLiveDataFactory = (StateLiveDataFactory) this.secondProvider.get();
                return new AddressHistoryStore(database, stateLiveDataFactory);
            }
            case 19: {
                MixCatalogService mixCatalogService = (MixCatalogService) this.firstProvider.get();
                AppDispatchers appDispatchers = (AppDispatchers) this.secondProvider.get();
                return new MixCatalog(mixCatalogService, appDispatchers);
            }
            case 20: {
                OrderFormatter orderFormatter = (OrderFormatter) this.firstProvider.get();
                StringProvider stringProvider = (StringProvider) this.secondProvider.get();
                return new OrderItemMapper(orderFormatter, stringProvider);
            }
            case 21:
                return provideActivityComponent();
            case 22:
                return provideActivityComponent();
            case 23: {
                SignUpViewModel signUpViewModel = (SignUpViewModel) this.firstProvider.get();
                StateLiveDataFactory stateLiveDataFactory = (StateLiveDataFactory) this.secondProvider.get();
                return new RegistrationViewModelImpl(signUpViewModel, stateLiveDataFactory);
            }
            // Id 24, and any id not listed above, builds a ReportView. Both suppliers must give a
            // BaseActivity and a ProviderViewModelFactory.
            default: {
                return provideReportView((BaseActivity) this.firstProvider.get(), (ProviderViewModelFactory) this.secondProvider.get());
            }
        }
    }
}
