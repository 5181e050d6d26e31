package authrecords;

/**
 * The fields of a sign-in credential as one record: id token, access token, provider, secret,
 * server auth code, user name, nonce and pending token.
 */
public class AuthCredentialRecord {
    public final String idToken;
    public final String accessToken;
    public final String providerId;
    public final String secret;
    public final String serverAuthCode;
    public final String username;
    public final String nonce;
    public final String pendingToken;

    public AuthCredentialRecord(String idToken, String accessToken, String providerId, String secret, String serverAuthCode, String username, String nonce, String pendingToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.providerId = providerId;
        this.secret = secret;
        this.serverAuthCode = serverAuthCode;
        this.username = username;
        this.nonce = nonce;
        this.pendingToken = pendingToken;
    }
}
