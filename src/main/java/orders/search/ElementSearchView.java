package orders.search;

import app.ralbefen.ElementsToRalbeFenItem;
import app.search2.SearchView2;

/**
 * A search view whose results are pour-list element items.
 */
public interface ElementSearchView extends SearchView2<ElementsToRalbeFenItem> {
}
