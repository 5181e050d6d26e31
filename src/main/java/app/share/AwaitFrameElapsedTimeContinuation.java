package app.share;

import gu.Continuation;

import iu.ContinuationImpl;
import iu.DebugMetadata;

@DebugMetadata(c = "com.eltara.k.common.share.ShareQrCodePresenter", f = "ShareQrCodePresenter.kt", l = {97}, m = "awaitFrameElapsedTime")
public final class AwaitFrameElapsedTimeContinuation extends ContinuationImpl {
    public long elapsedTime;
    public int label;
    public final ShareQrCodePresenter presenter;
    public Object result;

    public AwaitFrameElapsedTimeContinuation(ShareQrCodePresenter shareQrCodePresenter, Continuation<? super AwaitFrameElapsedTimeContinuation> continuation) {
        super(continuation);
        this.presenter = shareQrCodePresenter;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // The sign bit marks this call as a resume, so measureDelayNanos continues from label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the suspending function with this object, which carries elapsedTime across the
        // suspension.
        return ShareQrCodePresenter.measureDelayNanos(this.presenter, this);
    }
}
