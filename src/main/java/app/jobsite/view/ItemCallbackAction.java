/*
 * Wraps a deferred "show this chip" call as a no-argument Kotlin function: invoking it passes the
 * stored chip to the filter view's showChip and returns Unit.
 */
package app.jobsite.view;

import filter.FilterView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemCallbackAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final filter.FilterView filterView;
    public final app.jobsite.view.ChipItem chipItem;

    public ItemCallbackAction(filter.FilterView filterView, app.jobsite.view.ChipItem chipItem) {
        super(0);
        this.filterView = filterView;
        this.chipItem = chipItem;
    }

    @Override
    public Object invoke() {
        filter.FilterView filterView = this.filterView;
        // A null filter view makes the call a no-op rather than a failure.
        if (filterView != null) {
            filterView.showChip(this.chipItem);
        }
        return kotlin.Unit.INSTANCE;
    }
}
