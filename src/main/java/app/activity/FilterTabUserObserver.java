/*
 * Copies each observed user into the FilterTabModel's account value.
 */
package app.activity;

import app.filter.FilterTabModel;
import app.jobsite.User;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

/**
 * The user for the filter tabs. (Taken out of the shared MultiTypeObserver, where it was kind 12.)
 */
public final class FilterTabUserObserver implements Observer {
    public final Object target;
    public final int kind;

    /**
     * kind is always 12, the one value onChanged handles.
     */
    public FilterTabUserObserver(FilterTabModel target) { this.target = target; this.kind = 12; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 12: {
                FilterTabModel filterModel = (FilterTabModel) this.target;
                User currentUser = (User) data;
                // Intrinsics.areEqual is a null-safe equals, so a user equal to the current
                // account, null included, is not written again; only a different one is set.
                if (!Intrinsics.areEqual(filterModel.getAccount().getValue(), currentUser)) {
                    filterModel.getAccount().setValue(currentUser);
                }
                break;
            }
        }
    }
}
