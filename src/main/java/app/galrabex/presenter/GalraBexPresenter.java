/*
 * Operations that the overview fragment's callbacks invoke on its presenter.
 */
package app.galrabex.presenter;

import app.search4.MixProperty;

public interface GalraBexPresenter {
    void clearFilters();

    void reload();

    void saveSelection();

    void selectFilter(MixProperty property);

    void showResults();
}
