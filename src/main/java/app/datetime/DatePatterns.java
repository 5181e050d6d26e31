/*
 * Holds shared static date and time formatters, built when the class loads; patternFor picks
 * DateFormatter's weekday-first date pattern from the locale provider.
 */
package app.datetime;

import app.locale.LocaleInfo;

import org.threeten.bp.format.DateTimeFormatter;

public class DatePatterns {

    public static DateTimeFormatter weekdayDayMonthPattern;
    public static DateTimeFormatter dayMonthWeekdayPattern;
    public static DateTimeFormatter monthDayPattern;
    public static DateTimeFormatter dayMonthPattern;
    public static DateTimeFormatter timePattern = DateTimeFormatter.ofPattern("HH:mm");
    public static DateTimeFormatter timePattern12h = DateTimeFormatter.ofPattern("h:mm a");

    static {
        initPatterns();

    }

    /**
     * Running it again replaces only the four date formatters; the two time formatters keep their
     * first values.
     */
    public static void initPatterns() {
        weekdayDayMonthPattern = DateTimeFormatter.ofPattern("EEE, MMM d");
        dayMonthWeekdayPattern = DateTimeFormatter.ofPattern("EEE, d MMM");
        monthDayPattern = DateTimeFormatter.ofPattern("MMMM d");
        dayMonthPattern = DateTimeFormatter.ofPattern("d MMMM");
    }

    public static DateTimeFormatter patternFor(LocaleInfo localeProvider) {
        // US gets EEE, MMM d; every other locale gets EEE, d MMM.
        return localeProvider.isUsLocale() ? weekdayDayMonthPattern : dayMonthWeekdayPattern;
    }
}
