/*
 * Adds an auth header, but only to requests whose URL starts with the API base URL. That base URL
 * comes from the system property eltara.api.url, with a built-in default. A stored bearer token
 * takes precedence, and the device key header is the fallback. With neither, the request goes out
 * unchanged.
 */
package app.module;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.text.StringsKt;

import java.io.IOException;

import app.device3.AuthTokenStore;

public final class ApiHostAuthInterceptor implements Interceptor {

  public final AuthTokenStore authProvider;

  public ApiHostAuthInterceptor(AuthTokenStore authProvider) {
    this.authProvider = authProvider;
  }

  @Override public Response intercept(Interceptor.Chain chain) throws IOException {
    Request.Builder builder = new Request.Builder(chain.request());
    // The prefix match is case-sensitive (ignoreCase is false), so a URL whose host is written in
    // another case gets no header.
    if (StringsKt.startsWith(chain.request().url().toString(), System.getProperty("eltara.api.url", "https://api.service.example/api/"), false)) {
      String authV1 = authProvider.getAuthV1();
      if (authV1 != null) {
        // header() replaces any Authorization value the caller already set.
        builder.header("Authorization", "Bearer " + authV1);
      } else {
        String authKey = authProvider.getAuthKey();
        if (authKey != null) {
          builder.header("x-auth-token", "device=" + authKey);
        }
      }
    }
    return chain.proceed(builder.build());
  }
}
