/*
 * Supplies the site chooser with search parameters, an observable site list, per-site observable
 * states, company lookup by id and a trigger to load again.
 */
package app.jobsite.chooser;

import androidx.lifecycle.LiveData;

import app.company2.Company;
import app.jobsite.User;

import java.util.List;

import network.ViewState;

import site.model.Site;

public interface SiteChooserDataSource {

    User getSearchParams();

    LiveData<ViewState<List<Site>>> observeSites();

    LiveData<ViewState<Site>> observeSite(String siteId);

    Company findRegion(String regionId);

    /**
     * The presenter calls this from its constructor to start the first load, and both retry
     * actions call it again.
     */
    void retry();
}
