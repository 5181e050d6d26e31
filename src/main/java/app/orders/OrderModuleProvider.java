/*
 * Builds one of several objects from eight stored slots, and get() reads the slots in the same
 * order in every branch, casting each to the type that branch needs. Variants 0 to 2 call every
 * provider once and pass the results straight to a constructor. The network branch instead uses
 * the eighth slot directly as a module and assembles an OkHttp client and a Retrofit instance.
 * Nothing is cached, so each get() call asks every provider again and returns a new object. The
 * second constructor is the one that sets up the network branch.
 */
package app.orders;

import android.content.Context;
import app.activity.StringProvider;
import app.address.GeoCoderHelper;
import app.address.GooglePlacesAutoCompleteRepository;
import app.orders.address.AddressChooserViewModelImpl;
import app.address2.AddressHistoryStore;
import announcement2.AnnouncementRepository;
import approvedproduct.ApprovedProductDao;
import app.calendar.presenter.CalendarHelper;
import app.datetime.OrderNumberFormatter;
import app.di.NetworkModule;
import app.display.AddressFormatter;
import app.display.AddressTextFormatter;
import app.display.DateTimeFormatter;
import app.display.MixDisplayHelper;
import app.display.OrderFormatter;
import app.search3.MixChooserViewModel;
import app.module.CacheControlInterceptor;
import app.module.AppUpdateInterceptor;
import app.module.HeaderInterceptor;
import app.order.ProductRepository;
import app.orders3.OrderListViewModelFactory;
import app.orders.ui.OrderItemMapper;
import app.orders4.MainRouterFactory;
import app.session2.UserSession;
import app.user.UserRepository;
import com.google.gson.Gson;
import retrofit2.converter.gson.GsonConverterFactory;
import javax.inject.Provider;
import app.util2.SessionInterceptor;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import app.injection.ApiClientProvider;
import network.AppDispatchers;
import network.StateLiveDataFactory;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import remoteconfig.RemoteConfigManager;
import retrofit2.Retrofit;
import statistics.StatisticsRepository;

/**
 * A single provider type for four products, chosen by variant: 0 OrderCollectionDependencies, 1
 * AddressChooserViewModel, 2 MixChooserViewModel, and any other value (3 included)
 * Retrofit. The field names fit variant 0 only. Other variants store differently typed providers
 * in the same slots.
 */
public final class OrderModuleProvider implements Provider {
  // selects which object get() builds from the stored providers
  public final int variant;

  /**
   * Slot one: variant 1 reads it as the places autocomplete repository, variant 2 as the approved
   * product DAO, and the network branch as the HTTP cache.
   */
  public final Provider<OrderFormatter> volumeUtilsProvider;

  /**
   * Slot two: the address history store in variant 1, the product display helper in variant 2, and
   * the header interceptor in the network branch.
   */
  public final Provider<OrderNumberFormatter> externalIdFormatterProvider;

  /**
   * Slot three: the address formatter in variant 1, the product repository in variant 2, and the
   * Gson instance in the network branch.
   */
  public final Provider<AddressTextFormatter> orderAddressMapperProvider;

  /**
   * Slot four: the fused location client in variant 1, the user session in variant 2, and the app
   * update interceptor in the network branch.
   */
  public final Provider<DateTimeFormatter> dateUtilsProvider;

  /**
   * Slot five: the location settings client in variant 1, the user repository in variant 2, and
   * the cache control interceptor in the network branch.
   */
  public final Provider<MixDisplayHelper> productUtilsProvider;

  /**
   * Slot six: the Context in variant 1, the same StringProvider type in variant 2, and the remote
   * config manager in the network branch.
   */
  public final Provider<StringProvider> stringsProvider;

  /**
   * Slot seven: the geocoder helper in variant 1, the dispatchers in variant 2, and the api client
   * provider in the network branch.
   */
  public final Provider<OrderItemMapper> orderProgressHelperProvider;

  /**
   * Holds a Provider in variants 0 to 2 and the NetworkModule itself in the network variant. get()
   * casts it to match.
   */
  public final Object moduleOrProvider;

  public OrderModuleProvider(Provider volumeUtilsProvider, Provider externalIdFormatterProvider,
      Provider orderAddressMapperProvider, Provider dateUtilsProvider, Provider productUtilsProvider,
      Provider stringsProvider, Provider orderProgressHelperProvider, Provider moduleOrProvider,
      int variant) {
    // Use this constructor for variants 0 to 2. Any other value reaches the network branch of
    // get(), which then needs moduleOrProvider to be a NetworkModule.
    this.variant = variant;
    // All four branches store the eight fields identically. Because every field is final, each
    // branch must assign every field, so any change to assignment has to be repeated in every
    // branch or the class will not compile.
    if (variant != 1) {
      if (variant != 2) {
        if (variant != 3) {
          this.volumeUtilsProvider = volumeUtilsProvider;
          this.externalIdFormatterProvider = externalIdFormatterProvider;
          this.orderAddressMapperProvider = orderAddressMapperProvider;
          this.dateUtilsProvider = dateUtilsProvider;
          this.productUtilsProvider = productUtilsProvider;
          this.stringsProvider = stringsProvider;
          this.orderProgressHelperProvider = orderProgressHelperProvider;
          this.moduleOrProvider = moduleOrProvider;
          return;
        }
        this.volumeUtilsProvider = volumeUtilsProvider;
        this.externalIdFormatterProvider = externalIdFormatterProvider;
        this.orderAddressMapperProvider = orderAddressMapperProvider;
        this.dateUtilsProvider = dateUtilsProvider;
        this.productUtilsProvider = productUtilsProvider;
        this.stringsProvider = stringsProvider;
        this.orderProgressHelperProvider = orderProgressHelperProvider;
        this.moduleOrProvider = moduleOrProvider;
        return;
      }
      this.volumeUtilsProvider = volumeUtilsProvider;
      this.externalIdFormatterProvider = externalIdFormatterProvider;
      this.orderAddressMapperProvider = orderAddressMapperProvider;
      this.dateUtilsProvider = dateUtilsProvider;
      this.productUtilsProvider = productUtilsProvider;
      this.stringsProvider = stringsProvider;
      this.orderProgressHelperProvider = orderProgressHelperProvider;
      this.moduleOrProvider = moduleOrProvider;
      return;
    }
    this.volumeUtilsProvider = volumeUtilsProvider;
    this.externalIdFormatterProvider = externalIdFormatterProvider;
    this.orderAddressMapperProvider = orderAddressMapperProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.productUtilsProvider = productUtilsProvider;
    this.stringsProvider = stringsProvider;
    this.orderProgressHelperProvider = orderProgressHelperProvider;
    this.moduleOrProvider = moduleOrProvider;
  }

  @Override
  public Object get() {
    // Each case reads the slots in one fixed order, one through seven, then the eighth, and calls
    // every provider exactly once.
    switch (variant) {
      case 0:
        {
          OrderFormatter volumeUtils = volumeUtilsProvider.get();
          OrderNumberFormatter externalIdFormatter = externalIdFormatterProvider.get();
          AddressTextFormatter orderAddressMapper = orderAddressMapperProvider.get();
          DateTimeFormatter dateUtils = dateUtilsProvider.get();
          MixDisplayHelper productUtils = productUtilsProvider.get();
          StringProvider strings = stringsProvider.get();
          OrderItemMapper orderProgressHelper = orderProgressHelperProvider.get();
          // In variants 0 to 2 the eighth slot is a Provider, so it is cast and called. Here it
          // supplies the statistics repository.
          StatisticsRepository statisticsRepository = (StatisticsRepository) ((Provider) this.moduleOrProvider).get();
          return new OrderCollectionDependencies(volumeUtils, externalIdFormatter, orderAddressMapper, dateUtils, productUtils, strings, orderProgressHelper, statisticsRepository);
        }
      case 1:
        {
          // These casts are checked at runtime, so a provider bound to the wrong type throws
          // ClassCastException when get() runs, not when this object is constructed.
          GooglePlacesAutoCompleteRepository placesRepository = (GooglePlacesAutoCompleteRepository) (Object) volumeUtilsProvider.get();
          AddressHistoryStore addressHistoryStore = (AddressHistoryStore) (Object) externalIdFormatterProvider.get();
          AddressFormatter addressFormatter = (AddressFormatter) (Object) orderAddressMapperProvider.get();
          FusedLocationProviderClient locationClient = (FusedLocationProviderClient) (Object) dateUtilsProvider.get();
          SettingsClient settingsClient = (SettingsClient) (Object) productUtilsProvider.get();
          Context context = (Context) (Object) stringsProvider.get();
          GeoCoderHelper geoCoderHelper = (GeoCoderHelper) (Object) orderProgressHelperProvider.get();
          StateLiveDataFactory liveDataFactory = (StateLiveDataFactory) ((Provider) this.moduleOrProvider).get();
          return new AddressChooserViewModelImpl(placesRepository, addressHistoryStore, addressFormatter, locationClient, settingsClient, context, geoCoderHelper, liveDataFactory);
        }
      case 2:
        {
          ApprovedProductDao approvedProductDao = (ApprovedProductDao) (Object) volumeUtilsProvider.get();
          MixDisplayHelper productUtils = (MixDisplayHelper) (Object) externalIdFormatterProvider.get();
          ProductRepository productRepository = (ProductRepository) (Object) orderAddressMapperProvider.get();
          UserSession userSession = (UserSession) (Object) dateUtilsProvider.get();
          UserRepository userRepository = (UserRepository) (Object) productUtilsProvider.get();
          // No cast is needed, because slot six's declared StringProvider type is the type this
          // branch wants.
          StringProvider strings = stringsProvider.get();
          AppDispatchers coroutineHelper = (AppDispatchers) (Object) orderProgressHelperProvider.get();
          StateLiveDataFactory liveDataFactory = (StateLiveDataFactory) ((Provider) this.moduleOrProvider).get();
          return new MixChooserViewModel(approvedProductDao, productUtils, productRepository, userSession, userRepository, strings, coroutineHelper, liveDataFactory);
        }
      default:
        {
          // Here the eighth slot is the module object itself, not a provider. It is only
          // null-checked below.
          NetworkModule module = (NetworkModule) this.moduleOrProvider;
          Cache cache = (Cache) (Object) volumeUtilsProvider.get();
          HeaderInterceptor userAgentHeaderInterceptor = (HeaderInterceptor) (Object) externalIdFormatterProvider.get();
          Gson gson = (Gson) (Object) orderAddressMapperProvider.get();
          AppUpdateInterceptor responseUpdateServiceInterceptor = (AppUpdateInterceptor) (Object) dateUtilsProvider.get();
          CacheControlInterceptor connectivityInterceptor = (CacheControlInterceptor) (Object) productUtilsProvider.get();
          RemoteConfigManager remoteConfig = (RemoteConfigManager) (Object) stringsProvider.get();
          ApiClientProvider interceptorWrapper = (ApiClientProvider) (Object) orderProgressHelperProvider.get();
          Objects.requireNonNull(module);
          // Every provided value is null-checked before the client is built, and the message
          // carries the parameter name.
          Intrinsics.checkNotNullParameter(cache, "cache");
          Intrinsics.checkNotNullParameter(userAgentHeaderInterceptor, "userAgentHeaderInterceptor");
          Intrinsics.checkNotNullParameter(gson, "gson");
          Intrinsics.checkNotNullParameter(responseUpdateServiceInterceptor, "responseUpdateServiceInterceptor");
          Intrinsics.checkNotNullParameter(connectivityInterceptor, "connectivityInterceptor");
          Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
          Intrinsics.checkNotNullParameter(interceptorWrapper, "instabugOkhttpInterceptorWrapper");
          // The timeout is read from remote config once per get() and applied in seconds to both
          // connect and read. A Retrofit already built keeps the value it was built with.
          long timeout = remoteConfig.getNetworkTimeout();
          Interceptor wrappedInterceptor = interceptorWrapper.get();
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          clientBuilder.cache(cache);
          // Application interceptors run in the order added: header, then app update, then the
          // optional wrapped one, then cache control. The session interceptor is added as a
          // network interceptor, so it runs only for requests that reach the network, not for
          // responses served from the cache.
          clientBuilder.interceptors().add(userAgentHeaderInterceptor);
          SessionInterceptor networkInterceptor = new SessionInterceptor();
          clientBuilder.networkInterceptors().add(networkInterceptor);
          clientBuilder.interceptors().add(responseUpdateServiceInterceptor);
          // The wrapper may yield null, in which case that interceptor is left out and the order
          // of the others is unchanged.
          if (wrappedInterceptor != null) {
            clientBuilder.interceptors().add(wrappedInterceptor);
          }
          clientBuilder.interceptors().add(connectivityInterceptor);
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.connectTimeout(timeout, unit);
          clientBuilder.readTimeout(timeout, unit);
          // The client takes the settings the builder holds at this point.
          OkHttpClient client = new OkHttpClient(clientBuilder);
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          // The base URL comes from a system property and falls back to a built-in default when
          // the property is unset. Retrofit's baseUrl throws IllegalArgumentException if the URL's
          // path does not end in a slash.
          retrofitBuilder.baseUrl(System.getProperty("eltara.api.url", "https://api.service.example/api/"));
          GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
          retrofitBuilder.converterFactories().add(converterFactory);
          // Makes Retrofit send every service call through this client, so the interceptors, cache
          // and timeouts apply to all of them.
          retrofitBuilder.callFactory(client);
          return retrofitBuilder.build();
        }
    }
  }

  /**
   * Always sets variant 4, which get() handles in its default branch. The module goes straight
   * into the eighth slot, and the seven providers keep the slot order the network branch reads.
   */
  public OrderModuleProvider(NetworkModule moduleOrProvider, Provider volumeUtilsProvider,
      Provider externalIdFormatterProvider, Provider orderAddressMapperProvider,
      Provider dateUtilsProvider, Provider productUtilsProvider, Provider stringsProvider,
      Provider orderProgressHelperProvider) {
    this.variant = 4;
    this.moduleOrProvider = moduleOrProvider;
    this.volumeUtilsProvider = volumeUtilsProvider;
    this.externalIdFormatterProvider = externalIdFormatterProvider;
    this.orderAddressMapperProvider = orderAddressMapperProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.productUtilsProvider = productUtilsProvider;
    this.stringsProvider = stringsProvider;
    this.orderProgressHelperProvider = orderProgressHelperProvider;
  }
}
