/*
 * Runs the mix chooser search screen on top of SearchPresenterBase. onCreate sets the title; when
 * a job site is set, it also configures the selected group, the search filter, the store query and
 * the hint, then starts CollectProductsContinuation on the products state. Opening search works
 * only once products have loaded. bindViews records a picked product on the order item model, then
 * either navigates to the mix catalog screen or refreshes the layout. The order item model and the
 * store are fetched from their dagger Lazy providers only on first use.
 */
package app.search3;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import adapters.Entry;

import app.activity.StringProvider;
import app.catalog.CatalogFilter;
import app.customer.mixcatalog.MixChooserStore;
import app.display.MixDisplayHelper;
import app.order.create.JobSiteSource;
import app.order.create.OrderTitleSource;
import app.order3.OrderItemViewModelApi;
import app.orders.request.Product2;
import app.orders.request.ProductListItem;
import app.search2.SearchPresenterBase;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.api.SearchFragment;
import com.eltara.k.customer.orders.create.item.mix.MixChooserFragment;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

import app.util2.AppLogger;

import network.NetworkStateMonitor;
import network.SuccessResult;
import network.ViewState;

import site.model.Site;

import java.util.Arrays;
import java.util.Set;

public final class MixChooserPresenter extends app.search2.SearchPresenterBase<Entry> implements app.search3.MixChooserPresenterContract {

    /**
     * Also cast to SearchFragment and MixChooserFragment, here and in the collector, so the screen
     * passed in must be that fragment.
     */
    public final app.search3.MixChooserScreen view;

    public final StringProvider strings;

    /**
     * Decides through isJobSiteMember whether the current product belongs to the job site; also
     * passed to ProductListItem.createDefault by the collector.
     */
    public final MixDisplayHelper comparator;

    public final MixChooserView mixChooserView;

    public final dagger.Lazy<MixChooserStore> lazyGalraBexModel;

    public final dagger.Lazy<OrderItemViewModelApi> lazyCreateOrderItemModel;

    public final boolean editMode;

    /**
     * Kotlin lazy wrappers around the dagger Lazy fields: the first getValue calls get on the
     * dagger provider and keeps the result.
     */
    public final kotlin.Lazy galraBexModelDelegate$delegate;

    public final kotlin.Lazy createOrderItemModelDelegate$delegate;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getViewModel().setTitle(this.strings.getString(R.string.kMCapp_orderMix_appBar_title));
        // Without a job site the method stops after setting the title, so no filter, query, hint
        // or collector is set up.
        site.model.Site site = (site.model.Site) this.getSearchSettings().getJobSite().getValue();
        if (site == null) {
            return;
        }

        app.search3.MixChooserView mixChooserView = this.mixChooserView;
        Object orderItem = this.getCreateOrderItemModel().getOrderItemLive().getValue();
        MixDisplayHelper comparator = this.comparator;

        app.orders.request.Product2 currentProduct = (app.orders.request.Product2) this.getCreateOrderItemModel().getOrderItemLive().getValue();
        // The current order item is kept as the selected group only if isJobSiteMember accepts it
        // for this site; otherwise null is passed. With no order item the result is null either
        // way.
        mixChooserView.setSelectedGroup((app.orders.request.Product2) (!comparator.isJobSiteMember(site.siteId, currentProduct == null ? null : currentProduct.id) ? null : orderItem));
        this.mixChooserView.setSearchFilter(site);

        ((MixChooserStore) this.galraBexModelDelegate$delegate.getValue()).setQuery(site.siteId);

        this.getViewModel().setQuery("");
        this.getViewModel().setSearchSubText(this.strings.getString(R.string.kMCapp_orderMix_hint_searchField));
        StateFlow<ViewState<Set<Product2>>> productsState = this.mixChooserView.getProductsState();
        LifecycleOwner lifecycleOwner = ((SearchFragment) this.view).getViewLifecycleOwner();
        // Created with a null completion; it holds this presenter and the site read above for its
        // success and retry handling.
        CollectProductsContinuation collectProducts = new CollectProductsContinuation(this, site, null);
        // The collector is tied to the fragment's view lifecycle owner rather than to the
        // presenter.
        com.eltara.k.common.app.ExtensionKt.launchWhenStarted(lifecycleOwner, new ProductsCollector(productsState, collectProducts, null));
    }

    /**
     * Used here and by CollectProductsContinuation; resolves the order item model on the first
     * call.
     */
    public final app.order3.OrderItemViewModelApi getCreateOrderItemModel() {
        return (app.order3.OrderItemViewModelApi) this.createOrderItemModelDelegate$delegate.getValue();
    }

    @Override
    public void onOpenSearchClicked() {
        network.ViewState current = (network.ViewState) this.mixChooserView.getProductsState().getValue();

        // Only a SuccessResult counts as loaded. Loading, error or any other state just logs a
        // warning, and search does not open.
        boolean isSuccess = current instanceof network.SuccessResult;
        if (isSuccess) {
            super.onOpenSearchClicked();
        } else {
            app.util2.AppLogger.warn("UI", "On open search pressed but products not yet loaded");
        }
    }

    @Override
    public void bindViews(Entry item, android.view.View... sharedTransitionViews) {
        Entry entry = (Entry) item;
        Intrinsics.checkNotNullParameter(entry, "item");
        Intrinsics.checkNotNullParameter(sharedTransitionViews, "sharedTransitionViews");
        super.bindViews(entry, Arrays.copyOf(sharedTransitionViews, sharedTransitionViews.length));

        // Entries other than ProductListItem get only the base binding.
        boolean isEntry = entry instanceof app.orders.request.ProductListItem;
        if (isEntry) {
            app.orders.request.Product2 product = ((app.orders.request.ProductListItem) entry).product;
            // The order item model changes only when a product exists and differs from the current
            // order item, so picking the current product again leaves name and price untouched.
            if (product != null && !Intrinsics.areEqual(this.getCreateOrderItemModel().getOrderItemLive().getValue(), product)) {
                this.getCreateOrderItemModel().setName(product.defaultSlump);
                this.getCreateOrderItemModel().addItemPrice(product);
            }
            // Mix catalog entries navigate away and return early, so the layout refresh below runs
            // only for other product list items.
            boolean isMixCatalog = ((app.orders.request.ProductListItem) entry).type == app.catalog.CatalogFilter.MIX_CATALOG;
            if (isMixCatalog) {
                MixChooserFragment fragment = (MixChooserFragment) this.view;
                Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                NavController controller = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                boolean edit = this.editMode;
                Bundle bundle = new Bundle();
                // Passes editMode to the catalog screen under the key editOrderItem.
                bundle.putBoolean("editOrderItem", edit);
                controller.navigate(R.id.action_mixChooserFragment_to_catalogMixChooserFragment, bundle);
                return;
            }
            ((com.eltara.k.customer.orders.create.api.SearchFragment) this.view).scheduleLayoutRefresh();
        }
    }

    public MixChooserPresenter(app.search3.MixChooserScreen view, dagger.Lazy<OrderTitleSource> lazySearchModel, StringProvider strings, MixDisplayHelper mixDisplayHelper, app.search3.MixChooserView mixChooserView, dagger.Lazy<MixChooserStore> lazyGalraBexModel, dagger.Lazy<OrderItemViewModelApi> lazyCreateOrderItemModel, boolean editMode, network.NetworkStateMonitor networkStateHelper, dagger.Lazy<JobSiteSource> lazyJobSiteProvider) {
        super(view, mixChooserView, lazySearchModel, lazyJobSiteProvider, networkStateHelper);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lazySearchModel, "lazySearchModel");
        Intrinsics.checkNotNullParameter(strings, "strings");
        Intrinsics.checkNotNullParameter(lazyGalraBexModel, "lazyGalraBexModel");
        Intrinsics.checkNotNullParameter(lazyCreateOrderItemModel, "lazyCreateOrderItemModel");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        Intrinsics.checkNotNullParameter(lazyJobSiteProvider, "lazyJobSiteProvider");

        this.view = view;
        this.strings = strings;
        this.comparator = mixDisplayHelper;
        this.mixChooserView = mixChooserView;
        this.lazyGalraBexModel = lazyGalraBexModel;
        this.lazyCreateOrderItemModel = lazyCreateOrderItemModel;
        this.editMode = editMode;
        this.createOrderItemModelDelegate$delegate = LazyKt.lazy(new Function0<OrderItemViewModelApi>() {
            @Override
            public final OrderItemViewModelApi invoke() {
                return (app.order3.OrderItemViewModelApi) MixChooserPresenter.this.lazyCreateOrderItemModel.get();
            }
        });
        this.galraBexModelDelegate$delegate = LazyKt.lazy(new Function0<MixChooserStore>() {

            @Override
            public final MixChooserStore invoke() {
                return (app.customer.mixcatalog.MixChooserStore) MixChooserPresenter.this.lazyGalraBexModel.get();
            }
        });
    }
}
