/*
 * A credential carrying a server auth code rather than an access token.
 */
package credentials;

public class PlayGamesCredential extends AuthCredential {
    public String serverAuthCode;

    public PlayGamesCredential(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }
}
