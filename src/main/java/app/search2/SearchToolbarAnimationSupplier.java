/*
 * Kotlin Function0 whose each invoke builds a new PropertyAnimator over the toolbar's alpha
 * property.
 */
package app.search2;

import app.activity.PropertyAnimator;

import com.eltara.k.common.app.ui.AnimatedProperty;
import com.eltara.k.customer.orders.create.api.SearchToolbar;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SearchToolbarAnimationSupplier extends Lambda implements Function0 {
    public final SearchToolbar toolbar;

    public SearchToolbarAnimationSupplier(SearchToolbar toolbar) {
        super(0);
        this.toolbar = toolbar;
    }

    @Override
    public Object invoke() {
        // A fresh animator is made per call, so no animation state is shared between invocations;
        // the float arguments are passed through unchanged.
        return new PropertyAnimator(this.toolbar, AnimatedProperty.ALPHA, 0.5f, 6.0f, 0.0f);
    }
}
