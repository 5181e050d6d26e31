/*
 * Constraint-set update block that finds the recycler view's constraint by the view's id and sets
 * its height to the value given at construction.
 */
package app.orderdetail;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecyclerHeightConstraintLambda extends Lambda<Unit> implements Function1<ConstraintSet, Unit> {
    /**
     * Written unchanged into the layout height, so it may be a pixel size or a ConstraintSet
     * constant such as WRAP_CONTENT.
     */
    public final int height;
    public final RecyclerView recyclerView;

    public RecyclerHeightConstraintLambda(RecyclerView recyclerView, int i) {
        super(1);
        this.recyclerView = recyclerView;
        this.height = i;
    }

    @Override
    public Unit invoke(ConstraintSet constraintSet) {
        ConstraintSet updateConstraints = constraintSet;
        Intrinsics.checkNotNullParameter(updateConstraints, "$this$updateConstraints");
        updateConstraints.getConstraint(this.recyclerView.getId()).layout.mHeight = this.height;
        return Unit.INSTANCE;
    }
}
