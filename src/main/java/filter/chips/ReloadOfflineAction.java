/*
 * Retry action shown for the offline error state. Invoking it calls the view model's
 * showProfileSheet and returns Unit, as a Kotlin no-argument function.
 */
package filter.chips;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ReloadOfflineAction extends Lambda implements Function0 {

    public final FilterPresenter presenter;

    @Override
    public Object invoke()
    {
        presenter.viewModel.showProfileSheet();
        return Unit.INSTANCE;
    }

    public ReloadOfflineAction(final FilterPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
