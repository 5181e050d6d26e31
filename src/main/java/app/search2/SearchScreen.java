/*
 * Screen operations a search presenter needs. SearchObserver drives the list, empty state, error
 * and loading calls from result states. SearchPresenterBase uses setup, clearing and the keyboard.
 */
package app.search2;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;

public interface SearchScreen<T> {

    LifecycleOwner getLifecycleOwner();

    void clearSearch();

    /**
     * SearchObserver passes true when the search text is null or has length zero.
     */
    void showEmptyState(boolean searchTextEmpty);

    void replaceItems(List<? extends T> items);

    void showItems(List<? extends T> items);

    void clearLoadingIndicator();

    void showList();

    void hideList();

    void showErrorWithRetry(Function0<Unit> retry);

    void showErrorWithCancel(Function0<Unit> retry);

    void hideErrorMessage();

    void hideEmptyState();

    void prepareView();

    void hideSoftKeyboard();
}
