package app.reports.categories;

import app.instabug.tasks.KeyedTask;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.TaskDebouncer;

import app.logging.Logger2;

import java.util.Objects;

import report.ReportManager;
import app.settings.PreferencesManager;

import network.Request;

/**
 * Requests report categories from the server and saves them to preferences.
 */
public class ReportCategoriesJob extends KeyedTask {

    public static ReportCategoriesJob instance;

    // The debouncer responsible to debounce the report categories requests
    public static final TaskDebouncer debouncer = new TaskDebouncer(3000L);

    /**
     * One shared manager sends every categories request.
     */
    public static final NetworkManager networkManager = new NetworkManager();

    /**
     * Requests report categories remotely. This is achieved by executing a request using a {@link NetworkManager}
     */
    public static void requestCategories() {
        Logger2.d("ReportCategoriesJob", "Getting enabled features for this application");

        Request.Builder builder = new Request.Builder();
        builder.endpoint = "/application_categories";
        builder.method = "GET";
        builder.cacheable = false; // disable caching request and its response
        Request request = new Request(builder);

        // The response goes to ReportCategoriesCallback rather than being returned here.
        networkManager.doRequest("CORE", 1, request, new ReportCategoriesCallback());
    }

    /**
     * Saves report categories string to preferences
     *
     * @param response The report categories string to be saved
     */
    public static void saveCategories(final String response) {
        // Throws NullPointerException when ReportManager has no instance, before anything is
        // stored.
        Objects.requireNonNull(ReportManager.getInstance());
        PreferencesManager prefs = PreferencesManager.getInstance();
        // When no prefs instance exists, the response is dropped without a log.
        if (prefs != null) {
            // Stored as the raw response string under a fixed key, replacing any earlier value.
            prefs.preferencesEditor.putString("ib_remote_report_categories", response);
            prefs.preferencesEditor.apply();
        }
    }
}
