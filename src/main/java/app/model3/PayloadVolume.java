/*
 * Pairs a BigDecimal amount with a UnitOfMeasure and exposes both through the MeasuredValue
 * getters. Parceling writes the amount as a Serializable, then an int presence flag, then the
 * unit's constant name when a unit is set. CREATOR reverses this with UnitOfMeasure.valueOf.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.measure.MeasuredValue;

import measure.UnitOfMeasure;

import java.math.BigDecimal;
import java.util.Objects;

public final class PayloadVolume implements MeasuredValue, Parcelable {
    public final BigDecimal value;
    public final UnitOfMeasure unit;

    public PayloadVolume(BigDecimal value, UnitOfMeasure unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public BigDecimal getValue() {
        return value;
    }

    @Override
    public UnitOfMeasure getUnit() {
        return unit;
    }

    public static final Parcelable.Creator<PayloadVolume> CREATOR =
        new Parcelable.Creator<PayloadVolume>() {
        @Override
        public PayloadVolume createFromParcel(Parcel parcel) {
            // The flag is read before the name because arguments evaluate left to right; a name
            // with no matching constant makes valueOf throw IllegalArgumentException.
            return new PayloadVolume((BigDecimal) parcel.readSerializable(),
                    (UnitOfMeasure) (parcel.readInt() == 0 ? null
                            : UnitOfMeasure.valueOf(parcel.readString())));
        }
        @Override
        public PayloadVolume[] newArray(int size) {
            return new PayloadVolume[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Amounts compare with BigDecimal.equals, so 2.5 and 2.50 in the same unit are unequal; units
     * compare by identity.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PayloadVolume)) return false;
        PayloadVolume that = (PayloadVolume) other;
        if (!Objects.equals(value, that.value)) return false;
        if (unit != that.unit) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = value.hashCode();
        result = 31 * result + (unit == null ? 0 : unit.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("PayloadVolume(")
            .append("value=").append(value)
            .append(", ").append("unit=").append(unit)
            .append(")").toString();
    }

    /**
     * A null unit writes only 0; for example, 3 with a unit writes the serialized 3, then 1 and
     * the unit's name.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeSerializable(value);
        if (unit == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(unit.name());
        }
    }
}
