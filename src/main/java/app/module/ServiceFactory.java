/*
 * Builds objects for injection. Each instance wraps one upstream Provider and an id. get() fetches
 * from that provider the single dependency the chosen type needs, then constructs that type. Ids 0
 * to 3 build this package's network interceptors. Ids 4 and 8 hand the provider itself to their
 * product. The listed ids from 5 to 28 build formatters, stores and use cases, and every other id
 * creates ReportApi from a Retrofit. Nothing is cached here. Each case casts the upstream value,
 * so a provider paired with the wrong id makes get() throw ClassCastException.
 */
package app.module;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.locale.LocaleInfo;

import app.preferences.PreferencesStore;

import site.PlantViewModel;
import site.SiteRepository;

import javax.inject.Provider;

import app.activity.LocalizedStringProvider;
import app.activity.StringProvider;

import app.bulkorder.error.ErrorResponseParser;

import retrofit2.Retrofit;

import app.ticket.observe.FetchAndObserveOrderItemPayloadsUseCase;
import app.ticket.observe.FetchOrderUseCase;
import app.ticket.observe.FetchPayloadUseCase;
import app.ticket.observe.FetchAndObservePlantUseCase;
import app.ticket.observe.FetchAndObserveProductUseCase;
import app.ticket.observe.FetchAndObserveSiteUseCase;
import app.ticket.observe.FetchAndObserveVehicleUseCase;
import app.ticket.observe.FetchAndObserveOrderPayloadsUseCase;

import app.display.AddressFormatter;

import app.datetime.DateFormatter;
import app.datetime.OrderNumberFormatter;
import app.datetime.ZonedDayBounds;

import ui.feedback.PhoneNumberFormatter;

import app.comments.CommentsStateHelper;

import com.google.gson.Gson;

import java.util.Objects;

import app.vehicle.VehicleViewModel;

import appupdate.AppUpdateLiveData;

import app.order.OrderRepository;
import app.order.ProductRepository;

import app.util2.AppVariantChecker;
import app.util2.ContextHolder;

import app.order.cache.OrderUpdateCache;

import app.helper.AppHelperHolder;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.report2.ReportApi;

import app.user.UserRepository;

import network.NetworkStateMonitor;
import network.StateLiveDataFactory;

import app.payload2.PayloadRepository;

import app.di3.ProviderViewModelFactory;

import app.device3.AuthTokenStore;
import app.device3.ConfigLoader;
import app.device3.DeviceInfoHolder;
import app.session2.UserSessionImpl;

/** One provider for many bindings; {@code id} selects which object {@link #get()} builds. */
public final class ServiceFactory implements Provider {
  /**
   * Chooses the case in get(). Ids 19 and 27, and values outside 0 to 28, fall to the ReportApi
   * default.
   */
  public final int id;
  /**
   * Source of the one dependency; the object it returns must match the type the id's case casts
   * to.
   */
  public final Provider provider;

  public ServiceFactory(Provider provider, int id) {
    this.id = id;
    this.provider = provider;
  }

  /**
   * Pairs a ViewModel provider with id 4, so get() returns a ProviderViewModelFactory around it.
   */
  public static <VM extends ViewModel> ServiceFactory viewModelFactory(Provider<VM> provider) {
    return new ServiceFactory(provider, 4);
  }

  @Override
  public Object get() {
    switch (id) {
      // Ids 0 and 2 both take an AuthTokenStore: 0 adds credentials to all requests, 2 only to the
      // API host.
      case 0: {
        AuthTokenStore authTokenStore = (AuthTokenStore) provider.get();
        return new AuthHeaderInterceptor(authTokenStore);
      }
      // Needs the NetworkStateMonitor the interceptor asks whether the device is online.
      case 1: {
        NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) provider.get();
        return new CacheControlInterceptor(networkStateMonitor);
      }
      case 2: {
        AuthTokenStore authTokenStore = (AuthTokenStore) provider.get();
        return new ApiHostAuthInterceptor(authTokenStore);
      }
      // Needs the AppUpdateLiveData the interceptor reports to.
      case 3: {
        AppUpdateLiveData appUpdateLiveData = (AppUpdateLiveData) provider.get();
        return new AppUpdateInterceptor(appUpdateLiveData);
      }
      case 4: {
        // Unlike most ids, the provider is passed on uncalled, so creating the value is left to
        // ProviderViewModelFactory.
        Provider viewModelProvider = provider;
        return new ProviderViewModelFactory<>(viewModelProvider);
      }
      // Ids 5 and 6 take the same LocaleInfo input but build a string provider and a date
      // formatter.
      case 5: {
        LocaleInfo localeInfo = (LocaleInfo) provider.get();
        return new LocalizedStringProvider(localeInfo);
      }
      case 6: {
        LocaleInfo localeInfo = (LocaleInfo) provider.get();
        return new DateFormatter(localeInfo);
      }
      // Ids 7 and 17 both format through a StringProvider.
      case 7: {
        StringProvider stringProvider = (StringProvider) provider.get();
        return new OrderNumberFormatter(stringProvider);
      }
      // As with id 4, the provider is not called here; ZonedDayBounds receives it as is.
      case 8: {
        Provider lazyProvider = provider;
        return new ZonedDayBounds(lazyProvider);
      }
      case 9: {
        PhoneNumberUtil phoneNumberUtil = (PhoneNumberUtil) provider.get();
        return new PhoneNumberFormatter(phoneNumberUtil);
      }
      // Ids 10 and 11 both wrap a Context.
      case 10: {
        Context context = (Context) provider.get();
        return new ContextHolder(context);
      }
      case 11: {
        Context context = (Context) provider.get();
        return new AppVariantChecker(context);
      }
      // Needs an AppVariantChecker, the type id 11 produces.
      case 12: {
        AppVariantChecker contextHolder = (AppVariantChecker) provider.get();
        return new AppHelperHolder(contextHolder);
      }
      // The AuthTokenStore built here is the type ids 0 and 2 consume.
      case 13: {
        PreferencesStore preferencesStore = (PreferencesStore) provider.get();
        return new AuthTokenStore(preferencesStore);
      }
      case 14: {
        ConfigLoader context = (ConfigLoader) provider.get();
        return new DeviceInfoHolder(context);
      }
      case 15: {
        UserRepository configLoader = (UserRepository) provider.get();
        return new UserSessionImpl(configLoader);
      }
      case 16: {
        Gson gson = (Gson) provider.get();
        return new ErrorResponseParser(gson);
      }
      case 17: {
        StringProvider stringProvider = (StringProvider) provider.get();
        return new AddressFormatter(stringProvider);
      }
      case 18: {
        StateLiveDataFactory context = (StateLiveDataFactory) provider.get();
        return new CommentsStateHelper(context);
      }
      // Ids 20 to 26 each build a use case around one source. Ids 23 and 26 cast to view model
      // types rather than repositories.
      case 20: {
        FetchAndObserveOrderPayloadsUseCase ticketSource = (FetchAndObserveOrderPayloadsUseCase) provider.get();
        return new FetchAndObserveOrderItemPayloadsUseCase(ticketSource);
      }
      case 21: {
        OrderRepository orderRepository = (OrderRepository) provider.get();
        return new FetchOrderUseCase(orderRepository);
      }
      case 22: {
        PayloadRepository payloadRepository = (PayloadRepository) provider.get();
        return new FetchPayloadUseCase(payloadRepository);
      }
      case 23: {
        PlantViewModel plantRepository = (PlantViewModel) provider.get();
        return new FetchAndObservePlantUseCase(plantRepository);
      }
      case 24: {
        ProductRepository productRepository = (ProductRepository) provider.get();
        return new FetchAndObserveProductUseCase(productRepository);
      }
      case 25: {
        SiteRepository siteRepository = (SiteRepository) provider.get();
        return new FetchAndObserveSiteUseCase(siteRepository);
      }
      case 26: {
        VehicleViewModel vehicleRepository = (VehicleViewModel) provider.get();
        return new FetchAndObserveVehicleUseCase(vehicleRepository);
      }
      // Reads from a PreferencesStore, like id 13.
      case 28: {
        PreferencesStore orderUpdateApi = (PreferencesStore) provider.get();
        return new OrderUpdateCache(orderUpdateApi);
      }
      // Any id outside 0 to 28, negative ones, 19 and 27 included, lands here and requires a Retrofit from
      // the provider.
      default: {
        // retrofit.create builds a ReportApi implementation from the interface's annotations.
        Retrofit retrofit = (Retrofit) provider.get();
        ReportApi create = retrofit.create(ReportApi.class);
        // Throws NullPointerException with this message if create returns null.
        Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
        return create;
      }
    }
  }
}
