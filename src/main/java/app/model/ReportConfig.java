package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * All fields are final, so a config never changes after construction; create a new one instead.
 */
public class ReportConfig {
    public final String title;
    public final String description;
    public final String path;
    public final boolean enabled;
    public final int priority;

    public ReportConfig(String title, String description, String path, boolean enabled, int priority, DefaultConstructorMarker type) {
        this.title = title;
        this.description = description;
        this.path = path;
        this.enabled = enabled;
        this.priority = priority;
    }
}
