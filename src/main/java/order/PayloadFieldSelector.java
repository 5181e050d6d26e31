/*
 * Singleton one-argument Kotlin function that casts its argument to RiskAssessmentAnswer and
 * returns its questionId. A null argument makes checkNotNullParameter throw, and any other type
 * throws ClassCastException.
 */
package order;

import app.model3.RiskAssessmentAnswer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayloadFieldSelector extends Lambda implements Function1 {
    public static final PayloadFieldSelector INSTANCE = new PayloadFieldSelector();

    public PayloadFieldSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        RiskAssessmentAnswer it = (RiskAssessmentAnswer) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.questionId;
    }
}
