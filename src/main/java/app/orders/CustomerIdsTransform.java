/*
 * Builds a function over PaginationState that puts the ids of the captured orders, as a set, into
 * two of the state's fields and carries the other fields over.
 */
package app.orders;

import app.orders.request.Order;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.SuccessResult;

import java.util.ArrayList;
import java.util.Set;

public final class CustomerIdsTransform extends Lambda<PaginationState> implements Function1<PaginationState, PaginationState> {
    public final Set<Order> $customerIds;

    public CustomerIdsTransform(Set<Order> set) {
        super(1);
        this.$customerIds = set;
    }

    @Override
    public final PaginationState invoke(PaginationState paginationState) {
        Intrinsics.checkNotNullParameter(paginationState, "it");
        Iterable<Order> iterable = this.$customerIds;
        // Presized to the set's size; collectionSizeOrDefault uses 10 only for iterables that are
        // not collections.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Order order : iterable) {
            arrayList.add(order.id);
        }
        // Duplicate ids collapse here, so two orders that share an id give one entry.
        Set set = CollectionsKt.toSet(arrayList);
        // Mask 6 marks the second and third copy arguments as defaults, so the nulls passed there
        // keep the state's current values; the same id set goes into the first and fourth fields.
        return PaginationState.copy$default(paginationState, new SuccessResult<>(set, null, 2), null, null, new SuccessResult<>(set, null, 2), 6);
    }
}
