/*
 * Sequence predicate for the overlay that keeps views whose tag equals the string IS_NEW_ORDER by
 * equals, so an untagged view or a tag of another type is dropped.
 */
package app.orders.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewOrderViewFilter extends Lambda implements Function1 {
    public static final NewOrderViewFilter INSTANCE = new NewOrderViewFilter();

    @Override
    public Object invoke(Object obj) {
        View view = (View)obj;
        Intrinsics.checkNotNullParameter(view, "it");
        return Boolean.valueOf(Intrinsics.areEqual(view.getTag(), "IS_NEW_ORDER"));
    }

    public NewOrderViewFilter() {
        super(1);
    }
}
