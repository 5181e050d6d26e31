/*
 * Writes one verbose log line per API call under the ApiUsageTracker tag, either the bare name or
 * the name followed by a parenthesised parameter list; one lazily created instance is shared
 * through the synchronized getInstance.
 */
package app.session3;

import android.util.Log;

import app.payload.AttributesPayload;

/**
 * Records which of the SDK's public APIs the app calls, with the names and types of the
 * parameters passed (never their contents).
 */
public final class ApiUsageTracker {

    private static ApiUsageTracker instance;

    public static synchronized ApiUsageTracker getInstance() {
        if (instance == null) {
            instance = new ApiUsageTracker();
        }
        return instance;
    }

    public void track(String apiName) {
        Log.v("ApiUsageTracker", apiName);
    }

    public void track(String apiName, AttributesPayload.Attribute[] parameters) {
        StringBuilder builder = new StringBuilder(apiName).append('(');
        if (parameters != null) {
            for (int i = 0; i < parameters.length; i++) {
                if (i > 0) {
                    builder.append(", ");
                }
                AttributesPayload.Attribute parameter = parameters[i];
                // A null parameter shows as "null" and a null type drops its colon, so name "a"
                // with type "int" plus a null give "api(a:int, null)", and a null array gives
                // "api()".
                builder.append(parameter == null ? null : parameter.name);
                if (parameter != null && parameter.type != null) {
                    builder.append(':').append(parameter.type);
                }
            }
        }
        Log.v("ApiUsageTracker", builder.append(')').toString());
    }
}
