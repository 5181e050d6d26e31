/*
 * Starts a user-attributes sync request only when the cached data has outlived its TTL. The reply
 * is sent to an AttributesSyncCallback that wraps the given callback.
 */
package app.attributes;

import com.instabug.library.util.TimeUtils;
import network.Request;

public class AttributesSyncTask implements Runnable {

    public final SyncDependencies dependencies;
    public final Request requestManager;
    public final Request.Callback callback;

    public AttributesSyncTask(SyncDependencies dependencies,
                              Request requestManager,
                              Request.Callback callback) {
        this.dependencies = dependencies;
        this.requestManager = requestManager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The check is a strict comparison: with a last sync of 1000, a TTL of 500 and a current
        // time of 1600, 600 > 500 makes the data stale, while a current time of 1500 does not.
        boolean isStale = TimeUtils.currentTimeMillis() - dependencies.settings.getLong("key_user_attrs_last_sync")
                > dependencies.settings.getLong("key_user_attrs_ttl");
        // With no request object nothing is sent, even when the data is stale.
        if (isStale && requestManager != null) {
            dependencies.networkManager.doRequest("CORE", 1, requestManager, new AttributesSyncCallback(dependencies, callback));
        }
    }
}
