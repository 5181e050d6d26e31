/*
 * Yields a one-argument predicate whose answer depends only on the two flags captured at
 * construction; the list it receives is null-checked but its contents are never read.
 */
package app.order.details;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AndPredicate extends Lambda implements Function1 {
    public final boolean $isApprovalFeatureEnabled;
    public final boolean $isPouringFeatureEnabled;

    public AndPredicate(boolean isApprovalFeatureEnabled, boolean isPouringFeatureEnabled) {
        super(1);
        this.$isApprovalFeatureEnabled = isApprovalFeatureEnabled;
        this.$isPouringFeatureEnabled = isPouringFeatureEnabled;
    }

    @Override
    public final Boolean invoke(Object it) {
        Intrinsics.checkNotNullParameter((List) it, "it");
        // True only when both flags are on; if either flag is false, every call returns false,
        // whatever list is passed.
        return Boolean.valueOf(this.$isApprovalFeatureEnabled && this.$isPouringFeatureEnabled);
    }
}
