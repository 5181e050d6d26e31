/*
 * Builds a Retrofit instance on each get call from injected Gson, HTTP cache, remote config and
 * interceptors. It first resolves every provider, then assembles an OkHttpClient with the cache,
 * the interceptor chain and a timeout from remote config. Finally it wraps that client in Retrofit
 * with a Gson converter. Each call yields a new client and a new Retrofit object, not a shared
 * one.
 */
package app.di2;

import app.injection.ApiClientProvider;
import app.module.AppUpdateInterceptor;
import app.module.AuthHeaderInterceptor;
import app.module.CacheControlInterceptor;
import app.module.ErrorBodyInterceptor;
import app.module.HeaderInterceptor;
import app.util2.SessionInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import com.google.gson.Gson;

import app.di.NetworkModule;

import remoteconfig.RemoteConfigManager;

import java.util.concurrent.TimeUnit;
import javax.inject.Provider;

public final class RetrofitProvider implements Provider {

    public final NetworkModule module;
    public final Provider<Gson> gsonProvider;
    public final Provider<Cache> cacheProvider;
    public final Provider<RemoteConfigManager> remoteConfigProvider;
    public final Provider<AuthHeaderInterceptor> authInterceptorProvider;
    public final Provider<CacheControlInterceptor> connectivityInterceptorProvider;
    public final Provider<HeaderInterceptor> userAgentInterceptorProvider;
    public final Provider<AppUpdateInterceptor> responseUpdateServiceProvider;
    public final Provider<ApiClientProvider> instabugInterceptorWrapperProvider;
    public final Provider<ErrorBodyInterceptor> unauthorizedResponseInterceptorProvider;

    public RetrofitProvider(
            NetworkModule module,
            Provider<Gson> gsonProvider,
            Provider<Cache> cacheProvider,
            Provider<RemoteConfigManager> remoteConfigProvider,
            Provider<AuthHeaderInterceptor> authInterceptorProvider,
            Provider<CacheControlInterceptor> connectivityInterceptorProvider,
            Provider<HeaderInterceptor> userAgentInterceptorProvider,
            Provider<AppUpdateInterceptor> responseUpdateServiceProvider,
            Provider<ApiClientProvider> instabugInterceptorWrapperProvider,
            Provider<ErrorBodyInterceptor> unauthorizedResponseInterceptorProvider) {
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
     * Returns the built Retrofit as Object because the raw Provider type fixes the return type.
     */
    @Override
    public Object get() {
        // All dependencies are resolved before building starts, so each provider is asked once per
        // get call.
        Gson gson = gsonProvider.get();
        Cache cache = cacheProvider.get();
        RemoteConfigManager remoteConfig = remoteConfigProvider.get();
        AuthHeaderInterceptor authInterceptor = authInterceptorProvider.get();
        CacheControlInterceptor connectivityInterceptor = connectivityInterceptorProvider.get();
        HeaderInterceptor userAgentInterceptor = userAgentInterceptorProvider.get();
        AppUpdateInterceptor responseUpdateService = responseUpdateServiceProvider.get();
        ApiClientProvider instabugInterceptorWrapper = instabugInterceptorWrapperProvider.get();
        ErrorBodyInterceptor unauthorizedResponseInterceptor = unauthorizedResponseInterceptorProvider.get();

        // The remote-config value is read as seconds, so 30 means 30 seconds for both connect and read.
        long timeout = remoteConfig.getNetworkTimeout();
        // Application interceptors run in the order they are added, so the first added is
        // outermost: for each request the user-agent interceptor runs first, then auth, update,
        // error body, the optional logging one and cache control.
        OkHttpClient.Builder diner = new OkHttpClient.Builder();
        diner.cache(cache);
        diner.addInterceptor(userAgentInterceptor);
        // OkHttp runs network interceptors after every application interceptor and the cache, and
        // skips them for responses served from cache, so the session interceptor's place in this
        // sequence does not change when it runs.
        diner.addInterceptor(authInterceptor);

        // SessionInterceptor is created here rather than injected, and goes through
        // addNetworkInterceptor instead of addInterceptor.
        diner.addNetworkInterceptor(new SessionInterceptor());

        // The update interceptor sits inside auth, so it receives responses before the auth and
        // user-agent interceptors do.
        diner.addInterceptor(responseUpdateService);

        diner.addInterceptor(unauthorizedResponseInterceptor);

        //Instabug logging, only when the wrapper supplies an interceptor
        Interceptor instabugInterceptor = instabugInterceptorWrapper.get();
        // A null result from the wrapper leaves logging out of the chain entirely.
        if (instabugInterceptor != null) {
            diner.addInterceptor(instabugInterceptor);
        }

        // Added last, so among application interceptors it sees the outgoing request last and the
        // response first, right next to the client's cache.
        diner.addInterceptor(connectivityInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect and read share one timeout; write and call timeouts keep OkHttp's defaults.
        diner.connectTimeout(timeout, unit);
        diner.readTimeout(timeout, unit);
        OkHttpClient client = new OkHttpClient(diner);

        Retrofit.Builder builder = new Retrofit.Builder();
        // A system property can replace the built-in base URL; Retrofit rejects a base URL whose
        // path does not end in a slash.
        builder.baseUrl(System.getProperty("eltara.api.url", "https://api.ordering.example/api/"));
        // Gson is the only converter, so all request and response bodies are converted by the
        // injected Gson instance.
        builder.converterFactories().add(GsonConverterFactory.create(gson));
        builder.client(client);
        return builder.build();
    }
}
