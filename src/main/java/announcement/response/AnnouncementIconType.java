/*
 * Maps each announcement icon kind to an Android drawable resource id. CUSTOM carries null, so
 * getDrawableResId callers must handle a missing drawable.
 */
package announcement.response;

import com.eltara.k.customer.R;

public enum AnnouncementIconType {
    CONFIRMED(Integer.valueOf(R.drawable.ic_status_icons_confirmed)),
    MESSAGE(Integer.valueOf(R.drawable.ic_message)),
    SPEED(Integer.valueOf(R.drawable.ic_fast)),
    LOUDSPEAKER(Integer.valueOf(R.drawable.ic_broadcast)),
    CUSTOM(null);
    
    private final Integer drawableResId;

    AnnouncementIconType(Integer num) {
        this.drawableResId = num;
    }

    public final Integer getDrawableResId() {
        return this.drawableResId;
    }
}
