/*
 * Parcelable pairing of a possibly null list of risk assessment answers with a possibly null
 * last-updated timestamp. hashCode and the parcel format handle a null in either field explicitly.
 * writeToParcel and CREATOR must stay in step: a presence flag, then the count and each answer in
 * list order, then the timestamp as a Serializable.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class RiskAssessment implements Parcelable {
    public static final Parcelable.Creator<RiskAssessment> CREATOR;
    public final List<RiskAssessmentAnswer> answers;
    public final ZonedDateTime lastUpdatedAt;

    public RiskAssessment(List<RiskAssessmentAnswer> list, ZonedDateTime timestamp) {
        this.answers = list;
        this.lastUpdatedAt = timestamp;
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
        if (!(obj instanceof RiskAssessment)) {
            return false;
        }
        RiskAssessment riskAssessment = (RiskAssessment) obj;
        return Intrinsics.areEqual(this.answers, riskAssessment.answers) && Intrinsics.areEqual(this.lastUpdatedAt, riskAssessment.lastUpdatedAt);
    }

    @Override
    public int hashCode() {
        List<RiskAssessmentAnswer> list = this.answers;
        // A null list or timestamp contributes 0, so an assessment with both fields null hashes to
        // 0.
        int result = (list == null ? 0 : list.hashCode()) * 31;
        ZonedDateTime timestamp = this.lastUpdatedAt;
        return result + (timestamp != null ? timestamp.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RiskAssessment(answers=");
        builder.append(this.answers);
        builder.append(", lastUpdatedAt=");
        builder.append(this.lastUpdatedAt);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<RiskAssessmentAnswer> list = this.answers;
        // The layout is 0 for a null list, otherwise 1 followed by the size and each answer's own
        // encoding; two answers write 1, 2, answer one, answer two. An empty list writes 1, 0, so
        // it comes back empty rather than null.
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            Iterator<RiskAssessmentAnswer> it = list.iterator();
            while (it.hasNext()) {
                it.next().writeToParcel(out, flags);
            }
        }
        // The timestamp is written last as a Serializable, null included, after all the answer
        // data.
        out.writeSerializable(this.lastUpdatedAt);
    }

    static {
        final class RiskAssessmentCreator implements Parcelable.Creator {
            @Override // android.os.Parcelable.Creator
            public RiskAssessment createFromParcel(Parcel parcel) {
                ArrayList arrayList;
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                if (parcel.readInt() == 0) {
                    arrayList = null;
                } else {
                    int size = parcel.readInt();
                    arrayList = new ArrayList(size);
                    int index = 0;
                    // Reads exactly the written count into a list presized to it, delegating each
                    // element to RiskAssessmentAnswer.CREATOR, so the answers' own field order
                    // must match their writer too.
                    while (index != size) {
                        arrayList.add(RiskAssessmentAnswer.CREATOR.createFromParcel(parcel));
                        index++;
                    }
                }
                // The cast assumes the serialized object is a ZonedDateTime or null.
                Object serializable = parcel.readSerializable();
                return new RiskAssessment(arrayList, (ZonedDateTime) serializable);
            }

            @Override // android.os.Parcelable.Creator
            public RiskAssessment[] newArray(int size) {
                return new RiskAssessment[size];
            }
        }
        CREATOR = new RiskAssessmentCreator();
    }
}
