/*
 * Immutable state of a paged order list: three loading states for the initial, before and after
 * loads, plus the state of all known order ids, each wrapping a set of id strings. Changes are
 * made through copy, which null-checks every argument and returns a new instance. OrderIdsSelector
 * is one caller. equals, hashCode and toString cover all four fields in declaration order.
 */
package app.orders;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;
import network.ViewState;

public final class PaginationState {

    public final ViewState<Set<String>> initialLoading;
    public final ViewState<Set<String>> beforeLoading;
    public final ViewState<Set<String>> afterLoading;
    public final ViewState<Set<String>> allOrderIds;

    public PaginationState(ViewState<Set<String>> initialLoading, ViewState<Set<String>> beforeLoading, ViewState<Set<String>> afterLoading, ViewState<Set<String>> allOrderIds) {
        this.initialLoading = initialLoading;
        this.beforeLoading = beforeLoading;
        this.afterLoading = afterLoading;
        this.allOrderIds = allOrderIds;
    }

    // bits of mask mark the arguments that keep the current value
    public static PaginationState copy$default(PaginationState paginationState, ViewState initialLoading, ViewState beforeLoading, ViewState afterLoading, ViewState allOrderIds, int mask) {
        // Example: mask 6, bits 2 and 4, keeps beforeLoading and afterLoading from the current
        // state and takes initialLoading and allOrderIds from the arguments. A mask of 0 takes all
        // four arguments.
        return paginationState.copy((mask & 1) != 0 ? paginationState.initialLoading : initialLoading,
                (mask & 2) != 0 ? paginationState.beforeLoading : beforeLoading,
                (mask & 4) != 0 ? paginationState.afterLoading : afterLoading,
                (mask & 8) != 0 ? paginationState.allOrderIds : allOrderIds);
    }

    public final PaginationState copy(ViewState<Set<String>> initialLoading, ViewState<Set<String>> beforeLoading, ViewState<Set<String>> afterLoading, ViewState<Set<String>> allOrderIds) {
        // Null arguments throw here, so a state built through copy never holds a null field. The
        // constructor itself does no check.
        Intrinsics.checkNotNullParameter(initialLoading, "initialLoading");
        Intrinsics.checkNotNullParameter(beforeLoading, "beforeLoading");
        Intrinsics.checkNotNullParameter(afterLoading, "afterLoading");
        Intrinsics.checkNotNullParameter(allOrderIds, "allOrderIds");
        return new PaginationState(initialLoading, beforeLoading, afterLoading, allOrderIds);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaginationState)) {
            return false;
        }
        PaginationState paginationState2 = (PaginationState) obj;
        if (!Intrinsics.areEqual(this.initialLoading, paginationState2.initialLoading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.beforeLoading, paginationState2.beforeLoading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.afterLoading, paginationState2.afterLoading)) {
            return false;
        }
        return Intrinsics.areEqual(this.allOrderIds, paginationState2.allOrderIds);
    }

    @Override
    public int hashCode() {
        // Assumes all four fields are non-null, as copy guarantees. It folds as ((initial*31 +
        // before)*31 + after)*31 + all.
        return this.allOrderIds.hashCode() + ((this.afterLoading.hashCode() + ((this.beforeLoading.hashCode() + (this.initialLoading.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PaginationState(initialLoading=");
        builder.append(this.initialLoading);
        builder.append(", beforeLoading=");
        builder.append(this.beforeLoading);
        builder.append(", afterLoading=");
        builder.append(this.afterLoading);
        builder.append(", allOrderIds=");
        builder.append(this.allOrderIds);
        builder.append(')');
        return builder.toString();
    }
}
