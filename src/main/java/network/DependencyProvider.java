/*
 * Supplies fourteen different objects through one Provider class: the index fixed at construction
 * picks which one get() builds, and the four provider fields plus argument act as positional slots
 * whose meaning changes with that index. Indexes 0 to 12 each call one constructor with five
 * dependencies pulled from the slots in order, with argument unwrapped as a Provider. The second
 * constructor fixes index 13, which falls to the default branch and assembles a cached OkHttp
 * client and a Gson-backed Retrofit instance. Nothing is cached, so every get() call builds a new
 * object and calls get() on each slot it uses.
 */
package network;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.telephony.TelephonyManager;

import payload.cache.PayloadUpdateDiskCache;

import app.preferences.PreferencesStore;

import app.notifications.NotificationRepository;

import javax.inject.Provider;

import app.activity.StringProvider;

import com.google.android.libraries.places.api.net.PlacesClient;

import app.database.OrderSiteDao;

import app.orders.AscendingOrderQuery;
import app.orders.DescendingOrderQuery;

import retrofit2.Retrofit;

import app.ticket.observe.FetchAndObserveOrderItemPayloadsUseCase;
import app.ticket.observe.TicketsDataSource;

import retrofit2.converter.gson.GsonConverterFactory;

import app.order.details.OrderDetailsBuilder;
import app.order.details.PayloadDetailItemMapper;

import app.user.UserApi;
import app.user.UserDataUploader;
import app.user.UserRepository;

import app.telnorio.flow.TelnoRioViewModel;

import app.display.AddressFormatter;
import app.display.MixDisplayHelper;
import app.display.OrderFormatter;

import app.address.GooglePlacesAutoCompleteRepository;
import app.address.LocalAddressMapper;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import app.datetime.ZonedDayBounds;

import app.orderdetail.TelnoRioInput;
import app.orderdetail.TicketDataSource;

import order.OrderDisplayFormatter;

import com.google.gson.Gson;

import app.comments.CommentsModel;
import app.comments.CommentsStateHelper;

import app.order.OrderRepository;

import app.util2.AppVariantChecker;
import app.util2.ServiceImplF;
import app.util2.ServiceImplS;
import app.util2.SessionInterceptor;

import app.order2.OrderInfoRepository;

import app.map.MapMarkerBuilder;

import remoteconfig.RemoteConfigManager;

import brightness.BrightnessViewModel;

import app.vehicle.OwnVehicleApi;
import app.vehicle.OwnVehicleState;

import app.di2.DependencyModule;

import app.payload2.PayloadApi;
import app.payload2.PayloadRepository;
import app.payload2.PayloadUploader;
import app.payload2.TicketLiveData;

import app.injection.ApiClientProvider;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class DependencyProvider implements Provider {
   /**
    * The slot names fit only case 0; in other cases the same slot carries other types, for example
    * a PayloadUpdateDiskCache in case 1 and a Context in the default branch.
    */
   public final Provider connectivityManagerProvider;
   public final Provider telephonyManagerProvider;
   public final Provider coroutineHelperProvider;
   public final Provider contextProvider;
   /**
    * For indexes 0 to 12 this holds a Provider that get() unwraps; for index 13 it holds the
    * DependencyModule, which the default branch never reads.
    */
   public final Object argument;
   /**
    * Any value outside 0 to 12 reaches the default branch and builds the Retrofit instance, not
    * only 13.
    */
   public final int index;

   /**
    * The providers must match, in order, the casts of the case chosen by index; a mismatch shows
    * up only when get() runs, as a ClassCastException.
    */
   public DependencyProvider(Provider connectivityManagerProvider, Provider telephonyManagerProvider, Provider coroutineHelperProvider, Provider contextProvider, Provider argument, int index) {
      this.index = index;
      this.connectivityManagerProvider = connectivityManagerProvider;
      this.telephonyManagerProvider = telephonyManagerProvider;
      this.coroutineHelperProvider = coroutineHelperProvider;
      this.contextProvider = contextProvider;
      this.argument = argument;
   }

   @Override
   public Object get() {
      Object instance;
      switch(this.index) {
      case 0:
         instance = new NetworkStateMonitor((ConnectivityManager)this.connectivityManagerProvider.get(), (TelephonyManager)this.telephonyManagerProvider.get(), (AppDispatchers)this.coroutineHelperProvider.get(), (Context)this.contextProvider.get(), (StateLiveDataFactory)((Provider)this.argument).get());
         break;
      case 1:
         instance = new PayloadRepository((PayloadUpdateDiskCache)this.connectivityManagerProvider.get(), (PayloadApi)this.telephonyManagerProvider.get(), (PayloadUploader)this.coroutineHelperProvider.get(), (AppDispatchers)this.contextProvider.get(), (TicketLiveData)((Provider)this.argument).get());
         break;
      case 2:
         instance = new OrderDetailsBuilder((OrderDisplayFormatter)this.connectivityManagerProvider.get(), (AddressFormatter)this.telephonyManagerProvider.get(), (MapMarkerBuilder)this.coroutineHelperProvider.get(), (AppVariantChecker)this.contextProvider.get(), (StringProvider)((Provider)this.argument).get());
         break;
      case 3:
         instance = new PayloadDetailItemMapper((OrderDisplayFormatter)this.connectivityManagerProvider.get(), (OrderFormatter)this.telephonyManagerProvider.get(), (MixDisplayHelper)this.coroutineHelperProvider.get(), (AppVariantChecker)this.contextProvider.get(), (StringProvider)((Provider)this.argument).get());
         break;
      case 4:
         instance = new CommentsModel((UserRepository)this.connectivityManagerProvider.get(), (TicketsDataSource)this.telephonyManagerProvider.get(), (OrderRepository)this.coroutineHelperProvider.get(), (PayloadRepository)this.contextProvider.get(), (CommentsStateHelper)((Provider)this.argument).get());
         break;
      case 5:
         instance = new BrightnessViewModel((ContentResolver)this.connectivityManagerProvider.get(), (Context)this.telephonyManagerProvider.get(), (PreferencesStore)this.coroutineHelperProvider.get(), (ServiceImplF)this.contextProvider.get(), (StateLiveDataFactory)((Provider)this.argument).get());
         break;
      case 6:
         instance = new UserRepository((UserDataUploader)this.connectivityManagerProvider.get(), (PreferencesStore)this.telephonyManagerProvider.get(), (UserApi)this.coroutineHelperProvider.get(), (AppDispatchers)this.contextProvider.get(), (StateLiveDataFactory)((Provider)this.argument).get());
         break;
      case 7:
         instance = new OwnVehicleState((PreferencesStore)this.connectivityManagerProvider.get(), (PayloadRepository)this.telephonyManagerProvider.get(), (OwnVehicleApi)this.coroutineHelperProvider.get(), (ZonedDayBounds)this.contextProvider.get(), (AppDispatchers)((Provider)this.argument).get());
         break;
      case 8:
         instance = new NotificationRepository((AppDispatchers)this.connectivityManagerProvider.get(), (OrderSiteDao)this.telephonyManagerProvider.get(), (NotificationManager)this.coroutineHelperProvider.get(), (PreferencesStore)this.contextProvider.get(), (ServiceImplS)((Provider)this.argument).get());
         break;
      case 9:
         // Cases 9 and 10 read the same five dependencies from the same slots and differ only in
         // the query class built.
         instance = new DescendingOrderQuery((ZonedDayBounds)this.connectivityManagerProvider.get(), (UserRepository)this.telephonyManagerProvider.get(), (OrderInfoRepository)this.coroutineHelperProvider.get(), (AppDispatchers)this.contextProvider.get(), (StateLiveDataFactory)((Provider)this.argument).get());
         break;
      case 10:
         instance = new AscendingOrderQuery((ZonedDayBounds)this.connectivityManagerProvider.get(), (UserRepository)this.telephonyManagerProvider.get(), (OrderInfoRepository)this.coroutineHelperProvider.get(), (AppDispatchers)this.contextProvider.get(), (StateLiveDataFactory)((Provider)this.argument).get());
         break;
      case 11:
         // Here the fourth slot yields the StateLiveDataFactory and argument yields
         // AppDispatchers, the reverse of cases 6, 9 and 10.
         instance = new GooglePlacesAutoCompleteRepository((PlacesClient)this.connectivityManagerProvider.get(), (Handler)this.telephonyManagerProvider.get(), (LocalAddressMapper)this.coroutineHelperProvider.get(), (StateLiveDataFactory)this.contextProvider.get(), (AppDispatchers)((Provider)this.argument).get());
         break;
      case 12:
         instance = new TelnoRioViewModel((UserRepository)this.connectivityManagerProvider.get(), (TicketDataSource)this.telephonyManagerProvider.get(), (FetchAndObserveOrderItemPayloadsUseCase)this.coroutineHelperProvider.get(), (NotificationRepository)this.contextProvider.get(), (TelnoRioInput)((Provider)this.argument).get());
         break;
      default:
         // In this branch the slots hold, in order, the Context, Gson, RemoteConfigManager and
         // ApiClientProvider passed to the second constructor.
         Context context = (Context)this.connectivityManagerProvider.get();
         Gson gson = (Gson)this.telephonyManagerProvider.get();
         RemoteConfigManager remoteConfig = (RemoteConfigManager)this.coroutineHelperProvider.get();
         ApiClientProvider apiClientProvider = (ApiClientProvider)this.contextProvider.get();
         // The HTTP cache sits in a subdirectory of the app cache directory and is capped at
         // 1048576 bytes; each get() call creates a new Cache object over that directory.
         File cacheDirectory = new File(context.getCacheDir(), "okHttpCache");
         Cache cache = new Cache(cacheDirectory, 1048576L);
         // The value is taken as seconds, so a value of 30 gives a 30-second connect timeout and a
         // 30-second read timeout; the write timeout stays at the OkHttp default.
         long timeout = remoteConfig.getNetworkTimeout();
         OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
         clientBuilder.cache(cache);
         SessionInterceptor sessionInterceptor = new SessionInterceptor();
         // Because it is a network interceptor, OkHttp runs it only for requests that go to the
         // network, not for responses served from the cache.
         clientBuilder.networkInterceptors().add(sessionInterceptor);
         // The extra interceptor is optional: on null the client has only the session interceptor,
         // and otherwise it runs as an application interceptor, once per call, before the cache is
         // consulted.
         Interceptor interceptor = apiClientProvider.get();
         if (interceptor != null) {
            clientBuilder.interceptors().add(interceptor);
         }
         TimeUnit unit = TimeUnit.SECONDS;
         clientBuilder.connectTimeout(timeout, unit);
         clientBuilder.readTimeout(timeout, unit);
         OkHttpClient client = new OkHttpClient(clientBuilder);
         Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
         // A JVM system property can override the base URL, and without it the built-in default is
         // used; Retrofit rejects a base URL that does not end in a slash.
         retrofitBuilder.baseUrl(System.getProperty("eltara.maps.url", "https://maps.googleapis.com/maps/api/"));
         // The injected Gson converts every request and response body, so its adapters and naming
         // settings apply to each API created from this Retrofit.
         GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
         retrofitBuilder.converterFactories().add(converterFactory);
         retrofitBuilder.callFactory(client);
         instance = retrofitBuilder.build();
      }

      return instance;
   }

   /**
    * Fixes index 13 and keeps the module in argument, while the four providers fill the slots that
    * the default branch reads by position.
    */
   public DependencyProvider(DependencyModule module, Provider context, Provider gson, Provider remoteconfigmanager, Provider apiclientprovider) {
      this.index = 13;
      this.argument = module;
      this.connectivityManagerProvider = context;
      this.telephonyManagerProvider = gson;
      this.coroutineHelperProvider = remoteconfigmanager;
      this.contextProvider = apiclientprovider;
   }
}
