/*
 * Merges two ViewStates and a list into one ViewState that carries a Triple for the header. invoke
 * copies the three inputs into fields on a fresh instance and runs invokeSuspend straight away,
 * which reads them back and picks the result without suspending. PayloadHeaderObserver unpacks the
 * Triple in the same order.
 */
package app.telnorio.flow;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;

import java.util.List;

@DebugMetadata(
        c = "com.eltara.k.customer.payloads.details.paper.ui.CustomerTelnoRioPresenter$observeForPayloadHeader$1",
        f = "CustomerTelnoRioPresenter.kt",
        l = {

        },
        m = "invokeSuspend"
)
public final class PayloadHeaderCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    // These are inputs staged by invoke for invokeSuspend; because they are instance fields, each
    // combination runs on its own new instance.
    public Object ticketResult;
    public Object notificationResult;
    public Object payloadList;

    public PayloadHeaderCombiner(Continuation<? super PayloadHeaderCombiner> continuation) {
        super(4, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        final PayloadHeaderCombiner combiner = new PayloadHeaderCombiner((Continuation) p4);
        combiner.ticketResult = (ViewState) p1;
        combiner.notificationResult = (ViewState) p2;
        combiner.payloadList = (List) p3;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final ViewState ticketResult = (ViewState) this.ticketResult;
        final ViewState notificationResult = (ViewState) this.notificationResult;
        final List payloads = (List) this.payloadList;
        // An error in the first state wins, then an error in the second; only when both are
        // SuccessResult is a Triple of both results and the list built, otherwise LoadingState.
        // For example, first Success and second Loading gives LoadingState, and first Loading and
        // second Error gives the second's error. The list is passed through unchecked.
        return ticketResult instanceof ErrorState ? new ErrorState(((ErrorState) ticketResult).error, null, 2) : (notificationResult instanceof ErrorState) ? new ErrorState(((ErrorState) notificationResult).error, null, 2) : (!(ticketResult instanceof SuccessResult) || !(notificationResult instanceof SuccessResult)) ? new LoadingState(null, null, 3) : new SuccessResult(new Triple(((SuccessResult) ticketResult).result, ((SuccessResult) notificationResult).result, payloads), null, 2);
    }
}
