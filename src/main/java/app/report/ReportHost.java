package app.report;

/**
 * The report overview screen as its presenter sees it; ReportFragment is the only implementation
 * and the presenter casts back to it for its views.
 */
public interface ReportHost {
}
