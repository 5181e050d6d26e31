/*
 * Predicate that is true for items whose position equals the target's. It is used to find or
 * replace the list item that occupies the same slot.
 */
package app.orderdetail;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SamePositionPredicate extends Lambda<Boolean> implements Function1<PositionedItem, Boolean> {
    public final PositionedItem target;

    public SamePositionPredicate(PositionedItem positionedItem) {
        super(1);
        this.target = positionedItem;
    }

    @Override
    public Boolean invoke(PositionedItem positionedItem) {
        PositionedItem it = positionedItem;
        // A null item throws rather than returning false.
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it.getPosition() == this.target.getPosition());
    }
}
