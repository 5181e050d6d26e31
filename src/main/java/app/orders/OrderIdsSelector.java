/*
 * Function that maps a PaginationState to a new one built from a fixed set of orders. It collects
 * the order ids into a set. It returns a copy in which initialLoading and allOrderIds hold that
 * set as a success, and the before and after slots hold a success with a null value.
 */
package app.orders;

import app.orders.request.Order;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.internal.Lambda;
import network.SuccessResult;

public final class OrderIdsSelector extends Lambda implements Function1 {

    public final Set<Order> orders;

    public OrderIdsSelector(Set<Order> set) {
        super(1);
        this.orders = set;
    }

    @Override
    public Object invoke(Object obj) {
        PaginationState paginationState = (PaginationState) obj;
        Intrinsics.checkNotNullParameter(paginationState, "it");
        Iterable<Order> iterable = this.orders;
        // Presizes the list to the set's size, or 10 if the size is unknown.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Order order : iterable) {
            arrayList.add(order.id);
        }
        // Two orders with the same id collapse into one entry here.
        Set set = CollectionsKt.toSet(arrayList);
        // The input state is only null-checked, and none of its fields carry over into the result.
        return paginationState.copy(new SuccessResult<>(set, null, 2), new SuccessResult<>(null, null, 2),
                new SuccessResult<>(null, null, 2), new SuccessResult<>(set, null, 2));
    }
}
