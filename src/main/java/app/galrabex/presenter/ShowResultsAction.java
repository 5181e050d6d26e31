/*
 * A no-argument callback that keeps the overview fragment and, when invoked, asks that fragment's
 * presenter to show results, then returns Unit as a Kotlin Function0 must.
 */
package app.galrabex.presenter;

import com.eltara.k.customer.orders.create.item.mix.catalog.overview.GalraBexOverviewFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShowResultsAction extends Lambda implements Function0 {
    public final GalraBexOverviewFragment fragment;

    @Override
    public Object invoke() {
        this.fragment.getPresenter().showResults();
        return Unit.INSTANCE;
    }

    public ShowResultsAction(GalraBexOverviewFragment galraBexOverviewFragment) {
        super(0);
        this.fragment = galraBexOverviewFragment;
    }
}
