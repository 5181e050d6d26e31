/*
 * Carries the suspended state of OrderRepository.placeNewOrder: label marks the resume point and
 * result holds the value it resumes with.
 */
package app.order;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.eltara.k.common.order.OrderRepository", f = "OrderRepository.kt", l = {363, 335}, m = "placeNewOrder")
public final class PlaceNewOrderContinuation extends ContinuationImpl {
    public final OrderRepository repository;
    public int label;
    public Object result;
    public Object savedOrder;

    public PlaceNewOrderContinuation(OrderRepository orderRepository, Continuation<? super PlaceNewOrderContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this as a resumption when placeNewOrder is
        // re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.placeNewOrder(null, this);
    }
}
