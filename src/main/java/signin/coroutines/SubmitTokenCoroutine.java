/*
 * A suspendable block that submits the entered sign-in code. It keeps the presenter, dial code and
 * phone number and, when started, calls submitToken with them, returning the suspended marker
 * while that call waits. label is 0 before the call and 1 after it.
 */
package signin.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched when the code is submitted: validates it for the number and the dial code, and handles
 * the answer (see submitToken).
 */
public final class SubmitTokenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final SignInTokenPresenterImpl presenter;
    public final String countryCode;
    public final String phoneNumber;

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh copy bound to the given completion and runs it from label 0,
        // so several launches never share a label.
        return ((SubmitTokenCoroutine) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public SubmitTokenCoroutine(SignInTokenPresenterImpl presenter, String countryCode, String phoneNumber, Continuation<? super SubmitTokenCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubmitTokenCoroutine(presenter, countryCode, phoneNumber, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // label is set to 1 before the call, so a resume enters case 1 and only rethrows a
                // failure. When the validation yields no state, submitToken waits until cancelled,
                // so the block ends only through cancellation.
                this.label = 1;
                if (SubmitTokenCoroutineKt.submitToken(this.presenter, this.countryCode, this.phoneNumber, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Any other label means resume reached a block that was never started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
