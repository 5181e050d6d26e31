/*
 * Suspend block that, when run, passes its captured order, page size and callback to
 * OrderDataSource.loadAfter and finishes with Unit. Its only parameter is the continuation. Both
 * invoke and create build a fresh instance with the same captured values, so run state is never
 * shared with the original.
 */
package app.orders;

import androidx.paging.PageKeyedDataSource;
import app.order.list.OrderListRow;
import app.orders.request.Order;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.eltara.k.customer.orders.OrderDataSource$loadAfter$1", f = "OrderDataSource.kt", l = {}, m = "invokeSuspend")
public final class LoadAfterCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final PageKeyedDataSource.LoadCallback<String, OrderListRow> $callback;
    public final Order loadParams;
    public final int pageSize;
    public final OrderDataSource this$0;

    @Override
    public Object invoke(Object obj) {
        // Runs a new copy at once instead of this instance, so repeated invocations never share
        // coroutine state.
        return new LoadAfterCoroutine(this.this$0, this.loadParams, this.pageSize, this.$callback, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the block was resumed with a failure, before any load starts.
        ResultKt.throwOnFailure(obj);
        // No suspension point follows, so the block completes in one step as soon as loadAfter
        // returns.
        this.this$0.loadAfter(this.loadParams, this.pageSize, this.$callback);
        return Unit.INSTANCE;
    }

    public LoadAfterCoroutine(OrderDataSource orderDataSource, Order order, int i, PageKeyedDataSource.LoadCallback<String, OrderListRow> callback, Continuation<? super LoadAfterCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = orderDataSource;
        this.loadParams = order;
        this.pageSize = i;
        this.$callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Used by coroutine builders; the copy gets the given continuation and the same captured
        // values.
        return (Continuation) new LoadAfterCoroutine(this.this$0, this.loadParams, this.pageSize, this.$callback, (Continuation) continuation);
    }
}
