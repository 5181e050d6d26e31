package app.injection;

import okhttp3.Credentials;

/**
 * Source of the current credentials and token for injected components.
 */
public interface AppCredentials {

    Credentials getCredentials();

    String getToken();
}
