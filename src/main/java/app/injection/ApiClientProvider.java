/*
 * Contract for objects that hand out an OkHttp interceptor.
 */
package app.injection;

import okhttp3.Interceptor;

public interface ApiClientProvider {
    Interceptor get();
}
