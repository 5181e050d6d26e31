/*
 * Resumes a suspended notification-action handler. When the coroutine machinery calls
 * invokeSuspend, the continuation stores the resumed value in result. It then re-enters
 * CustomerFirebaseMessagingService.handleNotificationActions on the stored service, passing itself
 * as the continuation, so the handler carries on from the state kept in result and label.
 */
package app.notifications;

import com.eltara.k.customer.notifications.CustomerFirebaseMessagingService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.eltara.k.customer.notifications.CustomerFirebaseMessagingService", f = "CustomerFirebaseMessagingService.kt", l = {333}, m = "checkForNestedAction")
public final class NestedActionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CustomerFirebaseMessagingService service;

    public NestedActionContinuation(CustomerFirebaseMessagingService customerFirebaseMessagingService, Continuation<? super NestedActionContinuation> continuation) {
        super((Continuation) continuation);
        this.service = customerFirebaseMessagingService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks this
        // call as a resumption, so the re-entered function uses this continuation rather than
        // starting afresh.
        this.label |= Integer.MIN_VALUE;
        return CustomerFirebaseMessagingService.handleNotificationActions(this.service, null, null, null, null, null, 0, null, this);
    }
}
