package app.orders;

import collections.MutableCollectionUtils;
import collections.SetUtils;
import java.util.Set;

public final class SeenOrderIds {

    public Set<String> seenIds = SetUtils.EMPTY_SET;

    /**
     * Reassigns the field to a combined set. Being a Set, it keeps each id once.
     */
    public final void addIds(Set<String> set) {
        this.seenIds = MutableCollectionUtils.plus(this.seenIds, set);
    }
}
