package app.solbeza;

import additive.ListItem;

import app.search2.SearchDataSource;

/**
 * Search source of solbeza items. The presenter calls prepareSearch during onCreate.
 */
public interface SolbezaView extends SearchDataSource<ListItem> {

    void prepareSearch();
}
