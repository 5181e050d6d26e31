/*
 * Bound reference to OrderDataSource.fetchAfterOrders that can be called as a three-argument
 * function of a pair, a page size and a continuation.
 */
package app.orders;

import app.orders.request.Order;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import network.ViewState;

import java.util.Set;

public final class FetchAfterOrdersRef extends FunctionReferenceImpl implements Function3 {
    public FetchAfterOrdersRef(Object orderDataSource) {
        super(3, orderDataSource, OrderDataSource.class, "fetchAfterOrders",
                "fetchAfterOrders(Lkotlin/Pair;ILkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object pair, Object i, Object continuation) {
        // The size arrives boxed, so a null or non-Integer value throws here before anything is
        // forwarded.
        int intValue = ((Integer) i).intValue();
        // The receiver given to the constructor must be an OrderDataSource, or this cast fails.
        return ((OrderDataSource) this.receiver).fetchAfterOrders((Pair) pair, intValue, (Continuation) continuation);
    }
}
