/*
 * No-argument click callback that asks the stored FilterActions to select unknown profiles, skips
 * the call when no actions were supplied, and returns Unit.
 */
package app.jobsite.view;

import filter.chips.FilterActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnknownProfilesClickAction extends Lambda implements Function0 {
    public final FilterActions filterActions;

    @Override
    public Object invoke() {
        FilterActions actions = filterActions;
        if (actions != null) {
            actions.selectUnknownProfiles();
        }
        return Unit.INSTANCE;
    }

    public UnknownProfilesClickAction(FilterActions filterActions) {
        super(0);
        this.filterActions = filterActions;
    }
}
