/*
 * Forces requests to bypass the HTTP cache while the device is online, and leaves offline requests
 * free to be served from cache.
 */
package app.module;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import network.NetworkStateMonitor;

public class CacheControlInterceptor implements Interceptor {

  public final NetworkStateMonitor networkStateMonitor;

  public CacheControlInterceptor(NetworkStateMonitor networkStateMonitor) {
    this.networkStateMonitor = networkStateMonitor;
  }

  @Override public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    // Offline requests, and requests that ask for no-cache, pass through untouched; only online
    // requests get CacheControl.FORCE_NETWORK set.
    if (!networkStateMonitor.isOnline() || "no-cache".equals(request.header("Cache-Control"))) {
      return chain.proceed(request);
    }

    // FORCE_NETWORK carries no-cache, so OkHttp skips cached responses and asks the server.
    // cacheControl() overwrites the caller's header, so a value such as "no-cache, no-store",
    // which is not exactly "no-cache", is replaced.
    request = new Request.Builder(request)
        .cacheControl(CacheControl.FORCE_NETWORK)
        .build();
    return chain.proceed(request);
  }
}
