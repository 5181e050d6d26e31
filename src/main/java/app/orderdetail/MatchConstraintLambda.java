/*
 * Constraint-set update block that looks up the recycler view's constraint by the view's id and
 * sets its height to ConstraintSet.WRAP_CONTENT (-2).
 */
package app.orderdetail;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MatchConstraintLambda extends Lambda<Unit> implements Function1<ConstraintSet, Unit> {
    public final RecyclerView recyclerView;

    public MatchConstraintLambda(RecyclerView recyclerView) {
        super(1);
        this.recyclerView = recyclerView;
    }

    @Override
    public Unit invoke(ConstraintSet constraintSet) {
        ConstraintSet updateConstraints = constraintSet;
        // The set arrives as the block's receiver; invoking the block with null throws before
        // anything is changed.
        Intrinsics.checkNotNullParameter(updateConstraints, "$this$updateConstraints");
        updateConstraints.getConstraint(this.recyclerView.getId()).layout.mHeight = -2;
        return Unit.INSTANCE;
    }
}
