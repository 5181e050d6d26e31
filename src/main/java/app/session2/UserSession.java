/*
 * Read-only access to two string values for the current user session.
 */
package app.session2;

public interface UserSession {
    String getUserName();

    String getUserEmail();
}
