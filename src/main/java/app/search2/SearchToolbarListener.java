/*
 * Callbacks through which a SearchToolbar reports collapse, focus, text changes and expansion of
 * its search.
 */
package app.search2;

public interface SearchToolbarListener {

    void onSearchCollapsed();

    void onSearchFocusChanged(boolean hasFocus);

    void onSearchTextChanged(String newText);

    void onSearchExpanded();
}
