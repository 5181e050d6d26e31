/*
 * Handles the HTTP reply to a user-attributes sync and passes the outcome on to a wrapped
 * callback. Every response under 400 records the sync time. Only a 200 response also stores the
 * If-Match header value, parses the body into a TTL and an attribute map, saves the TTL, and
 * delivers ReportConfig items of type 0 with no uuid.
 */
package app.attributes;

import android.content.SharedPreferences;

import app.model.ReportConfig;
import app.prefs.SharedPrefsKt;
import network.Request;

import com.instabug.library.model.b_2;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class AttributesSyncCallback implements Request.Callback {

    public final SyncDependencies dependencies;
    public final Request.Callback callback;

    public AttributesSyncCallback(SyncDependencies dependencies, Request.Callback callback) {
        this.dependencies = dependencies;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        RequestResponse requestResponse = (RequestResponse) response;
        // A null response or a code of 400 or more is ignored here, so the wrapped callback is not
        // called and the last-sync time is not changed.
        if (requestResponse != null && requestResponse.getResponseCode() < 400) {
            long currentTimeInMillis = TimeUtils.currentTimeMillis();
            // update last sync date
            dependencies.settings.putLong("key_user_attrs_last_sync", currentTimeInMillis);

            // Any code from 201 to 399 (for example 304) updates only the last-sync time and sends
            // nothing to the callback.
            if (requestResponse.getResponseCode() == 200) {
                String etagValue = (String) requestResponse.getHeaders().get("If-Match");
                SharedPreferences.Editor editor = SharedPrefsKt.openSharedPrefs(dependencies.settings.context, "instabug").edit();
                editor.putString("key_user_attrs_hash", etagValue);
                editor.apply();

                // A null body is parsed as an empty JSON object.
                String responseBody = requestResponse.getResponseBody() == null ? "{}" : (String) requestResponse.getResponseBody();
                b_2 settingsResponse;
                try {
                    settingsResponse = new b_2();
                    settingsResponse.b(responseBody);
                } catch (JSONException e) {
                    settingsResponse = null;
                    // When parsing fails, the callback gets onError, and the null check below
                    // stops onSuccess from also firing.
                    callback.onError(e);
                }

                if (settingsResponse != null) {
                    // The parsed TTL is treated as seconds, so a value of 3600 is stored as
                    // 3,600,000 ms.
                    long ttlInMillis = TimeUnit.SECONDS.toMillis(settingsResponse.q);
                    dependencies.settings.putLong("key_user_attrs_ttl", ttlInMillis);
                    // deliver result
                    Map<String, String> attributes = settingsResponse.r;
                    if (attributes != null) {
                        List<ReportConfig> configs = new ArrayList<>();
                        for (Map.Entry<String, String> entry : attributes.entrySet()) {
                            String title = entry.getKey();
                            String description = entry.getValue();
                            configs.add(new ReportConfig(title, description, null, false, 0, null));
                        }
                        callback.onSuccess(configs);
                    } else {
                        // A missing map still produces onSuccess, with an empty list, so the
                        // caller always hears back once the parse has worked.
                        callback.onSuccess(new ArrayList<ReportConfig>());
                    }
                }
            }
        }
    }

    @Override
    public void onError(Object response) {
        Throwable error = (Throwable) response;
        callback.onError(error);
    }
}
