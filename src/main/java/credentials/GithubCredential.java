/*
 * A credential that carries one access token from its sign-in provider.
 */
package credentials;

public class GithubCredential extends AuthCredential {
    public String accessToken;

    public GithubCredential(String accessToken) {
        this.accessToken = accessToken;
    }
}
