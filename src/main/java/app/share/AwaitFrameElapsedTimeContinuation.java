/*
 * Saves the state of a suspended measureDelayNanos call on ShareQrCodePresenter: a label, a
 * measured elapsed time and the value the call resumes with. Resuming stores that value and calls
 * measureDelayNanos again with this object.
 */
package app.share;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.eltara.k.common.share.ShareQrCodePresenter", f = "ShareQrCodePresenter.kt", l = {97}, m = "awaitFrameElapsedTime")
public final class AwaitFrameElapsedTimeContinuation extends ContinuationImpl {
    public long elapsedTime;
    public int label;
    public final ShareQrCodePresenter presenter;
    public Object result;

    public AwaitFrameElapsedTimeContinuation(ShareQrCodePresenter shareQrCodePresenter, Continuation<? super AwaitFrameElapsedTimeContinuation> continuation) {
        super((Continuation) continuation);
        this.presenter = shareQrCodePresenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks this object as a resumption, so measureDelayNanos
        // continues from the saved step rather than starting anew.
        this.label |= Integer.MIN_VALUE;
        return this.presenter.measureDelayNanos(this);
    }
}
