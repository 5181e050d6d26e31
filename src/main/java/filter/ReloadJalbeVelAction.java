package filter;

import cu.Unit;

import nu.Function0;

import ou.Lambda;

/**
 * Retry for the error shown while the network is available. It asks the filter view model to
 * reload job sites.
 */
public final class ReloadJalbeVelAction extends Lambda implements Function0<Unit> {
    public final FilterPresenterImpl presenter;

    public ReloadJalbeVelAction(FilterPresenterImpl filterPresenterImpl) {
        super(0);
        this.presenter = filterPresenterImpl;
    }

    @Override
    public Unit invoke() {
        this.presenter.repository.reloadJalbeVel();
        return Unit.INSTANCE;
    }
}
