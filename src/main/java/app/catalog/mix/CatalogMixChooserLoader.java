package app.catalog.mix;

import adapters.Entry;
import app.search2.SearchScreen;

/**
 * Specializes SearchScreen to Entry items. CollectProductsContinuation casts this view to
 * CatalogMixChooserFragment, so any other implementation fails there with a ClassCastException.
 */
public interface CatalogMixChooserLoader extends SearchScreen<Entry> {}
