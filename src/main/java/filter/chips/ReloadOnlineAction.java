/*
 * Retry action shown for the online error state. Invoking it calls the view model's
 * showProfileSheet and returns Unit, the same as the offline action.
 */
package filter.chips;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ReloadOnlineAction extends Lambda implements Function0 {
    public final FilterPresenter presenter;

    @Override
    public Object invoke()
    {
        presenter.viewModel.showProfileSheet();
        return Unit.INSTANCE;
    }

    public ReloadOnlineAction( FilterPresenter presenter)
    {
        super(0);
        this.presenter = presenter;
    }
}
