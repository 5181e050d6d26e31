/*
 * Executor that hands each Runnable to a new coroutine launched in the owner's default scope, so
 * execute returns before the task runs. Mode 0 wraps the task in ExecuteOnMainCoroutine and any
 * other mode in RefreshOnMainCoroutine. Both run the task the same way, so mode only picks the
 * coroutine class. The owner's coroutineHelper is read again on every call.
 */
package app.orders;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.Executor;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class OrderCollectionExecutor implements Executor {

    public final int mode;
    public final OrderCollectionHelper owner;

    public OrderCollectionExecutor(OrderCollectionHelper orderCollectionHelper, int mode) {
        this.mode = mode;
        this.owner = orderCollectionHelper;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                OrderCollectionHelper orderCollectionHelper = this.owner;
                Intrinsics.checkNotNullParameter(orderCollectionHelper, "this$0");
                // No extra context is added, so the scope's own dispatcher and job govern the
                // task. With CoroutineStart.DEFAULT, a scope already cancelled drops the task
                // without running it.
                BuildersKt.launch(orderCollectionHelper.coroutineHelper.getDefaultScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExecuteOnMainCoroutine(runnable, null));
                return;
            default:
                OrderCollectionHelper orderCollectionHelper2 = this.owner;
                Intrinsics.checkNotNullParameter(orderCollectionHelper2, "this$0");
                // Same launch as mode 0, differing only in the wrapper class.
                BuildersKt.launch(orderCollectionHelper2.coroutineHelper.getDefaultScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshOnMainCoroutine(runnable, null));
                return;
        }
    }
}
