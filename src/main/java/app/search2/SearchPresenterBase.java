/*
 * Presenter that binds a search screen to a data source. onCreate prepares the view and registers
 * two SearchObserver instances: one on the source's result states and one on the view model's
 * search text. Every text change and every item selection then goes to the source, together with
 * the job site read at that moment. The view model and the search settings are resolved lazily
 * from dagger providers on first use. The resetPending flag is written here and read and cleared
 * by SearchObserver.
 */
package app.search2;

import android.os.Bundle;
import android.view.View;

import app.solbeza.SolbezaPresenter;

import app.order.create.JobSiteSource;
import app.order.create.OrderTitleSource;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import network.NetworkStateMonitor;

import site.model.Site;

/**
 * Connects a SearchDataSource to a SearchScreen. Every search and selection is tagged with the
 * current job site from JobSiteSource.
 */
public abstract class SearchPresenterBase<T> implements SearchPresenter<T> {
    public final SearchDataSource<T> source;
    public final SearchScreen<T> view;
    public final NetworkStateMonitor connectivity;
    /**
     * Each kotlin Lazy calls its dagger provider on first getValue and returns that same object
     * afterwards, so the providers are not touched until a search or an observer needs them.
     */
    public final Lazy searchSettings$delegate;
    public final Lazy viewModel$delegate;
    /**
     * This flag is true from onCreate until SearchObserver delivers the first result list, which
     * is then passed to replaceItems instead of showItems.
     */
    public boolean resetPending;

    public SearchPresenterBase(SearchScreen<T> view, SearchDataSource<T> source, final dagger.Lazy<OrderTitleSource> viewModelProvider, final dagger.Lazy<JobSiteSource> searchSettingsProvider, NetworkStateMonitor connectivity) {
        this.view = view;
        this.source = source;
        this.connectivity = connectivity;
        this.viewModel$delegate = LazyKt.lazy(()->viewModelProvider.get());
        this.searchSettings$delegate = LazyKt.lazy(()->searchSettingsProvider.get());
    }

    public final OrderTitleSource getViewModel() {
        return (OrderTitleSource) this.viewModel$delegate.getValue();
    }

    public final JobSiteSource getSearchSettings() {
        return (JobSiteSource) this.searchSettings$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.view.prepareView();
        // The flag is set before the results observer is registered, so the very first list
        // delivered is treated as a replace.
        this.resetPending = true;
        this.source.observeResults().observe(this.view.getLifecycleOwner(), new SearchObserver(this, 0));
        // LiveData delivers the current search text on registration, so an existing one triggers a
        // search right away.
        getViewModel().getSearchText().observe(this.view.getLifecycleOwner(), new SearchObserver(this, 1));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        // Returning false leaves SearchView's default submit handling in place. Searching is
        // driven only by text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        // The job site is read at call time, so a change to it affects only the next search.
        this.source.search(newText, getSearchSettings().getJobSite().getValue());
        return false;
    }

    @Override
    public void bindViews(T item, View... sharedTransitionViews) {
        Intrinsics.checkNotNullParameter(sharedTransitionViews, "sharedTransitionViews");
        // Selection in SolbezaPresenter leaves the soft keyboard as it is.
        if (!(this instanceof SolbezaPresenter)) {
            this.view.hideSoftKeyboard();
        }
        this.source.onItemSelected(item, getSearchSettings().getJobSite().getValue());
    }

    /**
     * Not final, so subclasses can change what counts as empty. SearchObserver uses the answer to
     * choose between the empty state and hiding it.
     */
    public boolean isEmptyResult(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        return list.isEmpty();
    }

    @Override
    public void onDestroy() {
        // The only teardown is clearing the search on the view. The LiveData observers are bound
        // to the view's lifecycle owner.
        this.view.clearSearch();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onOpenSearchClicked() {
        // clearSearch expands the activity's search toolbar again (observeOrderState).
        this.view.clearSearch();
    }
}
