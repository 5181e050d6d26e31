package app.injection;

import api.ApiClient;

/**
 * Indirection so that components receive an ApiClient without knowing the concrete client class.
 */
public interface ApiClientProvider {
    ApiClient get();
}
