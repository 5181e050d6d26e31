/*
 * Immutable request body carrying an order's new status together with item changes and risk
 * assessment answers, any of which may be null. Equality, hashing and the text form cover all
 * three fields and treat null as an ordinary value.
 */
package app.order.api;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import dvir.RiskAssessmentQuestion;

public final class OrderUpdateApiObject {
    private final List<RiskAssessmentQuestion> risk_assessment_questions;
    private final List<OrderItemUpdateApiObject> order_items;
    private final String status;

    /**
     * Builds an update with every field null, so all three getters then return null.
     */
    public OrderUpdateApiObject() {
        this(null, null, null);
    }

    public final List<OrderItemUpdateApiObject> getOrderItems() {
        return this.order_items;
    }

    public final List<RiskAssessmentQuestion> getRiskAssessmentQuestions() {
        return this.risk_assessment_questions;
    }

    public final String getStatus() {
        return this.status;
    }

    public OrderUpdateApiObject(List<? extends RiskAssessmentQuestion> riskAssessmentQuestions, List<OrderItemUpdateApiObject> orderItems, String status) {
        // The wildcard list is stored by reference after an unchecked cast, so later changes made
        // through the caller's list are seen here.
        this.risk_assessment_questions = (List<RiskAssessmentQuestion>) riskAssessmentQuestions;
        this.order_items = orderItems;
        this.status = status;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderUpdateApiObject)) {
            return false;
        }
        OrderUpdateApiObject orderUpdateApiObject = (OrderUpdateApiObject) other;
        // Intrinsics.areEqual is a null-safe equals, so two objects whose matching fields are both
        // null compare equal.
        if (Intrinsics.areEqual(this.risk_assessment_questions, orderUpdateApiObject.risk_assessment_questions) && Intrinsics.areEqual(this.order_items, orderUpdateApiObject.order_items) && Intrinsics.areEqual(this.status, orderUpdateApiObject.status)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        List<RiskAssessmentQuestion> riskAssessmentQuestions = this.risk_assessment_questions;
        int i = 0;
        // Combines the fields as (questions*31 + items)*31 + status, with each null field counting
        // as 0; an object holding only a status hashes to that status string's hash.
        int hashCode = (((riskAssessmentQuestions == null ? 0 : riskAssessmentQuestions.hashCode()) * 31) + (this.order_items == null ? 0 : this.order_items.hashCode())) * 31;
        String status = this.status;
        if (status != null) {
            i = status.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OrderUpdateApiObject(risk_assessment_questions=");
        sb.append(this.risk_assessment_questions);
        sb.append(", order_items=");
        sb.append(this.order_items);
        sb.append(", status=");
        return sb.append(this.status).append(')').toString();
    }
}
