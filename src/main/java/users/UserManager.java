package users;

import app.settings.SdkSettings;

import java.util.UUID;

/**
 * The user the bug-reporting SDK reports for: anonymous (a random uuid) until the app identifies
 * a user by e-mail, and anonymous again, under a new uuid, after logout.
 */
public final class UserManager {

    private static boolean loggedIn;
    private static String username = "";
    private static String enteredEmail = "";
    private static String userUuid = UUID.randomUUID().toString();

    private UserManager() {
    }

    public static synchronized boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Identifies the user; the SDK's reports name this e-mail from now on.
     */
    public static synchronized void setEmail(String email) {
        SdkSettings.getInstance().setIdentifiedEmail(email);
        loggedIn = email != null && !email.isEmpty();
    }

    public static synchronized void setUsername(String name) {
        username = name == null ? "" : name;
    }

    public static synchronized String getUsername() {
        return username;
    }

    /**
     * The e-mail prefilled in the report form.
     */
    public static synchronized void setEnteredEmail(String email) {
        enteredEmail = email == null ? "" : email;
    }

    public static synchronized String getEnteredEmail() {
        return enteredEmail;
    }

    public static synchronized String getUserUuid() {
        return userUuid;
    }

    /**
     * The identified user's id (a hash of e-mail and device) becomes the uuid the SDK's data is
     * stored under.
     */
    public static synchronized void setUserUuid(String uuid) {
        if (uuid != null && !uuid.isEmpty()) {
            userUuid = uuid;
        }
    }

    /**
     * Forgets the identified user: no e-mail, no name, and a new anonymous uuid.
     */
    public static synchronized void logout() {
        SdkSettings.getInstance().setIdentifiedEmail("");
        username = "";
        enteredEmail = "";
        loggedIn = false;
        userUuid = UUID.randomUUID().toString();
    }
}
