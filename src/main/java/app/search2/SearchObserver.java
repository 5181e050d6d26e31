/*
 * Turns LiveData emissions into calls on a SearchPresenterBase and its SearchScreen. Result states
 * hide or show the list, the error and the empty state. Search text values rerun the search
 * through onQueryTextChange. Its error callbacks also rerun the search. It shares the presenter's
 * resetPending flag, which makes the first result list after onCreate replace the screen's items
 * rather than go through showItems.
 */
package app.search2;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import network.ErrorState;
import network.LoadingState;
import network.ViewState;

/**
 * One class serves both observers of SearchPresenterBase. Type 0 handles search result states; any
 * other value handles search text changes.
 */
public final class SearchObserver implements Observer {
    /**
     * SearchPresenterBase.onCreate passes 0 for the results observer and 1 for the search text
     * observer; the value is fixed for the observer's lifetime.
     */
    public final int observerType;
    public final SearchPresenterBase presenter;

    public SearchObserver(SearchPresenterBase presenter, int observerType) {
        this.observerType = observerType;
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.observerType) {
            case 0:
                SearchPresenterBase resultsPresenter = this.presenter;
                // A null state reaches the final else branch and is ignored, so the screen keeps
                // whatever it showed before.
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(resultsPresenter, "this$0");
                if (viewState != null) {
                    // While a search is loading, the list, the error message and the empty state
                    // are all hidden.
                    if (viewState instanceof LoadingState) {
                        resultsPresenter.view.hideList();
                        resultsPresenter.view.hideErrorMessage();
                        resultsPresenter.view.hideEmptyState();
                        return;
                    } else if (viewState instanceof ErrorState) {
                        // On error, the list is hidden and emptied; connectivity only picks which
                        // error UI appears, since both callbacks do the same thing: re-read the
                        // current search text and, if it is not null, search again.
                        resultsPresenter.view.hideList();
                        resultsPresenter.view.showItems(EmptyList.INSTANCE);
                        if (resultsPresenter.connectivity.isOnline()) {
                            resultsPresenter.view.showErrorWithRetry(() -> {
                                // Repeat the search with the current query
                                String query = (String) resultsPresenter.getViewModel().getSearchText().getValue();
                                if (query != null) {
                                    resultsPresenter.onQueryTextChange(query);
                                }
                                // Function0 must return a value, so the callback returns Unit.
                                return Unit.INSTANCE;
                            });
                            return;
                        } else {
                            resultsPresenter.view.showErrorWithCancel(() -> {
                                String query = (String) resultsPresenter.getViewModel().getSearchText().getValue();
                                if (query != null) {
                                    resultsPresenter.onQueryTextChange(query);
                                }
                                return Unit.INSTANCE;
                            });
                            return;
                        }
                    } else {
                        // Any state that is neither loading nor error is treated as a result list.
                        resultsPresenter.view.clearLoadingIndicator();
                        resultsPresenter.view.showList();
                        List list = (List) viewState.getValue();
                        // A null value becomes an empty list, so isEmptyResult and the view never
                        // receive null.
                        if (list == null) {
                            list = EmptyList.INSTANCE;
                        }
                        // On empty results the empty state shows, told whether the search text is
                        // null or empty.
                        if (resultsPresenter.isEmptyResult(list)) {
                            SearchScreen searchView2 = resultsPresenter.view;
                            CharSequence charSequence = (CharSequence) resultsPresenter.getViewModel().getSearchText().getValue();
                            searchView2.showEmptyState(charSequence == null || charSequence.length() == 0);
                        } else {
                            resultsPresenter.view.hideEmptyState();
                        }
                        // The flag is cleared before replaceItems, so only one list after onCreate
                        // replaces the items. For example, onCreate then two result lists give
                        // replaceItems once and then showItems once.
                        if (resultsPresenter.resetPending) {
                            resultsPresenter.resetPending = false;
                            resultsPresenter.view.replaceItems(list);
                            return;
                        }
                        resultsPresenter.view.showItems(list);
                        return;
                    }
                } else {
                    return;
                }
            default:
                SearchPresenterBase hintPresenter = this.presenter;
                String query = (String) obj;
                Intrinsics.checkNotNullParameter(hintPresenter, "this$0");
                // A null search text is ignored. Any other value, empty included, re-runs the
                // search.
                if (query != null) {
                    hintPresenter.onQueryTextChange(query);
                    return;
                }
                return;
        }
    }
}
