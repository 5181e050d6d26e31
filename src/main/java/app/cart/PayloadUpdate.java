/*
 * Immutable bundle of all that one update can carry: customer and driver comment lists, test
 * results, water additions, event times, a risk assessment, a missing-signature comment, a
 * has-signature flag and the signature itself. Gson maps each public final field to its
 * SerializedName key. Only the nine-argument constructor keeps its arguments. copy builds a new
 * instance from nine references, and copyDefault uses a bit mask to choose, field by field,
 * between the source's value and an argument or null. equals and hashCode walk the same nine
 * fields in declaration order.
 */
package app.cart;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadUpdate {
    @SerializedName("customer_comments")
    public final List<PayloadComment> customerComments;
    @SerializedName("driver_comments")
    public final List<PayloadComment> driverComments;
    @SerializedName("payload_test_result")
    public final PayloadTestResult payloadTestResult;
    @SerializedName("water_additions")
    public final List<WaterAdditionApiObject> waterAdditions;
    @SerializedName("payload_event")
    public final PayloadEvent payloadEvent;
    @SerializedName("risk_assessment")
    public final RiskAssessment riskAssessment;
    @SerializedName("e_signature_missing_comment")
    public final PayloadComment eSignatureMissingComment;
    /**
     * Boxed so that it can be null as well as true or false, and equals and hashCode treat null,
     * TRUE and FALSE as three distinct values.
     */
    @SerializedName("has_e_signature")
    public final Boolean hasESignature;
    @SerializedName("e_signature")
    public final PayloadESignature eSignature;

    public PayloadUpdate(List<PayloadComment> customerComments, List<PayloadComment> driverComments,
            PayloadTestResult payloadTestResult, List<WaterAdditionApiObject> waterAdditions,
            PayloadEvent payloadEvent, RiskAssessment riskAssessment, PayloadComment eSignatureMissingComment,
            Boolean hasESignature, PayloadESignature eSignature) {
        // Stores the references as given and does not copy the lists, so changes made through the
        // caller's list show up in this object.
        this.customerComments = customerComments;
        this.driverComments = driverComments;
        this.payloadTestResult = payloadTestResult;
        this.waterAdditions = waterAdditions;
        this.payloadEvent = payloadEvent;
        this.riskAssessment = riskAssessment;
        this.eSignatureMissingComment = eSignatureMissingComment;
        this.hasESignature = hasESignature;
        this.eSignature = eSignature;
    }

    // The arguments are not used; every field is set to null.
    public PayloadUpdate(List customerComments, List driverComments, PayloadTestResult payloadTestResult,
            List waterAdditions, PayloadEvent payloadEvent, RiskAssessment riskAssessment,
            PayloadComment eSignatureMissingComment, Boolean hasESignature, PayloadESignature eSignature,
            int defaultsMask) {
        this(null, null, null, null, null, null, null, null, null);
    }

    public PayloadUpdate() {
        // Mask 511 sets all nine bits, but the masked constructor ignores it and sets every field
        // to null in any case.
        this(null, null, null, null, null, null, null, null, null, 511);
    }

    // Only the comment lists can come from the arguments; other fields not kept from the source become null.
    public static PayloadUpdate copyDefault(PayloadUpdate source, List customerComments, List driverComments, PayloadTestResult payloadTestResult, List waterAdditions, PayloadEvent payloadEvent, RiskAssessment riskAssessment, PayloadComment eSignatureMissingComment, Boolean hasESignature, PayloadESignature eSignature, int mask) {
        // Bit order follows field order, from 1 for customerComments up to 256 for eSignature.
        // Mask 3 keeps the source's two comment lists and nulls the other seven fields. Mask 511
        // copies every reference from the source. Mask 0 takes both lists from the arguments and
        // leaves the rest null. A null source throws NullPointerException.
        return source.copy((mask & 1) != 0 ? source.customerComments : customerComments,
                (mask & 2) != 0 ? source.driverComments : driverComments,
                (mask & 4) != 0 ? source.payloadTestResult : null,
                (mask & 8) != 0 ? source.waterAdditions : null,
                (mask & 16) != 0 ? source.payloadEvent : null,
                (mask & 32) != 0 ? source.riskAssessment : null,
                (mask & 64) != 0 ? source.eSignatureMissingComment : null,
                (mask & 128) != 0 ? source.hasESignature : null,
                (mask & 256) != 0 ? source.eSignature : null);
    }

    /**
     * Returns a new object that holds exactly the nine references passed in and does not read the
     * receiver's fields, so every field to keep must be passed explicitly.
     */
    public final PayloadUpdate copy(List<PayloadComment> customerComments, List<PayloadComment> driverComments, PayloadTestResult payloadTestResult, List<WaterAdditionApiObject> waterAdditions, PayloadEvent payloadEvent, RiskAssessment riskAssessment, PayloadComment eSignatureMissingComment, Boolean hasESignature, PayloadESignature eSignature) {
        return new PayloadUpdate(customerComments, driverComments, payloadTestResult, waterAdditions, payloadEvent, riskAssessment, eSignatureMissingComment, hasESignature, eSignature);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PayloadUpdate)) {
            return false;
        }
        PayloadUpdate lhs = (PayloadUpdate)object;
        // The lists are compared through their own equals, so element order and each element's
        // equals decide the result.
        if (!Intrinsics.areEqual(this.customerComments, lhs.customerComments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.driverComments, lhs.driverComments)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.payloadTestResult, (Object)lhs.payloadTestResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.waterAdditions, lhs.waterAdditions)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.payloadEvent, (Object)lhs.payloadEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.riskAssessment, (Object)lhs.riskAssessment)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.eSignatureMissingComment, (Object)lhs.eSignatureMissingComment)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.hasESignature, (Object)lhs.hasESignature)) {
            return false;
        }
        return Intrinsics.areEqual((Object)this.eSignature, (Object)lhs.eSignature);
    }

    @Override
    public int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3;
        int hashCode4;
        int hashCode5;
        int hashCode6;
        int hashCode7;
        int hashCode8;
        int hashCode9;
        int n = 0;
        // Nine-field 31-fold that counts null as 0, so an all-null update hashes to 0. The nested
        // event, test result and risk assessment have setters, and changing them after this update
        // is placed in a hash-based collection changes its hash.
        if (this.customerComments == null) {
            hashCode = 0;
        } else {
            hashCode = this.customerComments.hashCode();
        }
        int n2 = hashCode * 31;
        if (this.driverComments == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = ((Object)this.driverComments).hashCode();
        }
        int n3 = (n2 + hashCode2) * 31;
        if (this.payloadTestResult == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = this.payloadTestResult.hashCode();
        }
        int n4 = (n3 + hashCode3) * 31;
        if (this.waterAdditions == null) {
            hashCode4 = 0;
        } else {
            hashCode4 = this.waterAdditions.hashCode();
        }
        int n5 = (n4 + hashCode4) * 31;
        if (this.payloadEvent == null) {
            hashCode5 = 0;
        } else {
            hashCode5 = this.payloadEvent.hashCode();
        }
        int n6 = (n5 + hashCode5) * 31;
        if (this.riskAssessment == null) {
            hashCode6 = 0;
        } else {
            hashCode6 = this.riskAssessment.hashCode();
        }
        int n7 = (n6 + hashCode6) * 31;
        if (this.eSignatureMissingComment == null) {
            hashCode7 = 0;
        } else {
            hashCode7 = this.eSignatureMissingComment.hashCode();
        }
        int n8 = (n7 + hashCode7) * 31;
        if (this.hasESignature == null) {
            hashCode8 = 0;
        } else {
            hashCode8 = ((Object)this.hasESignature).hashCode();
        }
        int n9 = (n8 + hashCode8) * 31;
        if (this.eSignature == null) {
            // n is still 0 at this point, so a null signature contributes 0 like the other null
            // fields.
            hashCode9 = n;
        } else {
            hashCode9 = this.eSignature.hashCode();
        }
        return n9 + hashCode9;
    }

    @Override
    public String toString() {
        // Nested objects are appended through their own toString, so the signature's full base64
        // image appears in this output as well.
        StringBuilder stringBuilder = new StringBuilder("PayloadUpdate(customerComments=");
        stringBuilder.append(this.customerComments).append(", driverComments=").append(this.driverComments).append(", payloadTestResult=");
        stringBuilder.append(this.payloadTestResult).append(", waterAdditions=").append(this.waterAdditions).append(", payloadEvent=");
        stringBuilder.append(this.payloadEvent).append(", riskAssessment=").append(this.riskAssessment).append(", eSignatureMissingComment=");
        stringBuilder.append(this.eSignatureMissingComment).append(", hasESignature=").append(this.hasESignature).append(", eSignature=");
        stringBuilder.append(this.eSignature).append(')');
        return stringBuilder.toString();
    }
}
