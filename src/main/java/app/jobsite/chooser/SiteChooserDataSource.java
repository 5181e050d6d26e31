package app.jobsite.chooser;

import androidx.lifecycle.LiveData;

import app.company2.Company;
import app.jobsite.User;

import java.util.List;

import network.ViewState;

import site.model.Site2;

/**
 * Source of the site list, single-site lookups and region lookups for the chooser.
 */
public interface SiteChooserDataSource {

    User getSearchParams();

    LiveData<ViewState<List<Site2>>> observeSites();

    LiveData<ViewState<Site2>> observeSite(String siteId);

    Company findRegion(String regionId);

    /**
     * Starts a new load; called when the presenter is built and from both error-state actions.
     */
    void retry();
}
