/*
 * A Runnable passed to the loading indicator's error view; when run, it asks the fragment's
 * presenter to reload. CollectCategoriesCollector passes variant 0 when the network is connected
 * and 1 when it is not.
 */
package app.galrabex.presenter;

import com.eltara.k.customer.orders.create.item.mix.catalog.overview.GalraBexOverviewFragment;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadAction implements Runnable {
    /**
     * 0 takes the first switch branch, and any other value takes the default branch.
     */
    public final int variant;
    public final GalraBexOverviewFragment fragment;

    public ReloadAction(GalraBexOverviewFragment galraBexOverviewFragment, int i) {
        this.variant = i;
        this.fragment = galraBexOverviewFragment;
    }

    @Override
    public final void run() {
        int i = this.variant;
        GalraBexOverviewFragment galraBexOverviewFragment = this.fragment;
        // Both variants reload the presenter
        switch (i) {
            case 0:
                KProperty[] kPropertyArr = GalraBexOverviewFragment.properties;
                Intrinsics.checkNotNullParameter(galraBexOverviewFragment, "this$0");
                galraBexOverviewFragment.getPresenter().reload();
                return;
            default:
                KProperty[] kPropertyArr2 = GalraBexOverviewFragment.properties;
                Intrinsics.checkNotNullParameter(galraBexOverviewFragment, "this$0");
                galraBexOverviewFragment.getPresenter().reload();
                return;
        }
    }
}
