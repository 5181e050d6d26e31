/*
 * Sends non-fatal reports as a single JSON POST, but only when syncing is enabled and the
 * configured interval has passed since the last recorded sync. The constructor shares one mapper
 * through the object registry. Sync maps the reports, builds the request and runs it on the
 * calling thread, routing any exception to the callback.
 */
package app.sync;

import app.instabug.tasks.CoreAccess;
import app.settings.PreferencesManager;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import core.CoreContext;

import app.logging.Logger2;

import java.lang.ref.WeakReference;
import java.util.List;

import callbacks.ErrorCallback;

import registry.ObjectRegistry;

import nonfatal.NonFatalReport;

import org.json.JSONArray;

import mapping.NonFatalMapper;
import mapping.NonFatalMapperImpl;

import network.Param;
import network.Request;

import config.SyncSettings;

final public class NonFatalsSyncManager implements NonFatalsSender {

    public final NonFatalMapper mapper;
    public final NetworkManager networkManager;

    public SyncSettings settings;

    public NonFatalsSyncManager(SyncSettings _settings) {
        NonFatalMapper registeredMapper;
        // Reuse the registered mapper, or register a new one under a weak reference
        synchronized (ObjectRegistry.class) {
            Object instance = ObjectRegistry.get("NonFatalMapper");
            if (instance == null) {
                instance = new NonFatalMapperImpl();
                ObjectRegistry.references.put("NonFatalMapper", new WeakReference<>(instance));
            }
            registeredMapper = (NonFatalMapper) instance;
        }
        mapper = registeredMapper;
        networkManager = new NetworkManager();

        settings = _settings;
    }

    @Override
    public void sync(List<NonFatalReport> reports, Request.Callback<RequestResponse, Throwable> callback) {
        // When syncing is disabled or the interval has not passed, nothing is sent and the
        // callback is never called.
        if (settings.enabled && isSyncIntervalPassed()) {
            Logger2.logMessage("NonFatalsSyncManagerImpl", "isSyncIntervalPassed syncing some exceptions");
            // Mapping or request failures go to the callback, which must also implement
            // ErrorCallback or the cast throws.
            try {
                JSONArray payload = mapper.toJson(reports);
                networkManager.doRequestOnSameThread(1, buildRequest(payload), callback);
            } catch (Exception e) {
                ((ErrorCallback) callback).onError(e);
            }
        }
    }

    public Request buildRequest(JSONArray payload) {
        Request.Builder builder = new Request.Builder();
        builder.url = "https://monitoring.instabug.com/api/sdk/v3/diagnostics";
        builder.method = "POST";
        builder.addParameter(new Param<>("non_fatals", payload));
        builder.retryOnFailure = false;
        builder.retriesEnabled = false;
        builder.responseTrackingDisabled = true;
        return new Request(builder);
    }

    private boolean isSyncIntervalPassed() {
        long toTime = System.currentTimeMillis();
        // The interval defaults to 1440 minutes (one day) and is read from preferences when a core
        // context exists.
        long cacheExpiryMins = 1440;
        if (CoreContext.get() != null) {
            cacheExpiryMins = CoreAccess.getCoreAccess()
                    .preferences.getInt("ib_diagnostics_sync_interval", (int) cacheExpiryMins);
        }

        PreferencesManager.getInstance();
        // Without core access, the last sync time is taken as now, so the difference is zero; that
        // passes only when the interval is zero or less.
        final long fromTime = CoreAccess.getCoreAccess() != null
                ? CoreAccess.getCoreAccess().preferences.getLong("ib_non_fatals_last_sync", 0L)
                : System.currentTimeMillis();
        final long diffInMils = toTime - fromTime;

        // Minutes are converted to milliseconds, so 1440 * 60 * 1000 = 86,400,000. A missing
        // last-sync value of 0 makes the difference the current epoch time, which passes.
        return diffInMils >= cacheExpiryMins * 60 * 1000;
    }
}
