/*
 * Supplies a fresh NavigatorClient, typed as ApiClient, on every get call.
 */
package app.injection;

import api.ApiClient;

import navigator.NavigatorClient;

public class  NavigatorProvider implements ApiClientProvider {

    @Override
    public ApiClient get() {
        return new NavigatorClient();
    }
}
