// Stand-in for sdk.whatfix.common.model.ClientInfo (Whatfix SDK; not served): who the signed-in
// user is, for the guidance segments.
package sdk.whatfix.common.model;

import java.util.HashMap;
import java.util.Map;

public final class ClientInfo {
    public static Map<String, String> CUSTOM_KEY_VALUE = new HashMap<>();

    private static volatile String loggedInUserId;
    private static volatile String loggedInUserRole;
    private static volatile String language;

    private ClientInfo() {
    }

    public static String getLoggedInUserId() {
        return loggedInUserId;
    }

    public static void setLoggedInUserId(String userId) {
        loggedInUserId = userId;
    }

    public static String getLoggedInUserRole() {
        return loggedInUserRole;
    }

    public static void setLoggedInUserRole(String role) {
        loggedInUserRole = role;
    }

    public static String getLanguage() {
        return language;
    }

    public static void setLanguage(String value) {
        language = value;
    }
}
