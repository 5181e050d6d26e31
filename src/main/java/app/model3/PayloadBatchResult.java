/*
 * Holds one batched material line as ten immutable strings, so quantities, units, variation and
 * moisture are kept as received rather than parsed. Instances pass between Android components
 * through Parcel: writeToParcel writes the ten fields in declaration order, and CREATOR reads them
 * back in that same order through the ten-argument constructor. equals and hashCode both cover
 * every field with null-safe comparison, so two results with the same texts are interchangeable as
 * map keys or set members. toString renders all fields for logging.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.StringAppender;

import java.util.Objects;

public final class PayloadBatchResult implements Parcelable {
    public final String externalId;
    public final String material;
    /**
     * Each quantity sits next to a separate unit string; nothing here checks that a quantity and
     * its unit agree or that either is numeric.
     */
    public final String designQuantity;
    public final String designQuantityUom;
    public final String requiredQuantity;
    public final String requiredQuantityUom;
    public final String batchedQuantity;
    public final String batchedQuantityUom;
    public final String variation;
    public final String moisture;

    public PayloadBatchResult(String externalId, String material, String designQuantity, String designQuantityUom,
                              String requiredQuantity, String requiredQuantityUom, String batchedQuantity,
                              String batchedQuantityUom, String variation, String moisture) {
        this.externalId = externalId;
        this.material = material;
        this.designQuantity = designQuantity;
        this.designQuantityUom = designQuantityUom;
        this.requiredQuantity = requiredQuantity;
        this.requiredQuantityUom = requiredQuantityUom;
        this.batchedQuantity = batchedQuantity;
        this.batchedQuantityUom = batchedQuantityUom;
        this.variation = variation;
        this.moisture = moisture;
    }

    /**
     * Rebuilds an instance by reading ten strings; Java evaluates the constructor arguments left
     * to right, so the n-th read fills the n-th constructor parameter and must line up with the
     * n-th write in writeToParcel.
     */
    public static final Parcelable.Creator<PayloadBatchResult> CREATOR =
        new Parcelable.Creator<PayloadBatchResult>() {
        @Override
        public PayloadBatchResult createFromParcel(Parcel parcel) {
            return new PayloadBatchResult(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString());
        }
        @Override
        public PayloadBatchResult[] newArray(int size) {
            return new PayloadBatchResult[size];
        }
    };

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two results are equal only when all ten strings match, with two nulls counting as a match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PayloadBatchResult)) return false;
        PayloadBatchResult that = (PayloadBatchResult) other;
        if (!Objects.equals(externalId, that.externalId)) return false;
        if (!Objects.equals(material, that.material)) return false;
        if (!Objects.equals(designQuantity, that.designQuantity)) return false;
        if (!Objects.equals(designQuantityUom, that.designQuantityUom)) return false;
        if (!Objects.equals(requiredQuantity, that.requiredQuantity)) return false;
        if (!Objects.equals(requiredQuantityUom, that.requiredQuantityUom)) return false;
        if (!Objects.equals(batchedQuantity, that.batchedQuantity)) return false;
        if (!Objects.equals(batchedQuantityUom, that.batchedQuantityUom)) return false;
        if (!Objects.equals(variation, that.variation)) return false;
        if (!Objects.equals(moisture, that.moisture)) return false;
        return true;
    }

    /**
     * Folds the field hashes in declaration order with the multiplier 31, treating null as 0, so
     * objects equal under equals get the same hash.
     */
    @Override
    public int hashCode() {
        int result = externalId == null ? 0 : externalId.hashCode();
        result = 31 * result + (material == null ? 0 : material.hashCode());
        result = 31 * result + (designQuantity == null ? 0 : designQuantity.hashCode());
        result = 31 * result + (designQuantityUom == null ? 0 : designQuantityUom.hashCode());
        result = 31 * result + (requiredQuantity == null ? 0 : requiredQuantity.hashCode());
        result = 31 * result + (requiredQuantityUom == null ? 0 : requiredQuantityUom.hashCode());
        result = 31 * result + (batchedQuantity == null ? 0 : batchedQuantity.hashCode());
        result = 31 * result + (batchedQuantityUom == null ? 0 : batchedQuantityUom.hashCode());
        result = 31 * result + (variation == null ? 0 : variation.hashCode());
        result = 31 * result + (moisture == null ? 0 : moisture.hashCode());
        return result;
    }

    /**
     * Appends every field as name=value, then hands the builder, the moisture value and the
     * closing parenthesis to StringAppender.appendAndBuild to finish the text.
     */
    @Override
    public String toString() {
        return StringAppender.appendAndBuild(new StringBuilder().append("PayloadBatchResult(")
            .append("externalId=").append(externalId)
            .append(", ").append("material=").append(material)
            .append(", ").append("designQuantity=").append(designQuantity)
            .append(", ").append("designQuantityUom=").append(designQuantityUom)
            .append(", ").append("requiredQuantity=").append(requiredQuantity)
            .append(", ").append("requiredQuantityUom=").append(requiredQuantityUom)
            .append(", ").append("batchedQuantity=").append(batchedQuantity)
            .append(", ").append("batchedQuantityUom=").append(batchedQuantityUom)
            .append(", ").append("variation=").append(variation)
            .append(", ").append("moisture="), moisture, ')');
    }

    /**
     * Writes the fields in declaration order; adding, removing or reordering a field needs the
     * same change in CREATOR, or every later string is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(externalId);
        out.writeString(material);
        out.writeString(designQuantity);
        out.writeString(designQuantityUom);
        out.writeString(requiredQuantity);
        out.writeString(requiredQuantityUom);
        out.writeString(batchedQuantity);
        out.writeString(batchedQuantityUom);
        out.writeString(variation);
        out.writeString(moisture);
    }
}
