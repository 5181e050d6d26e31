/*
 * Search screen contract narrowed to ElementsToRalbeFenItem results.
 */
package orders.search;

import app.ralbefen.ElementsToRalbeFenItem;
import app.search2.SearchScreen;

public interface ElementSearchView extends SearchScreen<ElementsToRalbeFenItem> {
}
