/*
 * Immutable two-string request body whose fields map to the JSON keys imei and model. It has no
 * getters, and within this class the fields are read only by equals, hashCode and toString.
 */
package api.dto;

import app.auth.StringAppender;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MobileCheckinRequestApiObject {
    @SerializedName("imei")
    private final String imei;
    @SerializedName("model")
    private final String model;

    public MobileCheckinRequestApiObject(String imei, String model) {
        this.imei = imei;
        this.model = model;
    }

    /**
     * Leaves both strings null, giving a no-argument form for reflective creation.
     */
    public MobileCheckinRequestApiObject() {
        imei = null;
        model = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MobileCheckinRequestApiObject)) {
            return false;
        }
        MobileCheckinRequestApiObject other = (MobileCheckinRequestApiObject) o;
        // Both fields compare with null-safe areEqual, so two all-null requests are equal.
        if (!Intrinsics.areEqual(imei, other.imei)) {
            return false;
        }
        if (!Intrinsics.areEqual(model, other.model)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String imei = this.imei;
        // Null-safe 31 fold: for imei null and model "a" the hash is 0 * 31 + 97 = 97.
        int result = (imei == null ? 0 : imei.hashCode()) * 31;
        String model = this.model;
        return result + (model != null ? model.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("MobileCheckinRequestApiObject(imei=")
                .append((Object) imei).append(", model=").append(model).append(')').toString();
    }
}
