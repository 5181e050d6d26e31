/*
 * Zero-argument retry callback bound to one presenter; invoking it calls reloadJalbeVel on the
 * presenter's FilterViewModel. FilterChangeObserver attaches it to error states shown while
 * offline.
 */
package filter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ReloadFilterAction extends Lambda<Unit> implements Function0<Unit> {
    public final FilterPresenterImpl presenter;

    public ReloadFilterAction(FilterPresenterImpl filterPresenterImpl) {
        super(0);
        this.presenter = filterPresenterImpl;
    }

    @Override
    public Unit invoke() {
        this.presenter.repository.reloadJalbeVel();
        return Unit.INSTANCE;
    }
}
