/*
 * Narrows the generic SearchPresenter contract to Entry items and adds no members.
 */
package app.catalog.mix;

import adapters.Entry;
import app.search2.SearchPresenter;

public interface CatalogMixChooserObserver extends SearchPresenter<Entry> {}
