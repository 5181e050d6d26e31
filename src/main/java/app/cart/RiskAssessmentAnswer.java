/*
 * Mutable pair of a question id and a nullable Boolean answer, which Gson maps to question_id and
 * answer. A null answer is a third state beside true and false, and equals and hashCode keep it
 * distinct.
 */
package app.cart;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RiskAssessmentAnswer {
    @SerializedName("question_id")
    private String question_id = null;
    @SerializedName("answer")
    private Boolean answer = null;

    public final Boolean getAnswer() {
        return this.answer;
    }

    public final String getQuestionId() {
        return this.question_id;
    }

    /**
     * Changing either field changes this answer's hash, and also the hash of any RiskAssessment
     * list that holds it.
     */
    public final void setAnswer(Boolean answer) {
        this.answer = answer;
    }

    public final void setQuestionId(String questionId) {
        this.question_id = questionId;
    }

    // Both arguments are stored; the defaults mask is not read.
    public RiskAssessmentAnswer(String questionId, Boolean answer, int defaultsMask) {
        this.question_id = questionId;
        this.answer = answer;
    }

    /**
     * The mask 3 is never read; both arguments are null, so both fields stay null until the setters run.
     */
    public RiskAssessmentAnswer() {
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof RiskAssessmentAnswer)) return false;
        RiskAssessmentAnswer lhs = (RiskAssessmentAnswer)object;
        if (!Intrinsics.areEqual(this.question_id, lhs.question_id)) return false;
        if (!Intrinsics.areEqual(this.answer, lhs.answer)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        int n;
        // Boolean.TRUE hashes to 1231 and FALSE to 1237. So with a null question id, a true answer
        // gives 1231, a false one 1237 and a null answer 0.
        int n2 = this.question_id == null ? 0 : this.question_id.hashCode();
        int n3 = n2 * 31;
        if (this.answer != null) {
            hashCode = this.answer.hashCode();
        }
        n = n3 + hashCode;
        return n;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("RiskAssessmentAnswerApiObject(question_id=").append(this.question_id).append(", ").append("answer=").append(this.answer).append(')');
        return stringBuilder.toString();
    }
}
