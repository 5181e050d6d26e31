package json;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * The formats in which the server's JSON writes times, one per type the app's Gson reads:
 * instants with their offset ("2026-12-15T08:00:00Z"), local date-times ("2026-12-15T08:00:00")
 * and dates ("2026-12-15").
 */
public final class TypeAdapters {
    public static final DateTimeFormatter timestampAdapter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    public static final DateTimeFormatter dateTimeUtilsAdapter = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
    public static final DateTimeFormatter localDateAdapter = DateTimeFormatter.ISO_LOCAL_DATE;

    private TypeAdapters() {
    }
}
