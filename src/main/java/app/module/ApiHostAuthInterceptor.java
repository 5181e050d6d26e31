package app.module;

import gv.Interceptor;
import gv.Request;
import gv.Response;

import java.io.IOException;

import app.device3.AuthTokenStore;

public final class ApiHostAuthInterceptor implements Interceptor {

  public final AuthTokenStore authProvider;

  public ApiHostAuthInterceptor(AuthTokenStore authProvider) {
    this.authProvider = authProvider;
  }

  @Override public Response intercept(Interceptor.Chain chain) throws IOException {
    Request.Builder builder = new Request.Builder(chain.request());
    // Tokens are read only when this check against the API base URL passes; otherwise the request
    // proceeds without any auth value.
    if (wu.o_2.T(chain.request().url.url, "https://api.service.example/api/", false, 2)) {
      String authV1 = authProvider.getAuthV1();
      if (authV1 != null) {
        builder.c("Authorization", "Bearer " + authV1);
      } else {
        String authKey = authProvider.getAuthKey();
        if (authKey != null) {
          builder.c("x-auth-token", "device=" + authKey);
        }
      }
    }
    return chain.proceed(builder.build());
  }
}
