/*
 * Resumption object for the suspending ReportRepository.fetchShareableLink. When resumed, it
 * stores the resumed value in result, sets the sign bit of label, and calls fetchShareableLink
 * again with itself as the continuation.
 */
package app.report2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.cart.ReportFormat;

@DebugMetadata(c = "com.eltara.k.common.report.ReportRepository", f = "ReportRepository.kt", l = {68}, m = "fetchShareableLink")
public final class FetchShareableLinkContinuation extends ContinuationImpl {
    public final ReportRepository repository;
    // Holds the value the coroutine was last resumed with.
    public Object result;
    public int label;

    public FetchShareableLinkContinuation(ReportRepository reportRepository, Continuation<? super FetchShareableLinkContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = reportRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit of label and leaves its lower bits as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchShareableLink(null, null, null, null, ReportFormat.PDF, this);
    }
}
