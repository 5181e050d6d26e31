/*
 * Handles one emission of a product-set ViewState for a chosen Site as a coroutine step, and each
 * call to invoke builds a fresh instance holding the emitted state and runs it once. A loading
 * state hides the result list and the error message. A success state shows the list, records each
 * product id in the product repository under the current query and reports a selection to the
 * catalog view. An error state hides the list and offers a retry or a cancel action, and all view
 * work goes through the presenter's view cast to CatalogMixChooserFragment.
 */
package app.catalog.mix;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.customer.mixcatalog.MixChooserStore;
import app.jobsite.User;
import app.order.ProductRepository;
import app.orders.request.Product2;
import app.orders.request.ProductListItem;
import app.search2.SearchDataSource;
import app.search2.SearchScreen;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.item.mix.chooser.CatalogMixChooserFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;
import kotlin.jvm.functions.Function2;
import site.model.Site;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.ResultKt;

@DebugMetadata(c = "com.eltara.k.customer.orders.create.item.mix.chooser.CatalogMixChooserPresenter$collectProducts$1", f = "CatalogMixChooserPresenter.kt", l = {}, m = "invokeSuspend")
public final class CollectProductsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the ViewState handed to create, and invokeSuspend reads it back; a null value makes
    // the step do nothing.
    public Object L$0; // state
    public final CatalogMixChooserPresenter presenter;
    public final Site selection;

    public CollectProductsContinuation(CatalogMixChooserPresenter catalogMixChooserPresenter, Site site, Continuation<? super CollectProductsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = catalogMixChooserPresenter;
        this.selection = site;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each emission gets its own instance, so a new emission does not overwrite the L$0 of a
        // run already in progress; presenter and selection are shared by reference.
        CollectProductsContinuation collectProductsContinuation = new CollectProductsContinuation(this.presenter, this.selection, (Continuation) continuation);
        collectProductsContinuation.L$0 = obj;
        return (Continuation<Unit>) (Continuation) collectProductsContinuation;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ViewState viewState = (ViewState) obj;
        // The Unit passed in serves as the resume value, which invokeSuspend only checks for
        // failure before doing its work.
        return ((CollectProductsContinuation) (Object) create(viewState, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, so none of the view updates below run in
        // that case.
        ResultKt.throwOnFailure(obj);
        ViewState viewState = (ViewState) this.L$0;
        // The three instanceof checks are separate ifs rather than an else chain, so the same
        // value is tested against each state class in turn.
        if (viewState != null) {
            CatalogMixChooserPresenter loadingPresenter = this.presenter;
            if (viewState instanceof LoadingState) {
                viewState.getValue();
                viewState.getError();
                // findCachedView can yield null, so each view here and below is changed only when
                // it is found.
                RecyclerView loadingList = (RecyclerView) ((CatalogMixChooserFragment) loadingPresenter.view).findCachedView(R.id.searchList);
                if (loadingList != null) {
                    loadingList.setVisibility(View.GONE);
                }
                ((CatalogMixChooserFragment) loadingPresenter.view).hideErrorMessage();
            }
            CatalogMixChooserPresenter successPresenter = this.presenter;
            Site site = this.selection;
            if (viewState instanceof SuccessResult) {
                Set products = (Set) ((SuccessResult) viewState).result;
                BackgroundLoadingIndicator backgroundLoadingIndicator = (BackgroundLoadingIndicator) ((CatalogMixChooserFragment) successPresenter.view).findCachedView(R.id.loadingIndicator);
                if (backgroundLoadingIndicator != null) {
                    backgroundLoadingIndicator.hideProgressBar();
                }
                RecyclerView resultList = (RecyclerView) ((CatalogMixChooserFragment) successPresenter.view).findCachedView(R.id.searchList);
                if (resultList != null) {
                    resultList.setVisibility(View.VISIBLE);
                }
                // Each product with a non-null id adds that id to the set stored under the current
                // query, and products without an id are skipped. With products A and B, query q
                // and a map holding q to [X], the set becomes [X,A] and then [X,A,B]. A missing
                // entry starts as a one-element set, and a repeated id leaves the set's contents
                // unchanged.
                Iterator it = products.iterator();
                while (it.hasNext()) {
                    String key = ((Product2) it.next()).id;
                    if (key != null) {
                        ProductRepository productRepository = successPresenter.productRepository;
                        String jobSiteId = ((MixChooserStore) successPresenter.galraBexModel.getValue()).getQuery();
                        Objects.requireNonNull(productRepository);
                        Intrinsics.checkNotNullParameter(jobSiteId, "jobSiteId");
                        Map map = productRepository.setsByKey;
                        Set existing = (Set) map.get(jobSiteId);
                        // SetsKt.plus builds a new set instead of changing the stored one, and the
                        // map field is then reassigned from orDefaultMap given the old map and the
                        // new pair.
                        Object updated = existing == null ? null : SetsKt.plus(existing, key);
                        if (updated == null) {
                            updated = SetsKt.setOf(key);
                        }
                        productRepository.setsByKey = ExtensionKt.orDefaultMap(map, new Pair(jobSiteId, updated));
                    }
                }
                // An empty product set still reaches this point, so a selection is reported on
                // every success.
                SearchDataSource mixView = successPresenter.catalogView;
                Product2 product2 = successPresenter.getOrderItemModel().getOrderItemLive().getValue();
                // With no current order item, the catalog view receives a null list item together
                // with the Site; a missing user passes a null region to createDefault.
                ProductListItem productListItem = null;
                if (product2 != null) {
                    User user = successPresenter.getOrderItemModel().getRepository();
                    productListItem = ProductListItem.createDefault(user == null ? null : user.region, site, product2, successPresenter.displayHelper, successPresenter.strings, true);
                }
                mixView.onItemSelected(productListItem, site);
            }
            CatalogMixChooserPresenter errorPresenter = this.presenter;
            Site errorSite = this.selection;
            // The list is hidden, and the action offered then depends on connectivity: online
            // shows an error with retry, offline an error with cancel, and both actions navigate
            // the catalog view to the selected Site.
            if (viewState instanceof ErrorState) {
                ErrorState errorState = (ErrorState) viewState;
                RecyclerView errorList = (RecyclerView) ((CatalogMixChooserFragment) errorPresenter.view).findCachedView(R.id.searchList);
                if (errorList != null) {
                    errorList.setVisibility(View.GONE);
                }
                if (errorPresenter.connectivity.isOnline()) {
                    SearchScreen retryView = errorPresenter.view;
                    ShowResultsAction showResultsAction = new ShowResultsAction(errorPresenter, errorSite);
                    ((CatalogMixChooserFragment) retryView).showErrorWithRetry(showResultsAction);
                } else {
                    SearchScreen cancelView = errorPresenter.view;
                    ShowErrorAction showErrorAction = new ShowErrorAction(errorPresenter, errorSite);
                    ((CatalogMixChooserFragment) cancelView).showErrorWithCancel(showErrorAction);
                }
            }
        }
        // Unit is the result for every state handled, including null, and the body has no
        // suspension point.
        return Unit.INSTANCE;
    }
}
