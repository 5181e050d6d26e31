/*
 * Holds the user, order and payload repositories and a shared list of batch statuses.
 * hasPendingItems reports whether a RiskAssessment has at least one answer that is explicitly
 * false. The preferences store is checked for null on construction but is not stored, so later
 * calls cannot depend on it.
 */
package order;

import app.model3.BatchStatus;
import app.model3.RiskAssessment;
import app.model3.RiskAssessmentAnswer;
import app.order.OrderRepository;
import app.payload2.PayloadRepository;
import app.preferences.PreferencesStore;
import app.ssd.CollectionUtilsKt;
import app.user.UserRepository;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OrderEligibilityChecker {

    public final UserRepository userRepository;
    public final OrderRepository orderRepository;
    public final PayloadRepository payloadRepository;
    public static final List<BatchStatus> ACTIVE_STATUSES = CollectionUtilsKt.listOfAll(new BatchStatus[]{BatchStatus.ON_SITE, BatchStatus.POURING, BatchStatus.DELIVERED});

    public OrderEligibilityChecker(@NotNull UserRepository userRepository, @NotNull OrderRepository orderRepository, @NotNull PayloadRepository payloadRepository, @NotNull PreferencesStore preferencesManager) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
        Intrinsics.checkNotNullParameter(payloadRepository, "payloadRepository");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
        this.payloadRepository = payloadRepository;
    }

    /**
     * A null assessment, a null answer list or an empty answer list all give false, so an
     * assessment with nothing answered is not counted as pending.
     */
    public final boolean hasPendingItems(RiskAssessment riskAssessment) {
        boolean hasPending = false;
        if (riskAssessment != null) {
            List<RiskAssessmentAnswer> answers = riskAssessment.answers;
            if (answers != null && !answers.isEmpty()) {
                Iterator<RiskAssessmentAnswer> iterator = answers.iterator();
                while (iterator.hasNext()) {
                    // Only Boolean.FALSE counts: a null answer is skipped like TRUE, and the loop
                    // stops at the first false answer it finds.
                    if (Intrinsics.areEqual(iterator.next().answer, Boolean.FALSE)) {
                        hasPending = true;
                        break;
                    }
                }
            }
        }
        return hasPending;
    }
}
