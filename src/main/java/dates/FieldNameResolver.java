package dates;

import java.util.Date;

/**
 * Converts dates to epoch milliseconds for storage and back. null maps to null both ways.
 */
public final class FieldNameResolver {

    public static Date toDate(Long millis) {
        return millis == null ? null : new Date(millis.longValue());
    }

    public static Long toMillis(Date date) {
        return date == null ? null : Long.valueOf(date.getTime());
    }

    private FieldNameResolver() {
    }
}
