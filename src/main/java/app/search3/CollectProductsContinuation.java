/*
 * Reacts to each load state of the mix chooser's product list. MixChooserPresenter.onCreate builds
 * one instance holding itself and the current job site and hands it to the collector. Each emitted
 * ViewState is stored in L$0 of a fresh copy and handled in invokeSuspend, which never suspends.
 * Loading hides the list and any error message. Success hides the spinner, shows the list and
 * reports a default selected item to the data source. An error hides the list and shows a retry or
 * cancel message, depending on connectivity.
 */
package app.search3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.jobsite.User;

import app.orders.request.Product2;
import app.orders.request.ProductListItem;
import app.region.Region;
import app.search2.SearchDataSource;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.item.mix.MixChooserFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;

import site.model.Site;

import java.util.Set;

/**
 * One copy exists per emitted state; every copy shares the presenter and the site.
 */
@DebugMetadata(c = "com.eltara.k.customer.orders.create.item.mix.MixChooserPresenter$collectProducts$1", f = "MixChooserPresenter.kt", l = {}, m = "invokeSuspend")
public final class CollectProductsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The ViewState being handled; invoke or create sets it before invokeSuspend reads it.
    public Object L$0;
    public final MixChooserPresenter this$0;

    public final Site $searchFilter;

    @Override
    public Object invoke(Object value, Object continuation) {
        network.ViewState viewState = (network.ViewState) value;
        Continuation completion = (Continuation) continuation;
        // Builds a copy rather than reusing this instance, so each emission gets its own L$0.
        // invokeSuspend is called directly with Unit, and its result is discarded.
        CollectProductsContinuation continuation1 = new CollectProductsContinuation(this.this$0, this.$searchFilter, completion);
        continuation1.L$0 = viewState;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation1.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object $result) {
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure($result);
        network.ViewState current = (network.ViewState) this.L$0;
        // A null state does nothing and returns Unit.
        if (current != null) {
            MixChooserPresenter loadingPresenter = this.this$0;
            // The three type checks are separate ifs, so a state of none of these types leaves the
            // screen unchanged.
            if (current instanceof network.LoadingState) {
                current.getValue();
                current.getError();
                View searchList = (RecyclerView) ((MixChooserFragment) loadingPresenter.view).findCachedView(R.id.searchList);
                if (searchList != null) {
                    searchList.setVisibility(View.GONE);
                }
                ((MixChooserFragment) loadingPresenter.view).hideErrorMessage();
            }
            MixChooserPresenter successPresenter = this.this$0;
            Site searchFilter = this.$searchFilter;
            if (current instanceof network.SuccessResult) {
                Set products = (Set) ((network.SuccessResult) current).result;
                BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) ((MixChooserFragment) successPresenter.view)
                        .findCachedView(R.id.loadingIndicator);
                if (indicator != null) {
                    indicator.hide();
                }
                View searchList = (RecyclerView) ((MixChooserFragment) successPresenter.view).findCachedView(R.id.searchList);
                if (searchList != null) {
                    searchList.setVisibility(View.VISIBLE);
                }
                SearchDataSource dataSource = successPresenter.mixChooserView;
                // The selection is derived from the current order item. With no order item, null
                // is reported. Otherwise a default ProductListItem is built from the user's region
                // (null when the repository has no user), this collector's site, the product, and
                // the presenter's comparator and strings.
                Product2 product = (Product2) successPresenter.getCreateOrderItemModel().getOrderItemLive().getValue();
                Region region = null;
                Object selectedItem = null;
                if (product != null) {
                    User user = successPresenter.getCreateOrderItemModel().getRepository();
                    if (user != null) {
                        region = user.region;
                        selectedItem = region;
                    }
                    selectedItem = app.orders.request.ProductListItem.createDefault(region, searchFilter, product, successPresenter.comparator, successPresenter.strings, true);
                }
                // onItemSelected runs on every success, including with a null item.
                dataSource.onItemSelected(selectedItem, searchFilter);
            }
            final MixChooserPresenter errorPresenter = this.this$0;
            final Site retryFilter = this.$searchFilter;
            if (current instanceof network.ErrorState) {
                View searchList = (RecyclerView) ((MixChooserFragment) errorPresenter.view).findCachedView(R.id.searchList);
                if (searchList != null) {
                    searchList.setVisibility(View.GONE);
                }
                // Online errors offer retry and offline ones offer cancel, but both callbacks set
                // the search filter again to the site this collector holds.
                if (errorPresenter.connectivity.isOnline()) {
                    ((MixChooserFragment) errorPresenter.view).showErrorWithRetry(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            errorPresenter.mixChooserView.setSearchFilter(retryFilter);
                            return Unit.INSTANCE;
                        }
                    });
                } else {
                    ((MixChooserFragment) errorPresenter.view).showErrorWithCancel(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            errorPresenter.mixChooserView.setSearchFilter(retryFilter);
                            return Unit.INSTANCE;
                        }
                    });
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Continuation<kotlin.Unit> create(java.lang.Object value, Continuation<?> continuation) {
        // Same copy-and-store step as invoke, used by the coroutine machinery to start a run.
        CollectProductsContinuation continuation1 = new CollectProductsContinuation(this.this$0, this.$searchFilter, (Continuation) continuation);
        continuation1.L$0 = value;
        return (Continuation<kotlin.Unit>) (Continuation) continuation1;
    }

    public CollectProductsContinuation(MixChooserPresenter mixChooserPresenter, Site searchFilter, Continuation<? super CollectProductsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mixChooserPresenter;
        this.$searchFilter = searchFilter;
    }
}
