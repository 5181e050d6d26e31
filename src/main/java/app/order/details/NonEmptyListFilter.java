/*
 * A stateless one-argument Kotlin function object that answers whether a list has any elements;
 * the shared INSTANCE serves wherever a list predicate is expected.
 */
package app.order.details;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NonEmptyListFilter extends Lambda<Boolean> implements Function1<List<?>, Boolean> {
    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    public NonEmptyListFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(List<?> it) {
        // Passing null throws before the list is read.
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(!it.isEmpty());
    }
}
