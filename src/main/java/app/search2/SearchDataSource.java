/*
 * Contract between a search presenter and its data: searches and item selections each carry the
 * current job site, and results come back as observable view states.
 */
package app.search2;

import androidx.lifecycle.LiveData;

import network.ViewState;

import java.util.List;

import site.model.Site;

public interface SearchDataSource<T> {

    void search(String query, Site site);

    void onItemSelected(T item, Site site);

    LiveData<ViewState<List<T>>> observeResults();
}
