/*
 * One-argument predicate over views that returns true when the view's tag is not among the given
 * tags, compared by equality, so views whose tags are listed can be filtered out.
 */
package app.jobsite.view;

import android.view.View;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TagNotInListPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final java.util.List<java.lang.String> tags;

    public TagNotInListPredicate(java.util.List<java.lang.String> list) {
        super(1);
        this.tags = list;
    }

    @Override
    public Object invoke(Object o) {
        android.view.View view = (android.view.View) o;
        // A null view fails here, before its tag is read.
        Intrinsics.checkNotNullParameter(view, "it");
        return Boolean.valueOf(!CollectionsKt.contains(this.tags, view.getTag()));
    }
}
