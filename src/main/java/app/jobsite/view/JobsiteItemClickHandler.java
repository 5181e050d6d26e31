package app.jobsite.view;

import filter.FilterView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Click action of a jobsite row: selects the row's jobsite on the click target, if there is one.
public final class JobsiteItemClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final FilterView onClick;
    public final SelectableFilter item;

    public JobsiteItemClickHandler(FilterView filterView, SelectableFilter selectableFilter) {
        super(0);
        this.onClick = filterView;
        this.item = selectableFilter;
    }

    @Override
    public Unit invoke() {
        FilterView filterView = this.onClick;
        // With no FilterView a click does nothing. The id is read from the item when the click
        // happens.
        if (filterView != null) {
            filterView.selectJobSite(this.item.id);
        }
        return Unit.INSTANCE;
    }
}
