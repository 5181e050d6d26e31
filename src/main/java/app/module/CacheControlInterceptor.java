package app.module;

import gv.CacheControl;
import gv.Interceptor;
import gv.Request;
import gv.Response;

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
    // requests get CacheControl.n set.
    if (!networkStateMonitor.isOnline() || "no-cache".equals(request.header("Cache-Control"))) {
      return chain.proceed(request);
    }

    request = new Request.Builder(request)
        .cacheControl(CacheControl.n)
        .build();
    return chain.proceed(request);
  }
}
