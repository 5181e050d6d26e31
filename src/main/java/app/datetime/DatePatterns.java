package app.datetime;

import app.locale.LocaleInfo;

import zv.b_2;

public class DatePatterns {

    public static b_2 weekdayDayMonthPattern;
    public static b_2 dayMonthWeekdayPattern;
    public static b_2 monthDayPattern;
    public static b_2 dayMonthPattern;
    /**
     * Patterns are built once in the static initializer. initPatterns rebuilds the mutable fields
     * for every user.
     */
    public static b_2 timePattern = b_2.b("HH:mm");
    public static b_2 timePattern12h = b_2.b("h:mm a");

    static {
        initPatterns();

    }

    public static void initPatterns() {
        weekdayDayMonthPattern = b_2.b("EEE, MMM d");
        dayMonthWeekdayPattern = b_2.b("EEE, d MMM");
        monthDayPattern = b_2.b("MMMM d");
        dayMonthPattern = b_2.b("d MMMM");
    }

    public static b_2 patternFor(LocaleInfo localeProvider) {
        // US locales get the month before the day; others get the day first.
        return localeProvider.isUsLocale() ? weekdayDayMonthPattern : dayMonthWeekdayPattern;
    }
}
