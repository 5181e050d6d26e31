package app.model3;

import org.threeten.bp.ZonedDateTime;

/**
 * The time until which water may still be added to a load (driver-app water rows).
 */
public final class PayloadTimeLimit {
    public final ZonedDateTime time;

    public PayloadTimeLimit(ZonedDateTime time) {
        this.time = time;
    }
}
