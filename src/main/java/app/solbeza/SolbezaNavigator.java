package app.solbeza;

import additive.ListItem;

import app.search2.SearchView2;

/**
 * Search view over solbeza list items, handed to the base presenter.
 */
public interface SolbezaNavigator extends SearchView2<ListItem> {
}
