package app.ticket;

import adapters.ViewBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click on the risk assessment button: passes the row to the binder's bindViews. Nothing happens
 * when the binder is null, and Unit is returned either way.
 */
public final class RiskAssessmentClickAction extends Lambda implements Function0 {
    public final ViewBinder<TicketListRiskAssessmentItem> listener;
    public final TicketListRiskAssessmentItem item;

    public RiskAssessmentClickAction(ViewBinder<TicketListRiskAssessmentItem> viewBinder, TicketListRiskAssessmentItem item) {
        super(0);
        this.listener = viewBinder;
        this.item = item;
    }

    @Override
    public Object invoke() {
        ViewBinder<TicketListRiskAssessmentItem> viewBinder = this.listener;
        if (viewBinder != null) {
            viewBinder.bindViews(this.item);
        }
        return Unit.INSTANCE;
    }
}
