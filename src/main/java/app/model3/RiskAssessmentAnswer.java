/*
 * Parcelable answer to one risk question: a possibly null question id and a possibly null Boolean
 * answer. The nullable Boolean travels as a presence flag plus a value, so null, true and false
 * all survive a parcel round trip. Equality and hashing cover both fields and treat two nulls as
 * equal.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class RiskAssessmentAnswer implements Parcelable {
    public static final Parcelable.Creator<RiskAssessmentAnswer> CREATOR;
    public final Boolean answer;
    public final String questionId;

    public RiskAssessmentAnswer(String str, Boolean bool) {
        this.questionId = str;
        this.answer = bool;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RiskAssessmentAnswer)) {
            return false;
        }
        RiskAssessmentAnswer riskAssessmentAnswer = (RiskAssessmentAnswer) obj;
        return Intrinsics.areEqual(this.questionId, riskAssessmentAnswer.questionId) && Intrinsics.areEqual(this.answer, riskAssessmentAnswer.answer);
    }

    @Override
    public int hashCode() {
        String str = this.questionId;
        // A null field adds 0: a null id with answer true gives 0 * 31 + Boolean.TRUE.hashCode(),
        // which is 1231.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.answer;
        return result + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RiskAssessmentAnswer(questionId=");
        builder.append(this.questionId);
        builder.append(", answer=");
        builder.append(this.answer);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // After the id string, null writes 0, true writes 1 then 1, and false writes 1 then 0;
        // value starts at 0 so the one final writeInt covers both the null flag and the boolean.
        out.writeString(this.questionId);
        Boolean bool = this.answer;
        int value = 0;
        if (bool == null) {
            value = 0;
        } else {
            out.writeInt(1);
            value = bool.booleanValue() ? 1 : 0;
        }
        out.writeInt(value);
    }

    static {
        final class RiskAssessmentAnswerCreator implements Parcelable.Creator {
            @Override // android.os.Parcelable.Creator
            public RiskAssessmentAnswer createFromParcel(Parcel parcel) {
                Boolean answer;
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The id is read first because writeToParcel wrote it first, and it may come back
                // null.
                String string = parcel.readString();
                // The first int is the presence flag; a second int is read only when that flag is
                // non-zero, and any non-zero second int means true.
                if (parcel.readInt() == 0) {
                    answer = null;
                } else {
                    answer = Boolean.valueOf(parcel.readInt() != 0);
                }
                return new RiskAssessmentAnswer(string, answer);
            }

            @Override // android.os.Parcelable.Creator
            public RiskAssessmentAnswer[] newArray(int size) {
                return new RiskAssessmentAnswer[size];
            }
        }
        CREATOR = new RiskAssessmentAnswerCreator();
    }
}
