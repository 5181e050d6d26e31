/*
 * Carries a captured signature: update time, image id, optional coordinates, a base64 image string
 * and whether the job-site waiver was accepted. Parceling writes the time as a Serializable, the
 * strings directly, each coordinate as an int presence flag followed by a float when present, and
 * the waiver as int 1 or 0. CREATOR reads them back in the same order. equals and hashCode cover
 * all six fields.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.threeten.bp.ZonedDateTime;

public final class PayloadSignature implements Parcelable {
    public final ZonedDateTime updatedAt;
    public final String imageId;
    /**
     * Boxed so that a missing coordinate can be null, which is why the parcel form needs a
     * presence flag for each one.
     */
    public final Float latitude;
    public final Float longitude;
    public final String eSignatureBase64Image;
    public final boolean jobSiteWaiverAccepted;

    public PayloadSignature(ZonedDateTime updatedAt, String imageId, Float latitude, Float longitude,
                            String eSignatureBase64Image, boolean jobSiteWaiverAccepted) {
        this.updatedAt = updatedAt;
        this.imageId = imageId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.eSignatureBase64Image = eSignatureBase64Image;
        this.jobSiteWaiverAccepted = jobSiteWaiverAccepted;
    }

    public static final Parcelable.Creator<PayloadSignature> CREATOR =
        new Parcelable.Creator<PayloadSignature>() {
        // The reads are constructor arguments evaluated left to right, so each coordinate's flag
        // is read just before its float; any non-zero final int becomes true.
        @Override
        public PayloadSignature createFromParcel(Parcel parcel) {
            return new PayloadSignature((ZonedDateTime) parcel.readSerializable(), parcel.readString(),
                    (Float) (parcel.readInt() == 0 ? null : parcel.readFloat()),
                    (Float) (parcel.readInt() == 0 ? null : parcel.readFloat()),
                    parcel.readString(), parcel.readInt() != 0);
        }
        @Override
        public PayloadSignature[] newArray(int size) {
            return new PayloadSignature[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PayloadSignature)) return false;
        PayloadSignature that = (PayloadSignature) other;
        if (!Objects.equals(updatedAt, that.updatedAt)) return false;
        if (!Objects.equals(imageId, that.imageId)) return false;
        // Float.equals compares bit patterns, so 0.0f and -0.0f differ while two NaN values are
        // equal.
        if (!Objects.equals(latitude, that.latitude)) return false;
        if (!Objects.equals(longitude, that.longitude)) return false;
        if (!Objects.equals(eSignatureBase64Image, that.eSignatureBase64Image)) return false;
        if (jobSiteWaiverAccepted != that.jobSiteWaiverAccepted) return false;
        return true;
    }

    /**
     * Combines the five object hashes with multiplier 31, null as 0, then adds 1 or 0 for the
     * waiver flag.
     */
    @Override
    public int hashCode() {
        int result = updatedAt == null ? 0 : updatedAt.hashCode();
        result = 31 * result + (imageId == null ? 0 : imageId.hashCode());
        result = 31 * result + (latitude == null ? 0 : latitude.hashCode());
        result = 31 * result + (longitude == null ? 0 : longitude.hashCode());
        result = 31 * result + (eSignatureBase64Image == null ? 0 : eSignatureBase64Image.hashCode());
        result = 31 * result + (jobSiteWaiverAccepted ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("PayloadSignature(")
            .append("updatedAt=").append(updatedAt)
            .append(", ").append("imageId=").append(imageId)
            .append(", ").append("latitude=").append(latitude)
            .append(", ").append("longitude=").append(longitude)
            .append(", ").append("eSignatureBase64Image=").append(eSignatureBase64Image)
            .append(", ").append("jobSiteWaiverAccepted=").append(jobSiteWaiverAccepted)
            .append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeSerializable(updatedAt);
        out.writeString(imageId);
        // Example: latitude 1.5 with no longitude writes 1, 1.5, then 0, and reading gives back
        // 1.5 and null.
        if (latitude == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeFloat(latitude);
        }
        if (longitude == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeFloat(longitude);
        }
        out.writeString(eSignatureBase64Image);
        // Stored as an int because CREATOR reads it back with readInt() != 0.
        out.writeInt(jobSiteWaiverAccepted ? 1 : 0);
    }
}
