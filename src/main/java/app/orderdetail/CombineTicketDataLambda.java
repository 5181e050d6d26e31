/*
 * Merges three view states into one view state for a combined flow. Each call to invoke gets the
 * three states and a continuation. It creates a fresh instance, stores the states in its three
 * fields and runs invokeSuspend at once, so no state is shared between calls and nothing suspends.
 * The result is a success wrapping a Triple of the three values in argument order, or an error
 * state that carries only the error of the failing input.
 */
package app.orderdetail;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import network.ErrorState;
import network.SuccessResult;
import network.ViewState;

@DebugMetadata(c = "com.eltara.k.common.payload.ticket.paper.FetchAndObserveTicketDataUseCase$combineSitePlantVehicleAndCollect$2", f = "FetchAndObserveTicketDataUseCase.kt", l = {}, m = "invokeSuspend")
public final class CombineTicketDataLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public Object L$0;
    public Object L$1;
    public Object L$2;

    public CombineTicketDataLambda(Continuation<? super CombineTicketDataLambda> continuation) {
        // Arity 4 covers the three states plus the continuation.
        super(4, (Continuation) continuation);
    }

    // The first failed state wins; otherwise the three values are combined into a triple.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure; invoke always passes Unit, so this passes.
        // The checks run first, second, third: if the second and third both failed, the second's
        // error is returned.
        ResultKt.throwOnFailure(obj);
        return (ViewState) this.L$0 instanceof ErrorState ? new ErrorState(((ErrorState) this.L$0).error, null, 2)
                : (ViewState) this.L$1 instanceof ErrorState ? new ErrorState(((ErrorState) this.L$1).error, null, 2)
                : (ViewState) this.L$2 instanceof ErrorState ? new ErrorState(((ErrorState) this.L$2).error, null, 2)
                : new SuccessResult(new Triple(((ViewState) this.L$0).getValue(), ((ViewState) this.L$1).getValue(), ((ViewState) this.L$2).getValue()), null, 2);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ViewState viewState = (ViewState) obj;
        ViewState viewState2 = (ViewState) obj2;
        ViewState viewState3 = (ViewState) obj3;
        CombineTicketDataLambda combineTicketDataLambda = new CombineTicketDataLambda((Continuation) obj4);
        combineTicketDataLambda.L$0 = viewState;
        combineTicketDataLambda.L$1 = viewState2;
        combineTicketDataLambda.L$2 = viewState3;
        return combineTicketDataLambda.invokeSuspend(Unit.INSTANCE);
    }
}
