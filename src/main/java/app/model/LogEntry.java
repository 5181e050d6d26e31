/*
 * Log record of tag, message, millisecond timestamp and level that formats itself as one line of
 * text.
 */
package app.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class LogEntry {
    public String tag;
    public String message;
    public long timestamp;
    public String level;

    public LogEntry(String tag, String message, long timestamp, String level, DefaultConstructorMarker logsLevel) {
        this.tag = tag;
        this.message = message;
        this.timestamp = timestamp;
        this.level = level;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(); // UTC time, then log level, tag and message
        long dateTime = timestamp;
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
        // Only the time of day is printed, in UTC, so entries from different dates look alike; for
        // example, a timestamp of 3723004 ms prints 01:02:03.004.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateTime);
        sb.append(formatter.format(cal.getTime())).append(" ");
        sb.append(level).append("  ");
        sb.append(tag).append("  ");

        sb.append(message);
        // Each entry ends in a newline so that several entries can be joined into one log text.
        sb.append("\n");

        return sb.toString();
    }
}
