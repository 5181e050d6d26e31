package app.galrabex;

import java.util.Map;

import app.search4.MixProperty;

/**
 * The presenter of the mix filter selection screen (GalraBexSelectionPresenter), as its fragment
 * and the option rows (text rows and chips) of its list hold it.
 */
public interface GalraBexListener {
    /**
     * Click on a filter-option row or chip; receives the clicked option's text.
     */
    void onItemClick(String text);

    void onViewCreated();

    /**
     * Marks the option stored for the edited category as the selected one again.
     */
    void restoreSelection();

    /**
     * Searches with these filters and, when the search succeeds, stores them and goes back.
     */
    void onFiltersApplied(Map<MixProperty, String> selectedFilters);
}
