package requests;

/**
 * Body of the request that sends the device's Firebase messaging token. The token stays null until
 * the caller sets it.
 */
public final class FirebaseTokenRequest {
    public String token;
}
