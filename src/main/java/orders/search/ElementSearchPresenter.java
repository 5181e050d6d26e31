/*
 * Sets up the shared search screen for choosing an element to pour. The base class does the
 * searching with the given data source, job site source, title source and network monitor. This
 * subclass sets the screen's texts when it is created and asks the view to refresh its layout
 * after each item is bound.
 */
package orders.search;

import android.os.Bundle;
import android.view.View;

import app.activity.StringProvider;
import dagger.Lazy;
import app.order.create.JobSiteSource;
import app.order.create.OrderTitleSource;
import app.ralbefen.ElementsToRalbeFenItem;
import app.search2.SearchPresenterBase;

import com.eltara.k.customer.orders.create.api.SearchFragment;
import com.eltara.k.customer.R;

import network.NetworkStateMonitor;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ElementSearchPresenter extends SearchPresenterBase {
    public final StringProvider strings;
    public final ElementSearchView view2;

    public ElementSearchPresenter(StringProvider stringProvider, ElementSearchView view2, SearchPresenter searchDataSource, Lazy<OrderTitleSource> lazySearchModel, Lazy<JobSiteSource> lazyJobSiteProvider, NetworkStateMonitor networkStateHelper) {
        super(view2, searchDataSource, lazySearchModel, lazyJobSiteProvider, networkStateHelper);
        Intrinsics.checkNotNullParameter(stringProvider, "strings");
        Intrinsics.checkNotNullParameter(view2, "view");
        Intrinsics.checkNotNullParameter(lazySearchModel, "lazySearchModel");
        Intrinsics.checkNotNullParameter(lazyJobSiteProvider, "lazyJobSiteProvider");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        this.strings = stringProvider;
        // Kept so bindViews can call SearchFragment-specific methods on the view.
        this.view2 = view2;
    }

    @Override
    public void bindViews(Object obj, View[] sharedTransitionViews) {
        // The cast throws if the item is not an ElementsToRalbeFenItem.
        ElementsToRalbeFenItem elementsToRalbeFenItem = (ElementsToRalbeFenItem) obj;
        Intrinsics.checkNotNullParameter(elementsToRalbeFenItem, "item");
        Intrinsics.checkNotNullParameter(sharedTransitionViews, "sharedTransitionViews");
        // The transition views are passed on as a copy of the array, and the refresh is scheduled
        // only after the base binding finishes. view2 must be a SearchFragment, or the cast below
        // throws ClassCastException.
        super.bindViews(elementsToRalbeFenItem, Arrays.copyOf(sharedTransitionViews, sharedTransitionViews.length));
        ((SearchFragment) this.view2).scheduleLayoutRefresh();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The search text is cleared. Title and sub text are set once at creation from
        // the string provider.
        getViewModel().setSearchText("");
        getViewModel().setTitle(this.strings.getString(R.string.kMCapp_orderElementToPour_appBar_title));
        // Both texts come from string resources through the provider, and they are set after
        // super.onCreate has run.
        getViewModel().setSearchSubText(this.strings.getString(R.string.kMCapp_orderElementToPour_hint_searchField));
    }
}
