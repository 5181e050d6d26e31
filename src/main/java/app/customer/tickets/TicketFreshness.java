package app.customer.tickets;

import app.vehicle2.Vehicle2;
import xv.w_2;

public final class TicketFreshness {
    // True unless a tracked vehicle's location is missing or older than 11 minutes.
    public static final boolean isRecent(Vehicle2 vehicle) {
        boolean recent = true;
        // Null or untracked vehicles return true before any timestamp is read.
        if (vehicle == null || !vehicle.isTracking) {
            return true;
        }
        w_2 timestamp = vehicle.locationUpdatedAt;
        yv.f_2 withDelayWindow = timestamp != null ? timestamp.W(xv.g_2.g(11L, bw.b_2.MINUTES)) : null;
        // A missing location timestamp leaves the window null, and the vehicle counts as not
        // recent.
        if (withDelayWindow == null || !withDelayWindow.A(w_2.Q())) {
            recent = false;
        }
        return recent;
    }
}
