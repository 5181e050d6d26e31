/*
 * Holds test results: slump and other notes as text, air as a BigDecimal, and whether cylinders
 * were collected. The no-argument constructor gives nulls and false. Parceling writes slump, air
 * as a Serializable, the other text, and the flag as int 1 or 0, and CREATOR reads the same four
 * items back in that order.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

public final class PayloadTestResult implements Parcelable {
    public final String testSlump;
    /**
     * BigDecimal.equals also compares scale, so an air value of 5.0 is not equal to 5.00, and two
     * results holding them differ under equals.
     */
    public final BigDecimal testAir;
    public final String testOther;
    public final boolean testCylindersCollected;

    public PayloadTestResult(String testSlump, BigDecimal testAir, String testOther,
                             boolean testCylindersCollected) {
        this.testSlump = testSlump;
        this.testAir = testAir;
        this.testOther = testOther;
        this.testCylindersCollected = testCylindersCollected;
    }

    public PayloadTestResult() {
        this(null, null, null, false);
    }

    public static final Parcelable.Creator<PayloadTestResult> CREATOR =
        new Parcelable.Creator<PayloadTestResult>() {
        @Override
        public PayloadTestResult createFromParcel(Parcel parcel) {
            // A null air value survives the round trip because writeSerializable and
            // readSerializable carry null.
            return new PayloadTestResult(parcel.readString(), (BigDecimal) parcel.readSerializable(),
                    parcel.readString(), parcel.readInt() != 0);
        }
        @Override
        public PayloadTestResult[] newArray(int size) {
            return new PayloadTestResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PayloadTestResult)) return false;
        PayloadTestResult that = (PayloadTestResult) other;
        if (!Objects.equals(testSlump, that.testSlump)) return false;
        if (!Objects.equals(testAir, that.testAir)) return false;
        if (!Objects.equals(testOther, that.testOther)) return false;
        if (testCylindersCollected != that.testCylindersCollected) return false;
        return true;
    }

    /**
     * Mixes the three object hashes with multiplier 31, null as 0, then adds 1 or 0 for the
     * cylinder flag.
     */
    @Override
    public int hashCode() {
        int result = testSlump == null ? 0 : testSlump.hashCode();
        result = 31 * result + (testAir == null ? 0 : testAir.hashCode());
        result = 31 * result + (testOther == null ? 0 : testOther.hashCode());
        result = 31 * result + (testCylindersCollected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("PayloadTestResult(")
            .append("testSlump=").append(testSlump)
            .append(", ").append("testAir=").append(testAir)
            .append(", ").append("testOther=").append(testOther)
            .append(", ").append("testCylindersCollected=").append(testCylindersCollected)
            .append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(testSlump);
        out.writeSerializable(testAir);
        out.writeString(testOther);
        // CREATOR reads any non-zero int back as true.
        out.writeInt(testCylindersCollected ? 1 : 0);
    }
}
