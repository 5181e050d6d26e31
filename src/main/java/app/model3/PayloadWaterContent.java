/*
 * Holds a water report as eight strings: design and actual water-cement ratios, plus design,
 * actual and to-add water amounts, each amount with its own unit string. It can be built directly
 * or copied from the app.cart WaterReport. It passes through Parcel, where writeToParcel and
 * CREATOR use the same declaration order for all eight strings. equals and hashCode compare every
 * field null-safely, and toString lists them all.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.cart.WaterReport;

import app.auth.StringAppender;

import java.util.Objects;

public final class PayloadWaterContent implements Parcelable {
    public final String waterCementRatioDesign;
    public final String waterCementRatioActual;
    /**
     * Amounts and units are kept as text; nothing here parses them or checks that an amount and
     * its unit belong together.
     */
    public final String designWater;
    public final String designWaterUom;
    public final String actualWater;
    public final String actualWaterUom;
    public final String waterToAdd;
    public final String waterToAddUom;

    public PayloadWaterContent(String waterCementRatioDesign, String waterCementRatioActual,
                               String designWater, String designWaterUom, String actualWater,
                               String actualWaterUom, String waterToAdd, String waterToAddUom) {
        this.waterCementRatioDesign = waterCementRatioDesign;
        this.waterCementRatioActual = waterCementRatioActual;
        this.designWater = designWater;
        this.designWaterUom = designWaterUom;
        this.actualWater = actualWater;
        this.actualWaterUom = actualWaterUom;
        this.waterToAdd = waterToAdd;
        this.waterToAddUom = waterToAddUom;
    }

    /**
     * Copies the eight report fields by position, and a null report throws NullPointerException.
     * The argument order must match the main constructor's parameter order, because all are
     * strings and a swap would still compile.
     */
    public PayloadWaterContent(WaterReport apiWaterReport) {
        this(apiWaterReport.water_cement_ratio_design, apiWaterReport.water_cement_ratio_actual,
                apiWaterReport.design_water, apiWaterReport.design_water_uom,
                apiWaterReport.actual_water, apiWaterReport.actual_water_uom,
                apiWaterReport.water_to_add, apiWaterReport.water_to_add_uom);
    }

    public static final Parcelable.Creator<PayloadWaterContent> CREATOR =
        new Parcelable.Creator<PayloadWaterContent>() {
        @Override
        public PayloadWaterContent createFromParcel(Parcel parcel) {
            // Reads eight strings in write order; since every field is a String, the compiler
            // cannot catch a mismatch in order, and the values would silently land in the wrong
            // fields.
            return new PayloadWaterContent(parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString());
        }
        @Override
        public PayloadWaterContent[] newArray(int size) {
            return new PayloadWaterContent[size];
        }
    };

    /**
     * Returns 0 since only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equal only when all eight strings match, with null matching null.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PayloadWaterContent)) return false;
        PayloadWaterContent that = (PayloadWaterContent) other;
        if (!Objects.equals(waterCementRatioDesign, that.waterCementRatioDesign)) return false;
        if (!Objects.equals(waterCementRatioActual, that.waterCementRatioActual)) return false;
        if (!Objects.equals(designWater, that.designWater)) return false;
        if (!Objects.equals(designWaterUom, that.designWaterUom)) return false;
        if (!Objects.equals(actualWater, that.actualWater)) return false;
        if (!Objects.equals(actualWaterUom, that.actualWaterUom)) return false;
        if (!Objects.equals(waterToAdd, that.waterToAdd)) return false;
        if (!Objects.equals(waterToAddUom, that.waterToAddUom)) return false;
        return true;
    }

    /**
     * Folds the eight field hashes with multiplier 31 in declaration order, null counting as 0,
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = waterCementRatioDesign == null ? 0 : waterCementRatioDesign.hashCode();
        result = 31 * result + (waterCementRatioActual == null ? 0 : waterCementRatioActual.hashCode());
        result = 31 * result + (designWater == null ? 0 : designWater.hashCode());
        result = 31 * result + (designWaterUom == null ? 0 : designWaterUom.hashCode());
        result = 31 * result + (actualWater == null ? 0 : actualWater.hashCode());
        result = 31 * result + (actualWaterUom == null ? 0 : actualWaterUom.hashCode());
        result = 31 * result + (waterToAdd == null ? 0 : waterToAdd.hashCode());
        result = 31 * result + (waterToAddUom == null ? 0 : waterToAddUom.hashCode());
        return result;
    }

    /**
     * Appends each field as name=value, then passes the builder, waterToAddUom and the closing
     * parenthesis to StringAppender.appendAndBuild to finish the text.
     */
    @Override
    public String toString() {
        return StringAppender.appendAndBuild(new StringBuilder().append("PayloadWaterContent(")
            .append("waterCementRatioDesign=").append(waterCementRatioDesign)
            .append(", ").append("waterCementRatioActual=").append(waterCementRatioActual)
            .append(", ").append("designWater=").append(designWater)
            .append(", ").append("designWaterUom=").append(designWaterUom)
            .append(", ").append("actualWater=").append(actualWater)
            .append(", ").append("actualWaterUom=").append(actualWaterUom)
            .append(", ").append("waterToAdd=").append(waterToAdd)
            .append(", ").append("waterToAddUom="), waterToAddUom, ')');
    }

    /**
     * Writes the strings in declaration order; any change here needs the matching change in
     * CREATOR.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(waterCementRatioDesign);
        out.writeString(waterCementRatioActual);
        out.writeString(designWater);
        out.writeString(designWaterUom);
        out.writeString(actualWater);
        out.writeString(actualWaterUom);
        out.writeString(waterToAdd);
        out.writeString(waterToAddUom);
    }
}
