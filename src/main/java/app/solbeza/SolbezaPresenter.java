package app.solbeza;

import android.os.Bundle;

import app.activity.StringProvider;

import app.order.create.JobSiteSource;
import app.order.create.OrderTitleSource;

import com.eltara.k.customer.R;

import additive.ListItem;

import app.search2.SearchPresenterBase;

import dagger.Lazy;

import network.NetworkStateMonitor;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Search presenter of the solbeza screen.
 */
public final class SolbezaPresenter extends SearchPresenterBase<ListItem> {

    /** The navigator. */
    public final SolbezaNavigator navigator;

    public final SolbezaView solbezaView;

    public final StringProvider strings;


    /**
     * The navigator and view go to the base search presenter and are also kept here for
     * solbeza-specific calls.
     */
    public SolbezaPresenter(SolbezaNavigator solbezaNavigator, SolbezaView solbezaView, StringProvider stringProvider, Lazy<OrderTitleSource> lazySearchModel, Lazy<JobSiteSource> lazyJobSiteProvider, NetworkStateMonitor networkStateHelper) {
        super(solbezaNavigator, solbezaView, lazySearchModel, lazyJobSiteProvider, networkStateHelper);
        // These checks run only after the base constructor has already received the arguments.
        Intrinsics.checkNotNullParameter(solbezaNavigator, "view");
        Intrinsics.checkNotNullParameter(stringProvider, "strings");
        Intrinsics.checkNotNullParameter(lazySearchModel, "lazySearchModel");
        Intrinsics.checkNotNullParameter(lazyJobSiteProvider, "lazyJobSiteProvider");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        this.navigator = solbezaNavigator;
        this.solbezaView = solbezaView;
        this.strings = stringProvider;
    }

    @Override
    public boolean isEmptyResult(List<? extends ListItem> items) {
        // A null list throws rather than counting as empty.
        Intrinsics.checkNotNullParameter(items, "items");
        // A single item still counts as an empty result.
        return items.size() <= 1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The search text is cleared and the view prepared before the title and sub text are set.
        getViewModel().setSearchText("");
        this.solbezaView.prepareSearch();
        getViewModel().setTitle(this.strings.getString(R.string.kMCapp_orderSolbeza_appBar_title));

        getViewModel().setSearchSubText(this.strings.getString(R.string.kMCapp_orderSolbeza_hint_searchField));
    }
}
