/*
 * Helpers that decide whether a payload counts as active and that select one order item's active
 * payloads, largest cumulative quantity first.
 */
package app.payload2;

import app.model3.BatchStatus;
import app.model3.Payload;
import app.model3.PayloadVolume;
import app.ssd.CollectionUtilsKt;

import kotlin.collections.CollectionsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class TicketFiltersKt {
    /**
     * Six statuses count as active; all of them are non-null constants, so a payload whose status
     * is null is never active.
     */
    public static final List<BatchStatus> activeStatuses = CollectionUtilsKt.listOfAll(new BatchStatus[]{
            BatchStatus.TICKETED, BatchStatus.LOADING, BatchStatus.EN_ROUTE,
            BatchStatus.ON_SITE, BatchStatus.POURING, BatchStatus.DELIVERED});

    public static final boolean isActive(Payload payload2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload2, "<this>");
        return activeStatuses.contains(payload2.status);
    }

    /**
     * The key is compared null-safely, so a null key matches payloads whose orderItemId is null.
     */
    public static final List<Payload> filterActiveByKey(List<Payload> list, String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<this>");
        Collection byOrderItemId = new ArrayList();
        for (Object element : list) {
            Payload it = (Payload) element;
            if (kotlin.jvm.internal.Intrinsics.areEqual(it.orderItemId, key)) {
                byOrderItemId.add(element);
            }
        }
        // highest cumulative quantity first
        Iterable sorted = CollectionsKt.sortedWith(byOrderItemId, new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                // Comparing b's value against a's gives descending order, and compareValues ranks
                // null below any number, so payloads with no quantity go last. Example: 5, null, 8
                // sorts to 8, 5, null.
                PayloadVolume cumulativeQuantity = ((Payload) b).cumulativeQuantity;
                BigDecimal bigDecimalA = cumulativeQuantity == null ? null : cumulativeQuantity.value;
                PayloadVolume cumulativeQuantity2 = ((Payload) a).cumulativeQuantity;
                return kotlin.comparisons.ComparisonsKt.compareValues(bigDecimalA, cumulativeQuantity2 != null ? cumulativeQuantity2.value : null);
            }
        });
        // Filtering after the sort keeps the descending order, because the filter walks the sorted
        // list front to back.
        ArrayList activePayloads = new ArrayList();
        for (Object element : sorted) {
            if (isActive((Payload) element)) {
                activePayloads.add(element);
            }
        }
        return (List<Payload>) activePayloads;
    }
}
