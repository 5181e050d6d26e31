package app.di2;

import app.injection.ApiClientProvider;
import app.module.AppUpdateInterceptor;
import app.module.AuthHeaderInterceptor;
import app.module.CacheControlInterceptor;
import app.module.ErrorBodyInterceptor;
import app.module.HeaderInterceptor;
import app.util2.SessionInterceptor;

import retrofit.coroutines.z_2;

import gv.b0_2;
import gv.y_2;

import j9.j_2;

import remoteconfig.RemoteConfigManager;

import java.util.concurrent.TimeUnit;

/**
 * Builds the HTTP client and the Retrofit instance from ten injected providers.
 */
public final class RetrofitProvider implements bu.a_2 {

    public final NetworkModule module;
    public final bu.a_2<j_2> gsonProvider;
    public final bu.a_2<gv.d_2> cacheProvider;
    public final bu.a_2<RemoteConfigManager> remoteConfigProvider;
    public final bu.a_2<AuthHeaderInterceptor> authInterceptorProvider;
    public final bu.a_2<CacheControlInterceptor> connectivityInterceptorProvider;
    public final bu.a_2<HeaderInterceptor> userAgentInterceptorProvider;
    public final bu.a_2<AppUpdateInterceptor> responseUpdateServiceProvider;
    public final bu.a_2<ApiClientProvider> instabugInterceptorWrapperProvider;
    public final bu.a_2<ErrorBodyInterceptor> unauthorizedResponseInterceptorProvider;

    public RetrofitProvider(
            NetworkModule module,
            bu.a_2<j_2> gsonProvider,
            bu.a_2<gv.d_2> cacheProvider,
            bu.a_2<RemoteConfigManager> remoteConfigProvider,
            bu.a_2<AuthHeaderInterceptor> authInterceptorProvider,
            bu.a_2<CacheControlInterceptor> connectivityInterceptorProvider,
            bu.a_2<HeaderInterceptor> userAgentInterceptorProvider,
            bu.a_2<AppUpdateInterceptor> responseUpdateServiceProvider,
            bu.a_2<ApiClientProvider> instabugInterceptorWrapperProvider,
            bu.a_2<ErrorBodyInterceptor> unauthorizedResponseInterceptorProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.cacheProvider = cacheProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.connectivityInterceptorProvider = connectivityInterceptorProvider;
        this.userAgentInterceptorProvider = userAgentInterceptorProvider;
        this.responseUpdateServiceProvider = responseUpdateServiceProvider;
        this.instabugInterceptorWrapperProvider = instabugInterceptorWrapperProvider;
        this.unauthorizedResponseInterceptorProvider = unauthorizedResponseInterceptorProvider;
    }

    /**
     * Every call resolves all providers and builds a new client and Retrofit instance; nothing is
     * reused.
     */
    @Override
    public Object get() {
        j_2 gson = gsonProvider.get();
        gv.d_2 cache = cacheProvider.get();
        RemoteConfigManager remoteConfig = remoteConfigProvider.get();
        AuthHeaderInterceptor authInterceptor = authInterceptorProvider.get();
        CacheControlInterceptor connectivityInterceptor = connectivityInterceptorProvider.get();
        HeaderInterceptor userAgentInterceptor = userAgentInterceptorProvider.get();
        AppUpdateInterceptor responseUpdateService = responseUpdateServiceProvider.get();
        ApiClientProvider instabugInterceptorWrapper = instabugInterceptorWrapperProvider.get();
        ErrorBodyInterceptor unauthorizedResponseInterceptor = unauthorizedResponseInterceptorProvider.get();

        // The remote-config value is read as seconds, so 30 means 30 seconds for both c and d.
        long timeout = remoteConfig.getNetworkTimeout();
        b0_2.a_2 diner = new b0_2.a_2();
        diner.k = cache;
        diner.a(userAgentInterceptor);
        diner.a(authInterceptor);

        // SessionInterceptor is created here rather than injected, and goes through b instead of
        // a.
        diner.b(new SessionInterceptor());

        diner.a(responseUpdateService);

        diner.a(unauthorizedResponseInterceptor);

        //Instabug logging, only when the wrapper supplies an interceptor
        y_2 instabugInterceptor = instabugInterceptorWrapper.get();
        // A null from the wrapper is skipped instead of being passed on.
        if (instabugInterceptor != null) {
            diner.a(instabugInterceptor);
        }

        // connectivityInterceptor is registered last, after the optional Instabug one; keep that
        // position when adding entries.
        diner.a(connectivityInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        diner.c(timeout, unit);
        diner.d(timeout, unit);
        b0_2 client = new b0_2(diner);

        z_2.b_2 builder = new z_2.b_2();
        // Every service built from this instance uses this fixed URL; remote config does not
        // change it.
        builder.a("https://api.ordering.example/api/");
        builder.d.add(new ew.a_2(gson));
        // The client built above, with its cache and timeouts, is handed to the builder.
        builder.c(client);
        return builder.b();
    }
}
