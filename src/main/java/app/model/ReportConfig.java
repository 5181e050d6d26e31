/*
 * Immutable record whose constructor stores title in key, description in value, path in uuid,
 * enabled in isAnonymous and priority in type.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ReportConfig {
    public final String key;
    public final String value;
    public final String uuid;
    public final boolean isAnonymous;
    public final int type;

    public ReportConfig(String title, String description, String path, boolean enabled, int priority, DefaultConstructorMarker type) {
        this.key = title;
        this.value = description;
        this.uuid = path;
        this.isAnonymous = enabled;
        this.type = priority;
    }
}
