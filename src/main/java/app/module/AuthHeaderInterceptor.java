/*
 * Adds credentials to every request, unlike ApiHostAuthInterceptor, which limits them to the API
 * host. A stored bearer token wins. Otherwise the device key goes into x-auth-token as
 * device=<key>. With neither, the request is sent unchanged.
 */
package app.module;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import app.device3.AuthTokenStore;

public final class AuthHeaderInterceptor implements Interceptor {

  public final AuthTokenStore authProvider;

  public AuthHeaderInterceptor(AuthTokenStore authProvider) {
    this.authProvider = authProvider;
  }

  @Override public Response intercept(Interceptor.Chain chain) throws IOException {
    Request.Builder builder = new Request.Builder(chain.request());
    String authV1 = authProvider.getAuthV1();
    if (authV1 != null) {
      // header() replaces any Authorization header the caller already set.
      builder.header("Authorization", "Bearer " + authV1);
    } else {
      String authKey = authProvider.getAuthKey();
      if (authKey != null) {
        builder.header("x-auth-token", "device=" + authKey);
      }
    }
    return chain.proceed(builder.build());
  }
}
