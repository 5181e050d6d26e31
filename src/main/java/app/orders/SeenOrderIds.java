/*
 * Accumulates the order ids seen so far, starting from an empty set. addIds replaces the set with
 * the union of the old and new ids.
 */
package app.orders;

import kotlin.collections.SetsKt;
import kotlin.collections.EmptySet;
import java.util.Set;

public final class SeenOrderIds {

    public Set<String> seenIds = EmptySet.INSTANCE;

    public final void addIds(Set<String> set) {
        this.seenIds = SetsKt.plus(this.seenIds, set);
    }
}
