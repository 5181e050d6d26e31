package app.session;

/**
 * Where the session manager keeps its sessions. The manager and its tasks cast it to
 * SessionCursorMapper for every read and write, so it declares no members.
 */
public interface SessionDataSource {
}
