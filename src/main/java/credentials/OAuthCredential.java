package credentials;

import authrecords.AuthCredentialRecord;

/**
 * A credential of any OAuth provider. A record made for it earlier is kept in cachedRecord.
 */
public class OAuthCredential extends AuthCredential {
    public String providerId;
    public String idToken;
    public String accessToken;
    public String secret;
    public String nonce;
    public String pendingToken;
    public AuthCredentialRecord cachedRecord;

    public OAuthCredential(String providerId, String idToken, String accessToken, String secret, String nonce, String pendingToken) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.secret = secret;
        this.nonce = nonce;
        this.pendingToken = pendingToken;
    }
}
