/*
 * Computes day boundaries as local date-times and formats date-times as ISO local strings. today
 * is read from a system clock in the zone the injected provider supplies on each call.
 */
package app.datetime;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import org.threeten.bp.format.DateTimeFormatter;
import javax.inject.Provider;

public final class ZonedDayBounds {
    public final Provider<ZoneId> zoneId;

    public ZonedDayBounds(Provider<ZoneId> zoneId) {
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        this.zoneId = zoneId;
    }

    public final LocalDateTime startOfNextDay(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "dateTime");
        // Goes to the following midnight and steps back one second, giving 23:59:59 on the given
        // date itself.
        LocalDateTime nextDay = localDate.plusDays(1L).atStartOfDay();
        return nextDay.minusSeconds(1L);
    }

    public final LocalDateTime toLocalDateTime(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "dateTime");
        return localDate.atStartOfDay();
    }

    public final LocalDateTime todayEnd() {
        LocalDateTime today = today();
        // Today's midnight minus one second, which is 23:59:59 on the previous day.
        return today.minusSeconds(1L);
    }

    public final String formatIsoLocal(LocalDateTime localDateTime) {
        String formatted = localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        Intrinsics.checkNotNullExpressionValue(formatted, "localDateTime.format(Dat\u2026tter.ISO_LOCAL_DATE_TIME)");
        return formatted;
    }

    public final LocalDateTime today() {
        ZoneId zone = this.zoneId.get();
        LocalDate localDate = LocalDate.MIN;
        // A null zone from the provider throws NullPointerException with the message zone.
        java.util.Objects.requireNonNull(zone, "zone");
        return LocalDate.now(Clock.system(zone)).atStartOfDay();
    }
}
