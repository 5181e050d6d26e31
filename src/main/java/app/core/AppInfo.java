/*
 * Supplies two fixed string constants through the TokenProvider interface, one per getter.
 */
package app.core;

import app.module.TokenProvider;

public class AppInfo implements TokenProvider {

    @Override
    public String getDeviceToken() {
        return "1.106.1089";
    }

    @Override
    public String getAuthToken() {
        return "cust";
    }
}
