/*
 * Screen contract for the mix chooser: a SearchScreen over Entry items that adds nothing.
 */
package app.search3;

import adapters.Entry;

import app.search2.SearchScreen;

public interface MixChooserScreen extends app.search2.SearchScreen<Entry> {
}
