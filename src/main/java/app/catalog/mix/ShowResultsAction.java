/*
 * No-argument callback bound to a presenter and a Site that, when invoked, asks the presenter's
 * catalog view to navigate to that Site. In CollectProductsContinuation it is the retry action
 * offered while online.
 */
package app.catalog.mix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import site.model.Site;

public final class ShowResultsAction extends Lambda<Unit> implements Function0<Unit> {
    public final CatalogMixChooserPresenter presenter;
    public final Site selection;

    final void navigate() {
        this.presenter.catalogView.navigateToItem(this.selection);
    }

    public ShowResultsAction(CatalogMixChooserPresenter catalogMixChooserPresenter, Site site) {
        super(0);
        this.presenter = catalogMixChooserPresenter;
        this.selection = site;
    }

    @Override
    public Unit invoke() {
        navigate();
        return Unit.INSTANCE;
    }
}
