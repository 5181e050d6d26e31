/*
 * Decides whether a vehicle's reported location counts as fresh when rendering tickets.
 */
package app.customer.tickets;

import app.vehicle2.Vehicle;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.Duration;
import org.threeten.bp.chrono.ChronoZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public final class TicketFreshness {
    // True unless a tracked vehicle's location is missing or older than 11 minutes.
    public static final boolean isRecent(Vehicle vehicle) {
        boolean recent = true;
        // A missing vehicle, or one that is not tracking, is treated as fresh.
        if (vehicle == null || !vehicle.isTracking) {
            return true;
        }
        ZonedDateTime timestamp = vehicle.locationUpdatedAt;
        // With an update at 10:00 the window ends at 10:11. A null timestamp leaves the window
        // null, which counts as stale.
        ChronoZonedDateTime withDelayWindow = timestamp != null ? timestamp.plus(Duration.of(11L, ChronoUnit.MINUTES)) : null;
        // isAfter is strict, so at exactly 10:11 the location already counts as stale.
        if (withDelayWindow == null || !withDelayWindow.isAfter(ZonedDateTime.now())) {
            recent = false;
        }
        return recent;
    }
}
