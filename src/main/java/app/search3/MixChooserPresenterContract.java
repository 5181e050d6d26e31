/*
 * Presenter contract for the mix chooser over Entry items, declaring open-search handling.
 */
package app.search3;

import adapters.Entry;

import app.search2.SearchPresenter;

public interface MixChooserPresenterContract extends app.search2.SearchPresenter<Entry> {
    void onOpenSearchClicked();
}
