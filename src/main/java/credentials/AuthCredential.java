package credentials;

/**
 * A credential from a sign-in provider; the subclasses carry the provider's tokens.
 */
public abstract class AuthCredential {
}
