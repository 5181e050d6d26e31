/*
 * Renders each emitted pair of catalog view state and selected filters into the overview fragment.
 * The pair has the same shape that CollectCategoriesTransform builds: the first element is the
 * view state and the second maps each category type to its current selection text. create stores
 * the emitted pair in L$0 on a new instance, and invoke runs it at once. invokeSuspend never
 * suspends: a loading state shows the spinner, a success result hides it and rebuilds the category
 * list and the results button, and an error state shows a retry prompt.
 */
package app.galrabex.presenter;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingDelegate;

import app.jobsite.view.SelectableFilterBuilder;
import app.orders3.CoroutineUtilsKt;
import app.productfilter.MixCatalogPreSearch;
import app.productfilter.ProductFilterCategory;

import kotlin.collections.CollectionsKt;

import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.item.mix.catalog.overview.GalraBexOverviewFragment;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import galrabex.GalraBexCategoryComparator;
import galrabex.GalraBexCategoryHeaderListItem;
import galrabex.GalraBexCategoryListItem;

import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.eltara.k.customer.orders.create.item.mix.catalog.overview.GalraBexOverviewPresenter$collectCategories$2", f = "GalraBexOverviewPresenter.kt", l = {}, m = "invokeSuspend")
public final class CollectCategoriesCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create to the emitted value; invokeSuspend reads it as a Pair of view state and
    // selection map.
    public Object L$0;
    public final GalraBexOverviewPresenter this$0;

    // Arity 2 matches invoke(value, continuation). The presenter is kept so the body can reach its
    // view, strings, analytics and network helper.
    public CollectCategoriesCollector(GalraBexOverviewPresenter galraBexOverviewPresenter, Continuation<? super CollectCategoriesCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = galraBexOverviewPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each emission gets its own instance, so every run reads its own L$0 rather than one left
        // by an earlier emission.
        CollectCategoriesCollector collectCategoriesCollector = new CollectCategoriesCollector(this.this$0, (Continuation) continuation);
        collectCategoriesCollector.L$0 = obj;
        return (Continuation<Unit>) (Continuation) collectCategoriesCollector;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // invokeSuspend has no suspension points, so this call completes synchronously and yields
        // Unit, or throws.
        return ((CollectCategoriesCollector) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // invoke always resumes with Unit, so this only throws if a failure result is passed in
        // directly.
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.L$0;
        ViewState viewState = (ViewState) pair.getFirst();
        Map selectedItems = (Map) pair.getSecond();
        // A null state renders nothing and leaves the current UI as it is.
        if (viewState == null) {
            return Unit.INSTANCE;
        }
        GalraBexOverviewPresenter galraBexOverviewPresenter = this.this$0;
        if (viewState instanceof LoadingState) {
            viewState.getValue();
            viewState.getError();
            ((GalraBexOverviewFragment) galraBexOverviewPresenter.view).getBinding().loadingIndicator.showLoading();
        }
        GalraBexOverviewPresenter galraBexOverviewPresenter2 = this.this$0;
        if (viewState instanceof SuccessResult) {
            SuccessResult successResult = (SuccessResult) viewState;
            MixCatalogPreSearch result = (MixCatalogPreSearch) successResult.result;
            ((GalraBexOverviewFragment) galraBexOverviewPresenter2.view).getBinding().loadingIndicator.hideProgressBar();
            GalraBexOverviewView overviewView = galraBexOverviewPresenter2.view;
            SelectableFilterBuilder selectableFilterBuilder = galraBexOverviewPresenter2.analytics;
            Map catalog = result.catalog;
            Intrinsics.checkNotNullParameter(catalog, "catalog");
            Intrinsics.checkNotNullParameter(selectedItems, "selectedFilters");
            // The list starts with one header row, followed by one row per catalog category.
            List items = CollectionsKt.createListBuilder();
            items.add(new GalraBexCategoryHeaderListItem(selectableFilterBuilder.strings.getString(R.string.kMCapp_genericMix_header_whatDoYouNeed)));
            // Rows follow GalraBexCategoryComparator order, not the catalog map's own order.
            Iterable<ProductFilterCategory> values = ((TreeMap) CoroutineUtilsKt.toSortedMapWith(catalog, new GalraBexCategoryComparator<>())).values();
            Intrinsics.checkNotNullExpressionValue(values, "catalog.toSortedMap(comp\u2026By { it.ordinal }).values");
            // i counts category rows so that only the last one gets isLast = true. For example,
            // with 3 categories, 2 == 3 - 1 marks the third row.
            int i = 0;
            for (ProductFilterCategory item : values) {
                String title = selectableFilterBuilder.strings.getString(item.type.getTranslationKey());
                // A category with no entry in the selection map gets a null selection, so its row
                // carries no selection text.
                String currentSelection = (String) selectedItems.get(item.type);
                boolean isLast = i == catalog.values().size() - 1;
                items.add(new GalraBexCategoryListItem(item.type, title, currentSelection, isLast));
                i++;
            }
            List listItems = CollectionsKt.build(items);
            GalraBexOverviewFragment galraBexOverviewFragment = (GalraBexOverviewFragment) overviewView;
            Objects.requireNonNull(galraBexOverviewFragment);
            RecyclerView recyclerView = galraBexOverviewFragment.getBinding().categories;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Any adapter that is not a CommonBindingListAdapter is treated as absent, so the
            // branch below installs one.
            CommonBindingListAdapter listAdapter = (CommonBindingListAdapter) (!(adapter instanceof CommonBindingListAdapter) ? null : adapter);
            // When a matching adapter exists, the new rows are submitted to it. valueOf is null
            // only when no matching adapter is attached.
            Boolean valueOf = listAdapter != null ? Boolean.valueOf(listAdapter.submitItems(listItems, false)) : null;
            // On the first render, this builds the adapter from the two row factories, the
            // fragment's presenter and its view lifecycle owner, then sets a LinearLayoutManager.
            if (valueOf == null) {
                GalraBexOverviewFragment galraBexOverviewFragment2 = (GalraBexOverviewFragment) overviewView;
                GalraBexPresenter presenter = galraBexOverviewFragment2.getPresenter();
                LifecycleOwner viewLifecycleOwner = galraBexOverviewFragment2.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                recyclerView.setAdapter(new CommonBindingListAdapter(listItems, presenter, viewLifecycleOwner, new BindingDelegate[]{GalraBexCategoryHeaderListItem.factory, GalraBexCategoryListItem.factory}));
                Context context = recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            }
            GalraBexOverviewView resultsView = galraBexOverviewPresenter2.view;
            // The product count is formatted into the button label, so a count of 12 puts 12 into
            // the show-results string.
            String format = galraBexOverviewPresenter2.strings.formatString(R.string.kMCapp_genericMix_button_showResults, new Object[]{new Integer(result.productCount)});
            GalraBexOverviewFragment galraBexOverviewFragment3 = (GalraBexOverviewFragment) resultsView;
            Objects.requireNonNull(galraBexOverviewFragment3);
            Intrinsics.checkNotNullParameter(format, "text");
            galraBexOverviewFragment3.getBinding().showResults.setText(format);
            View view = ((GalraBexOverviewFragment) galraBexOverviewPresenter2.view).getBinding().showResultsLayout;
            Intrinsics.checkNotNullExpressionValue(view, "binding.showResultsLayout");
            // Only the success branch makes the results layout visible; nothing in this class
            // hides it again.
            view.setVisibility(View.VISIBLE);
        }
        GalraBexOverviewPresenter galraBexOverviewPresenter3 = this.this$0;
        if (viewState instanceof ErrorState) {
            // The connected and offline cases pass different ReloadAction variants (0 and 1) and
            // different flags (true and false) to showError.
            if (galraBexOverviewPresenter3.networkStateHelper.get().isNetworkConnected()) {
                GalraBexOverviewFragment galraBexOverviewFragment4 = (GalraBexOverviewFragment) galraBexOverviewPresenter3.view;
                galraBexOverviewFragment4.getBinding().loadingIndicator.showError(new ReloadAction(galraBexOverviewFragment4, 0), true);
            } else {
                GalraBexOverviewFragment galraBexOverviewFragment5 = (GalraBexOverviewFragment) galraBexOverviewPresenter3.view;
                galraBexOverviewFragment5.getBinding().loadingIndicator.showError(new ReloadAction(galraBexOverviewFragment5, 1), false);
            }
        }
        return Unit.INSTANCE;
    }
}
