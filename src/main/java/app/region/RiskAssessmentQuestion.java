/*
 * Carries one risk assessment question's id, translation key, default value and nullable active
 * flag, built from a dvir API question, from explicit values or from a Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in step: three strings, then a presence int and, only when
 * that int is non-zero, a 0 or 1 int for isActive.
 */
package app.region;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;

/**
 * Compacted RAQ object, created from its API object
 */
public final class RiskAssessmentQuestion implements Parcelable {
    public final String id;
    public final String translationKey;
    public final String defaultValue;
    /**
     * Null means the flag is absent, which the parcel records as a single 0 marker.
     */
    public final Boolean isActive;

    public static final Parcelable.Creator<RiskAssessmentQuestion> CREATOR = new Parcelable.Creator<RiskAssessmentQuestion>() {
        @Override public RiskAssessmentQuestion createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the strings are read in write order; the
            // first int is the presence marker and the second is read only when that marker is
            // non-zero, so 1 then 0 gives FALSE and a lone 0 gives null.
            return new RiskAssessmentQuestion(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
        }

        // Used by Parcel to build typed arrays; every slot starts null.
        @Override public RiskAssessmentQuestion[] newArray(int i) {
            return new RiskAssessmentQuestion[i];
        }
    };

    public RiskAssessmentQuestion(String id, String translationKey, String defaultValue, Boolean isActive) {
        this.id = id;
        this.translationKey = translationKey;
        this.defaultValue = defaultValue;
        this.isActive = isActive;
    }

    public RiskAssessmentQuestion(dvir.RiskAssessmentQuestion apiObject) {
        // Copies the API fields as they are, so a question built here may be inactive; Region does
        // the filtering.
        this(apiObject.id, apiObject.translation_key, apiObject.default_value, apiObject.is_active);
    }

    @Override
    public int describeContents() {
        // Nothing special, such as a file descriptor, is written, so no content flags are
        // reported.
        return 0;
    }

    /**
     * Compares all four fields with the null-safe Intrinsics.areEqual.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof RiskAssessmentQuestion))
            return false;
        if (!Intrinsics.areEqual(id, ((RiskAssessmentQuestion) (obj)).id))
            return false;
        if (!Intrinsics.areEqual(translationKey, ((RiskAssessmentQuestion) (obj)).translationKey))
            return false;
        if (!Intrinsics.areEqual(defaultValue, ((RiskAssessmentQuestion) (obj)).defaultValue))
            return false;
        if (!Intrinsics.areEqual(isActive, ((RiskAssessmentQuestion) (obj)).isActive))
            return false;

        return true;
    }

    public int hashCode() {
        // Uses the same multiply-by-31 recurrence over all four fields as equals, with null
        // counting as 0.
        int hash = id == null ? 0 : id.hashCode();
        hash *= 31;
        int newHash = translationKey == null ? 0 : translationKey.hashCode();
        hash += newHash;
        hash *= 31;
        newHash = defaultValue == null ? 0 : defaultValue.hashCode();
        hash += newHash;
        hash *= 31;
        newHash = isActive != null ? isActive.hashCode() : 0;
        hash += newHash;

        return hash;
    }

    public String toString() {
        return (new StringBuilder("RiskAssessmentQuestion(id=")).append(id).append(", translationKey=").append(translationKey).append(", defaultValue=").append(defaultValue).append(", isActive=").append(isActive).append(')').toString();
    }

    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.translationKey);
        out.writeString(this.defaultValue);
        Boolean bool = this.isActive;
        if (bool == null) {
            // The flags parameter is reused to hold the value written; the caller's value is never
            // read.
            flags = 0;
            out.writeInt(flags);
        }
        else {
            // The marker 1 comes before the value so createFromParcel knows to read a second int;
            // TRUE writes 1 then 1, and FALSE writes 1 then 0.
            out.writeInt(1);
            flags = bool.booleanValue() ? 1 : 0;
            out.writeInt(flags);
        }
    }
}
