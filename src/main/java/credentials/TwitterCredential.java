/*
 * A credential carrying an access token together with its secret, both from the provider.
 */
package credentials;

public class TwitterCredential extends AuthCredential {
    public String accessToken;
    public String secret;

    public TwitterCredential(String accessToken, String secret) {
        this.accessToken = accessToken;
        this.secret = secret;
    }
}
