/*
 * Model operations the sign-in token screen relies on: token and already copied tokens as state
 * flows with setters, saving the country code and phone, and validating a code as a flow of view
 * states.
 */
package signin.coroutines;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import app.device.DeviceAuthentication;

import network.ViewState;

import java.util.Set;

public interface SignInTokenPresenterContract {
    StateFlow<Set<String>> getAlreadyCopiedTokens();

    StateFlow<String> getToken();

    boolean hasPendingLegalAgreements();

    void saveCountryAndPhone(String countryCode, String phoneNumber);

    void setAlreadyCopiedTokens(Set<String> tokens);

    void setToken(String token);

    Flow<ViewState<DeviceAuthentication>> validateToken(String countryCode, String phoneNumber, String tokenValue);
}
