package app.jalbevel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.jobsite.User;

import java.util.List;

import network.ViewState;

import site.model.Site;

/**
 * Contract for a JalbeVelViewModel.
 *
 */
public interface JalbeVelViewModel {

    /**
     * Start searching jalbevel
     */
    void load();

    /**
     * Returns a {@link LiveData} list of all jalbevel.
     *
     * @return {@link LiveData} list of all jalbevel.
     */
    LiveData<List<User>> getJalbeVel();

    /**
     * Returns a {@link LiveData} with the selected jobsite, may be @null.
     *
     * @return {@link LiveData} with the selected jobsite, may be @null.
     */
    LiveData<User> getSelectedSite();

    /**
     * Returns a {@link MutableLiveData<Boolean>} with, true loading is in progress, false loading has
     * ended.
     *
     * @return {@link MutableLiveData<Boolean>} with, true loading is in progress, false loading has
     * ended.
     */
    MutableLiveData<Boolean> getLoadingState();

    /**
     * Returns the search result of sites for the current user.
     *
     * @return {@link ViewState}
     */
    LiveData<ViewState<List<Site>>> getSitesResult();
}
