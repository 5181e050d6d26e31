/*
 * Formats dates as upper-cased text in a weekday-first pattern that depends on whether the locale
 * provider reports a US locale. Both public variants go through formatUpper, so a null date always
 * gives an empty string and every result uses the same pattern choice.
 */
package app.datetime;

import app.locale.LocaleInfo;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public final class DateFormatter {
    public final LocaleInfo localeProvider;

    public DateFormatter(LocaleInfo localeProvider) {
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
        this.localeProvider = localeProvider;
    }

    public final String formatUpper(LocalDate localDate) {
        if (localDate == null) {
            return "";
        }
        String format = localDate.format(DatePatterns.patternFor(localeProvider));
        Intrinsics.checkNotNullExpressionValue(format, "date.format(UiDateTimeFo\u2026ormatter(localeProvider))");
        // toUpperCase uses the default locale, turning abbreviated names such as Mon or Mar into
        // MON and MAR.
        String upperCase = format.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
        return upperCase;
    }

    /**
     * The date part of a date-time, formatted as formatUpper does; null gives an empty string.
     */
    public final String format(LocalDate localDate) {
        return formatUpper(localDate);
    }

    public final String formatDate(LocalDateTime dateTime) {
        return formatUpper(dateTime == null ? null : dateTime.toLocalDate());
    }
}
