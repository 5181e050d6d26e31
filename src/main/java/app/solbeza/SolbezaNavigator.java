package app.solbeza;

import additive.ListItem;

import app.search2.SearchScreen;

/**
 * Search view over solbeza list items, handed to the base presenter.
 */
public interface SolbezaNavigator extends SearchScreen<ListItem> {
}
