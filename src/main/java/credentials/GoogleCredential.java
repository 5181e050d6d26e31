/*
 * A credential carrying both an ID token and an access token from the provider.
 */
package credentials;

public class GoogleCredential extends AuthCredential {
    public String idToken;
    public String accessToken;

    public GoogleCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
