package report;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which report types ("bug", "feedback", "ask a question") the reporting prompt offers.
 */
public class ReportManager {

    private static ReportManager instance;

    private final Map<String, Boolean> enabledTypes = new ConcurrentHashMap<>();

    public static synchronized ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    public void setEnabled(String reportType, boolean enabled) {
        enabledTypes.put(reportType, enabled);
    }

    /**
     * A type that was never set counts as enabled.
     */
    public boolean isEnabled(String reportType) {
        Boolean enabled = enabledTypes.get(reportType);
        return enabled == null || enabled;
    }
}
