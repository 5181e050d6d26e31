/*
 * Immutable value that pairs a required calendar configuration with an optional date range. It
 * also provides a mask-driven copy helper and value-based equality, hashing and text form. The
 * configuration is null-checked on construction; the range may be null.
 */
package app.calendar.presenter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import org.threeten.bp.LocalDate;

public final class AppCalendar {
    public final CalendarConfiguration calendarConfiguration;
    public final Pair<LocalDate, LocalDate> dateRange;

    public AppCalendar(CalendarConfiguration calendarConfiguration, Pair<LocalDate, LocalDate> pair) {
        Intrinsics.checkNotNullParameter(calendarConfiguration, "calendarConfiguration");
        this.calendarConfiguration = calendarConfiguration;
        this.dateRange = pair;
    }

    /**
     * Bit 1 of i keeps the source's configuration and bit 2 keeps its range; a clear bit uses the
     * passed argument instead. So i = 3 returns a copy equal to the source, and i = 2 replaces
     * only the configuration.
     */
    public static AppCalendar copy$default(AppCalendar appCalendar, CalendarConfiguration calendarConfiguration, Pair pair, int i) {
        if ((i & 1) != 0) {
            calendarConfiguration = appCalendar.calendarConfiguration;
        }
        if ((i & 2) != 0) {
            pair = appCalendar.dateRange;
        }
        Intrinsics.checkNotNullParameter(calendarConfiguration, "calendarConfiguration");
        return new AppCalendar(calendarConfiguration, pair);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppCalendar)) {
            return false;
        }
        AppCalendar appCalendar = (AppCalendar) obj;
        if (!Intrinsics.areEqual(this.calendarConfiguration, appCalendar.calendarConfiguration)) {
            return false;
        }
        return Intrinsics.areEqual(this.dateRange, appCalendar.dateRange);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A null range contributes 0, so a calendar without a range hashes to the configuration's
        // hash times 31.
        int hashCode = this.calendarConfiguration.hashCode() * 31;
        Pair<LocalDate, LocalDate> pair = this.dateRange;
        return hashCode + (pair == null ? 0 : pair.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AppCalendar(calendarConfiguration=" + this.calendarConfiguration + ", dateRange=" + this.dateRange + ')';
    }
}
