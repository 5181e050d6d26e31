/*
 * OkHttp interceptor that forwards each request unaltered and returns the downstream response.
 * Each instance also holds two Gson objects and declares a UTF-8 charset in a static block.
 */
package app.util2;

import okhttp3.Response;
import okhttp3.Interceptor;

import com.google.gson.Gson;
import com.google.gson.Gson;

import app.json.GsonHolder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class SessionInterceptor implements Interceptor {
    /**
     * httpClient comes from GsonHolder, while sessionStore is a new Gson built for each
     * interceptor instance.
     */
    public Gson httpClient = GsonHolder.gson();
    public Gson sessionStore = new Gson();

    static {
        Charset charset = StandardCharsets.UTF_8;
    }

    /**
     * Hands chain.request() straight to chain.proceed() and returns that result with nothing added here.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
