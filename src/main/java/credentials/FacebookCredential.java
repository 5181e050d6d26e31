/*
 * A credential that carries one access token from its sign-in provider.
 */
package credentials;

public class FacebookCredential extends AuthCredential {
    public String accessToken;

    public FacebookCredential(String accessToken) {
        this.accessToken = accessToken;
    }
}
