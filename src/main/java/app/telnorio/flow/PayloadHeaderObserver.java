/*
 * Reacts to each combined header state from PayloadHeaderCombiner. On a SuccessResult it unpacks
 * the Triple into the selected TicketData and two lists. If that payload is active, it cancels the
 * presenter job's running children before asking the presenter to refresh the header columns. Any
 * other state, and any inactive payload, is ignored.
 */
package app.telnorio.flow;

import app.orderdetail.TicketData;
import app.payload2.TicketFiltersKt;
import app.ssd.CollectionUtilsKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import network.SuccessResult;
import network.ViewState;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.util.List;

@DebugMetadata(
        c = "com.eltara.k.customer.payloads.details.paper.ui.CustomerTelnoRioPresenter$observeForPayloadHeader$2",
        f = "CustomerTelnoRioPresenter.kt",
        l = {

        },
        m = "invokeSuspend"
)
public final class PayloadHeaderObserver extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TelnoRioPresenter presenter;

    public Object stateResult;

    public PayloadHeaderObserver(TelnoRioPresenter telnoRioPresenter, Continuation<? super PayloadHeaderObserver> continuation) {
        super(2, (Continuation) continuation);
        presenter = telnoRioPresenter;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each emission runs on a new instance that carries the presenter and that value; the work
        // completes synchronously and Unit is returned.
        final PayloadHeaderObserver presenter = new PayloadHeaderObserver(this.presenter, (Continuation<? super PayloadHeaderObserver>) p2);
        presenter.stateResult = (ViewState) p1;
        presenter.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        final ViewState stateResult = (ViewState) this.stateResult;
        if (stateResult instanceof SuccessResult) {
            // The positions follow the order the combiner builds them: first state's result,
            // second state's result, then the list.
            final Triple data = (Triple) ((SuccessResult) stateResult).result;
            final TicketData selectedPayload = (TicketData) data.getFirst();
            List orderItemPayloads = (List) data.getSecond();
            List payloadNotifications = (List) data.getThird();

            if (TicketFiltersKt.isActive(selectedPayload.payload)) {
                // This first stops a header refresh still running from an earlier emission, since
                // updatePayloadColumns launches its coroutines as children of that job, so only
                // the newest refresh proceeds.
                CollectionUtilsKt.cancelAllChildren(presenter.job, null, 1, null);
                TelnoRioPresenter.updatePayloadColumns(
                        this.presenter,
                        selectedPayload,
                        orderItemPayloads,
                        payloadNotifications
                );
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The emitted value is stored on the new instance so that invokeSuspend can read it when
        // resumed.
        final PayloadHeaderObserver observer = new PayloadHeaderObserver(presenter, (Continuation) continuation);
        observer.stateResult = value;
        return (Continuation<Unit>) (Continuation) observer;
    }
}
