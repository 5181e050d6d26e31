package app.search2;

import android.os.Bundle;

import adapters.ViewBinder;

import androidx.appcompat.widget.SearchView;

/**
 * Also receives query text from a SearchView and binds selected items through ViewBinder.
 */
public interface SearchPresenter<T> extends SearchView.OnQueryTextListener, ViewBinder<T> {

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onDestroy();

    /**
     * The search action of the screen's menu: opens the search field of the toolbar.
     */
    void onOpenSearchClicked();
}
