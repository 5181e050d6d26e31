/*
 * Immutable holder for an e-signature record: an update timestamp, an image id, latitude and
 * longitude as strings, a base64 image string and a waiver flag. Gson maps each field to the JSON
 * key in its SerializedName annotation. Values come either from the six-argument constructor or
 * from Gson filling the fields after the no-argument constructor has left them null and false.
 * equals and hashCode read the same six fields, so objects that are equal also hash alike.
 */
package app.cart;

import org.threeten.bp.ZonedDateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadESignature {
    @SerializedName("updated_at")
    private final ZonedDateTime updatedAt;
    @SerializedName("image_id")
    private final String imageId;
    @SerializedName("latitude")
    private final String latitude;
    @SerializedName("longitude")
    private final String longitude;
    @SerializedName("base64_image")
    private final String base64Image;
    @SerializedName("worksite_waiver_accepted")
    private final boolean worksiteWaiverAccepted;

    /**
     * Leaves every reference null and the waiver flag false, so Gson has a constructor it can call
     * before it sets the final fields by reflection.
     */
    public PayloadESignature() {
        this.updatedAt = null;
        this.imageId = null;
        this.latitude = null;
        this.longitude = null;
        this.base64Image = null;
        this.worksiteWaiverAccepted = false;
    }

    public final String getBase64Image() {
        return this.base64Image;
    }

    public final String getImageId() {
        return this.imageId;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final ZonedDateTime getUpdatedAt() {
        return this.updatedAt;
    }

    public final boolean getWorksiteWaiverAccepted() {
        return this.worksiteWaiverAccepted;
    }

    /**
     * Stores each argument as given and checks nothing, so null or badly formed coordinate strings
     * are accepted.
     */
    public PayloadESignature(ZonedDateTime updatedAt, String imageId, String latitude, String longitude, String base64Image,
            boolean worksiteWaiverAccepted) {
        this.updatedAt = updatedAt;
        this.imageId = imageId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.base64Image = base64Image;
        this.worksiteWaiverAccepted = worksiteWaiverAccepted;
    }

    @Override
    public boolean equals(Object object) {
        // Returns true for the same reference before reading any field, and any object that is not
        // a PayloadESignature, including null, fails the instanceof test.
        if (this == object) return true;
        if (!(object instanceof PayloadESignature)) return false;
        PayloadESignature lhs = (PayloadESignature) object;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on this
        // object's field, so a null field does not throw.
        if (!Intrinsics.areEqual(this.updatedAt, lhs.updatedAt)) return false;
        if (!Intrinsics.areEqual((Object) this.imageId, (Object) lhs.imageId)) return false;
        if (!Intrinsics.areEqual((Object) this.latitude, (Object) lhs.latitude)) return false;
        if (!Intrinsics.areEqual((Object) this.longitude, (Object) lhs.longitude)) return false;
        if (!Intrinsics.areEqual((Object) this.base64Image, (Object) lhs.base64Image)) return false;
        if (this.worksiteWaiverAccepted != lhs.worksiteWaiverAccepted) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3;
        int n = 0;
        // Folds the fields in declaration order with multiplier 31, counting null as 0 and the
        // flag as 1 or 0. For example, an all-null signature with the waiver accepted hashes to 1,
        // and int overflow simply wraps.
        int hashCode4 = this.updatedAt == null ? 0 : this.updatedAt.hashCode();
        int n2 = hashCode4 * 31;
        if (this.imageId == null) {
            hashCode = 0;
        } else {
            hashCode = this.imageId.hashCode();
        }
        int n3 = (n2 + hashCode) * 31;
        if (this.latitude == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = this.latitude.hashCode();
        }
        int n4 = (n3 + hashCode2) * 31;
        if (this.longitude == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = this.longitude.hashCode();
        }
        int n5 = (n4 + hashCode3) * 31;
        if (this.base64Image != null) {
            n = this.base64Image.hashCode();
        }
        return (n5 + n) * 31 + (this.worksiteWaiverAccepted ? 1 : 0);
    }

    @Override
    public String toString() {
        // Appends the whole base64 image string, so the length of the output grows with the image
        // size.
        StringBuilder stringBuilder = new StringBuilder("PayloadESignatureApiObject(updatedAt=").append(this.updatedAt).append(", ").append("imageId=").append(this.imageId).append(", latitude=").append(this.latitude).append(", ");
        stringBuilder.append("longitude=").append(this.longitude).append(", base64Image=").append(this.base64Image).append(", ");
        stringBuilder.append("worksiteWaiverAccepted=").append(this.worksiteWaiverAccepted).append(')');
        return stringBuilder.toString();
    }
}
