/*
 * Three calculation modes, which Gson reads and writes as tracking, average and pre_calculated.
 */
package app.cart;
import com.google.gson.annotations.SerializedName;

public enum CalculationType {
    @SerializedName("tracking")
    TRACKING,
    @SerializedName("average")
    AVERAGE,
    @SerializedName("pre_calculated")
    PRE_CALCULATED
}
