/*
 * Coroutine body that hands each emitted payload to the presenter's renderComments. invoke builds
 * a fresh instance for every payload with the same presenter, stores the payload there and runs
 * invokeSuspend at once, so no payload is shared between emissions.
 */
package app.comments;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.model3.Payload;

/**
 * Renders each payload the comments model emits: the comment list of the selected ticket is
 * rebuilt by CommentsPresenter.renderComments (a null payload clears it).
 */
public final class PayloadRenderer extends SuspendLambda implements Function2<Payload, Continuation<? super Unit>, Object> {
    public Object payload;
    public final CommentsPresenter presenter;

    public PayloadRenderer(CommentsPresenter commentsPresenter, Continuation<?> continuation) {
        // The arity of 2 matches Function2's payload and continuation parameters.
        super(2, (Continuation) continuation);
        this.presenter = commentsPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PayloadRenderer payloadRenderer = new PayloadRenderer(this.presenter, continuation);
        payloadRenderer.payload = obj;
        return (Continuation) payloadRenderer;
    }

    @Override
    public final Object invoke(Payload payload, Continuation<? super Unit> continuation) {
        PayloadRenderer payloadRenderer = new PayloadRenderer(this.presenter, continuation);
        payloadRenderer.payload = payload;
        return payloadRenderer.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value, so nothing is rendered in that case.
        ResultKt.throwOnFailure(obj);
        this.presenter.renderComments((Payload) this.payload);
        return Unit.INSTANCE;
    }
}
