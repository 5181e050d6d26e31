/*
 * Three time-quality values, which Gson reads and writes as tracking, external and
 * state_transition.
 */
package app.cart;
import com.google.gson.annotations.SerializedName;

public enum TimeQuality {
    @SerializedName("tracking")
    TRACKING,
    @SerializedName("external")
    EXTERNAL,
    @SerializedName("state_transition")
    STATE_TRANSITION;
}
