/*
 * Search data source contract narrowed to ElementsToRalbeFenItem results.
 */
package orders.search;

import app.ralbefen.ElementsToRalbeFenItem;
import app.search2.SearchDataSource;

public interface SearchPresenter extends SearchDataSource<ElementsToRalbeFenItem> {
}
