/*
 * Enumerates nine order states and maps each one to the Android resource ids used to show it: a
 * colour, a status icon and a label string. Each getter switches on the constant itself, so the
 * three mappings are independent. Adding a state means adding a case to all three, or that
 * getter's default branch throws NoWhenBranchMatchedException.
 */
package app.order.api;

import com.eltara.k.customer.R;
import kotlin.NoWhenBranchMatchedException;

public enum OrderStatus {
    REQUESTED,
    UNCONFIRMED,
    ON_HOLD,
    CONFIRMED,
    PAUSED,
    DELIVERING,
    COMPLETED,
    REQUEST_PROCESSED,
    CANCELLED;

    /**
     * Several states share a colour. UNCONFIRMED, ON_HOLD and PAUSED all return statusIconOnHold,
     * and CONFIRMED and DELIVERING both return statusIcons, while the other four each get their
     * own colour.
     */
    public final int getColorId() {
        int i;
        switch (this) {
            case UNCONFIRMED:
            case ON_HOLD:
            case PAUSED:
                i = R.color.statusIconOnHold;
                break;
            case CONFIRMED:
            case DELIVERING:
                i = R.color.statusIcons;
                break;
            case CANCELLED:
                i = R.color.statusIconCancelled;
                break;
            case COMPLETED:
                i = R.color.statusIconCompleted;
                break;
            case REQUESTED:
                i = R.color.statusIconRequested;
                break;
            case REQUEST_PROCESSED:
                i = R.color.statusIconProcessed;
                break;
            // Reached only by a constant that has no case above; the nine current constants are
            // all covered.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return i;
    }

    public final int getDrawableId() {
        // Starts from the cancelled icon, so the CANCELLED case below assigns nothing and just
        // breaks, returning this initial value; every other case overwrites it.
        int i = R.drawable.ic_status_icons_cancelled;
        switch (this) {
            case UNCONFIRMED:
                i = R.drawable.ic_status_icons_unconfirmed;
                break;
            case CONFIRMED:
                i = R.drawable.ic_status_icons_confirmed;
                break;
            case DELIVERING:
                i = R.drawable.ic_status_icons_delivering;
                break;
            case CANCELLED:
                break;
            case COMPLETED:
                i = R.drawable.ic_status_icons_completed;
                break;
            case ON_HOLD:
                i = R.drawable.ic_status_icons_on_hold;
                break;
            case PAUSED:
                i = R.drawable.ic_status_icons_paused;
                break;
            case REQUESTED:
                i = R.drawable.ic_status_icons_requested;
                break;
            case REQUEST_PROCESSED:
                i = R.drawable.ic_status_icons_processed;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return i;
    }

    public final int getResourceId() {
        // Follows the same pattern as the icon lookup: the cancelled label is the preset value,
        // and CANCELLED keeps it by breaking without assigning.
        int i = R.string.common_orderStateCanceled;
        switch (this) {
            case UNCONFIRMED:
                i = R.string.common_orderStateUnconfirmed;
                break;
            case CONFIRMED:
                i = R.string.common_orderStateConfirmed;
                break;
            case DELIVERING:
                i = R.string.common_orderStateDelivering;
                break;
            case CANCELLED:
                break;
            case COMPLETED:
                i = R.string.common_orderStateCompleted;
                break;
            case ON_HOLD:
                i = R.string.common_orderStateOnHold;
                break;
            case PAUSED:
                i = R.string.common_orderStatePaused;
                break;
            case REQUESTED:
                i = R.string.common_orderStateRequested;
                break;
            case REQUEST_PROCESSED:
                i = R.string.common_orderStateRequestProcessed;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return i;
    }
}
