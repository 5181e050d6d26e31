package manager;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;

/**
 * Holds the shake detector that opens the bug report, and refreshes the reporting state after a
 * setting changed.
 */
public class BugReportingManager {

    private static BugReportingManager instance;

    public final ShakingDetector shakingDetector = new ShakingDetector();

    public static synchronized BugReportingManager getInstance() {
        if (instance == null) {
            instance = new BugReportingManager();
        }
        return instance;
    }

    /**
     * Shaking invokes the report only while bug reporting is enabled.
     */
    public void refresh() {
        shakingDetector.enabled = InstabugCore.isFeatureEnabled(Feature.BUG_REPORTING);
        InstabugSDKLogger.d("BugReportingManager", "refresh: shaking " + (shakingDetector.enabled ? "on" : "off"));
    }

    /**
     * The acceleration above which a shake counts.
     */
    public static class ShakingDetector {
        public int threshold = 350;
        public boolean enabled = true;

        public void setShakingThreshold(int threshold) {
            this.threshold = threshold;
        }
    }
}
