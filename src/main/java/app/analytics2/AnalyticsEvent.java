package app.analytics2;

/**
 * One SDK usage event: what (category) and which (action), e.g. user / logged_in.
 */
public final class AnalyticsEvent {
    public final String category;
    public final String action;
    public final long timestamp;

    public AnalyticsEvent(String category, String action) {
        this.category = category;
        this.action = action;
        this.timestamp = System.currentTimeMillis();
    }
}
