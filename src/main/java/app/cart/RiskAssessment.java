/*
 * Mutable risk assessment holding a list of answers and the time it was last updated, which Gson
 * maps to answers and last_updated_at. The setters replace either value. equals and hashCode use
 * both fields, and the list comparison falls to the list's equals and so to each answer's equals.
 */
package app.cart;

import java.util.List;

import org.threeten.bp.ZonedDateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RiskAssessment {
    @SerializedName("answers")
    private List<RiskAssessmentAnswer> answers = null;
    @SerializedName("last_updated_at")
    private ZonedDateTime last_updated_at = null;

    public final List<RiskAssessmentAnswer> getAnswers() {
        return this.answers;
    }

    public final ZonedDateTime getLastUpdatedAt() {
        return this.last_updated_at;
    }

    /**
     * Stores the caller's list reference, so later changes to that list also change this object's
     * equality and hash.
     */
    public final void setAnswers(List<RiskAssessmentAnswer> list) {
        this.answers = list;
    }

    public final void setLastUpdatedAt(ZonedDateTime last_updated_at) {
        this.last_updated_at = last_updated_at;
    }

    // Both arguments are stored; the defaults mask is not read.
    public RiskAssessment(List answers, ZonedDateTime lastUpdatedAt, int defaultsMask) {
        this.answers = answers;
        this.last_updated_at = lastUpdatedAt;
    }

    public RiskAssessment() {
        // The mask 3 is never read; both arguments are null, so answers and last_updated_at stay null.
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof RiskAssessment)) return false;
        RiskAssessment lhs = (RiskAssessment)object;
        if (!Intrinsics.areEqual(this.answers, lhs.answers)) return false;
        if (!Intrinsics.areEqual(this.last_updated_at, lhs.last_updated_at)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The result is 31 times the list hash plus the time hash, counting null as 0. With both
        // fields null it is 0.
        int n = this.answers == null ? 0 : this.answers.hashCode();
        int n2 = 31 * n;
        ZonedDateTime timestamp = this.last_updated_at;
        int n3 = 0;
        if (timestamp != null) {
            n3 = this.last_updated_at.hashCode();
        }
        return n2 + n3;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("RiskAssessmentApiObject(answers=").append(this.answers).append(", ").append("last_updated_at=").append(this.last_updated_at).append(')');
        return stringBuilder.toString();
    }
}
