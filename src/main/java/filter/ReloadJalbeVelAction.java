/*
 * Zero-argument retry callback with the same effect as ReloadFilterAction, calling reloadJalbeVel
 * on the presenter's view model; FilterChangeObserver attaches it to error states shown while
 * online.
 */
package filter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ReloadJalbeVelAction extends Lambda<Unit> implements Function0<Unit> {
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
