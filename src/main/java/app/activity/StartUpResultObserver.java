/*
 * Drives the start-up screen from the device authentication ViewState. Loading shows the spinner.
 * Null, an error, or a success without a user ends in onAuthenticationFailed. On success with a
 * user, the stored site selection is rebuilt from the user's site access rights before
 * onStartUpResult is called.
 */
package app.activity;

import app.device.DeviceAuthentication;
import app.jobsite.SiteAccessRight;
import app.jobsite.User;
import app.util2.AppLogger;
import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;
import app.preferences.PreferencesStore;
import app.preferences.SelectedSiteIdsPreference;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.Observer;

/**
 * Delivers the device authentication result of the start-up screen: site selection, then onStartUpResult. (Taken out of the shared MultiTypeObserver, where it was kind 0.)
 */
public final class StartUpResultObserver implements Observer {
    public final Object target;
    public final int kind;

    public StartUpResultObserver(StartUpBaseActivity activity) { this.target = activity; this.kind = 0; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 0: {
                StartUpBaseActivity activity = (StartUpBaseActivity) this.target;
                ViewState authResult = (ViewState) data;
                // A null state is reported as a failure with no error, and hideLoading is not
                // called on this path.
                if (authResult == null) { activity.onAuthenticationFailed(null); break; }
                if (authResult instanceof LoadingState) {
                    activity.showLoading();
                } else if (authResult instanceof ErrorState) {
                    activity.hideLoading();
                    activity.onAuthenticationFailed(((ErrorState) authResult).error);
                } else if (authResult instanceof SuccessResult) {
                    SuccessResult authSuccess = (SuccessResult) authResult;
                    if (((DeviceAuthentication) authSuccess.result).user == null) {
                        activity.hideLoading();
                        AppLogger.debug("UI",
                                "Device authentication success was called, but no user was present in the response, that's a failure!");
                        activity.onAuthenticationFailed(null);
                    } else {
                        PreferencesViewModel prefModel = activity.getAppStartViewModel();
                        DeviceAuthentication deviceAuth = (DeviceAuthentication) authSuccess.result;
                        User user = deviceAuth.user;
                        // siteIds stays null when the user or its rights list is null. Otherwise
                        // it holds each right's siteId in order.
                        List<String> siteIds = null;
                        if (user != null) {
                            List<SiteAccessRight> siteRights = user.siteIds;
                            if (siteRights != null) {
                                List<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(siteRights, 10));
                                for (SiteAccessRight right : siteRights) {
                                    ids.add(right.siteId);
                                }
                                siteIds = ids;
                            }
                        }
                        // A user with no site rights gets an empty selection stored.
                        if (siteIds == null || siteIds.isEmpty()) {
                            prefModel.preferences.put(SelectedSiteIdsPreference.INSTANCE, EmptyList.INSTANCE);
                        } else {
                            PreferencesStore prefs = prefModel.preferences;
                            SelectedSiteIdsPreference key = SelectedSiteIdsPreference.INSTANCE;
                            // The previous selection is read directly as JSON from the
                            // "selected_site_ids" entry. A missing entry gives null, fromJson
                            // returns null for null input, and the result falls back to an empty
                            // list.
                            String json = prefs.preferences.getString("selected_site_ids", null);
                            Object parsed = prefs.gson.fromJson(json, List.class);
                            List selectedSites = (List) (parsed == null ? EmptyList.INSTANCE : parsed);
                            // Only previously selected ids the user still has rights to are kept.
                            // For example, stored [a,x] with rights [a,b] gives [a].
                            if (!selectedSites.isEmpty()) {
                                List<String> filtered = new ArrayList<>(selectedSites.size());
                                for (String id : (List<String>) selectedSites) {
                                    if (siteIds.contains(id)) filtered.add(id);
                                }
                                selectedSites = filtered;
                            }
                            // If nothing survives, every site the user has rights to is selected.
                            // For example, stored [x] with rights [a,b] stores [a,b].
                            if (!selectedSites.isEmpty()) {
                                prefModel.preferences.put(SelectedSiteIdsPreference.INSTANCE, selectedSites);
                            } else {
                                prefModel.preferences.put(SelectedSiteIdsPreference.INSTANCE, siteIds);
                            }
                        }
                        // The site selection is written before onStartUpResult, so whatever runs
                        // next sees the updated preference.
                        activity.onStartUpResult((DeviceAuthentication) authSuccess.result);
                    }
                }
                break;
            }
        }
    }
}
