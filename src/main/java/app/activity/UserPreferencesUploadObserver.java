/*
 * Refreshes the cached user's preferences when a WorkInfo for the upload work reports success.
 * onChanged reads four stored values from the repository's PreferencesStore: the selected site
 * ids, the selected user ids, the notification settings and the unknown-profiles flag. Each is
 * stored as JSON under its own key and parsed with the store's Gson. Stored notification settings
 * are mapped from their API model to the app's NotificationSettings, or replaced by a default set.
 * A copy of the cached user carrying the new UserPreferences is then saved through the repository;
 * with no cached user nothing is read or saved.
 */
package app.activity;

import androidx.work.WorkInfo;
import app.api.models.OrderAlertPreferences;
import app.jobsite.User;
import app.jobsite.UserPreferences;
import app.notification.NotificationSettings;
import app.notification.OrderNotificationSettings;
import app.notification.TruckEnRouteNotificationSettings;
import app.user.UserRepository;
import app.preferences.IncludeUnknownProfilesPreference;
import app.preferences.PreferencesStore;
import app.preferences.SelectedSiteIdsPreference;
import app.preferences.SelectedUserIdsPreference;
import kotlin.collections.EmptyList;
import java.util.List;
import androidx.lifecycle.Observer;

/**
 * After the user-preferences upload work succeeds, rebuilds the cached user's preferences from the stored selections. (Taken out of the shared MultiTypeObserver, where it was kind 7.)
 */
public final class UserPreferencesUploadObserver implements Observer {
    /**
     * The UserRepository passed to the constructor, held as Object and cast back in onChanged.
     */
    public final Object target;
    /**
     * Always 7 here, since the only constructor sets it, so the switch always takes case 7.
     */
    public final int kind;

    public UserPreferencesUploadObserver(UserRepository repository) { this.target = repository; this.kind = 7; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 7: {
                UserRepository repository = (UserRepository) this.target;
                // data must be a WorkInfo or null; any other type throws ClassCastException on
                // this cast.
                WorkInfo workInfo = (WorkInfo) data;
                // Only a succeeded work result triggers the update. Other states, and null, are
                // ignored.
                if ((workInfo == null ? null : workInfo.getState()) == WorkInfo.State.SUCCEEDED) {
                    // The user currently held by the repository's LiveData; it is null when none
                    // is loaded, and then the whole update is skipped.
                    User cachedUser = (User) repository.getUserLiveData().getValue();
                    if (cachedUser != null) {
                        PreferencesStore prefs = repository.getPreferencesManager();
                        SelectedSiteIdsPreference siteKey = SelectedSiteIdsPreference.INSTANCE;
                        // A missing key gives a null string, which Gson's fromJson turns into
                        // null, so the fallback below applies.
                        String json = prefs.preferences.getString("selected_site_ids", null);
                        // Parsed as a raw List, so the element types are whatever Gson picks for
                        // the JSON values; nothing here checks them.
                        Object parsed = prefs.gson.fromJson(json, List.class);
                        // Each stored value falls back when nothing is parsed: an empty list for
                        // the site and user selections, and false for including unknown profiles.
                        List selectedSites = (List) (parsed == null ? EmptyList.INSTANCE : parsed);
                        PreferencesStore userPrefs = repository.getPreferencesManager();
                        SelectedUserIdsPreference userKey = SelectedUserIdsPreference.INSTANCE;
                        String userJson = userPrefs.preferences.getString("selected_user_ids", null);
                        Object userParsed = userPrefs.gson.fromJson(userJson, List.class);
                        List selectedUsers = (List) (userParsed == null ? EmptyList.INSTANCE : userParsed);
                        PreferencesStore notifPrefs = repository.getPreferencesManager();
                        String notifJson = notifPrefs.preferences.getString("notification_settings", null);
                        // Parsed into the API model first; the block below maps it field by field
                        // to the app's own settings types.
                        Object notifParsed = notifPrefs.gson.fromJson(notifJson, app.api.models.OrderNotificationSettings.class);
                        app.api.models.OrderNotificationSettings remoteNotif = (app.api.models.OrderNotificationSettings) (notifParsed == null ? null : notifParsed);
                        NotificationSettings notificationSettings = null;
                        if (remoteNotif != null) {
                            boolean distinctive = remoteNotif.distinctive_sound_dispatch_messages;
                            OrderAlertPreferences listedPrefs = remoteNotif.listed_orders;
                            // Each order group is converted by the OrderNotificationSettings
                            // constructor that takes the API's OrderAlertPreferences.
                            OrderNotificationSettings listed = new OrderNotificationSettings(listedPrefs);
                            OrderAlertPreferences unlistedPrefs = remoteNotif.unlisted_orders;
                            OrderNotificationSettings unlisted = new OrderNotificationSettings(unlistedPrefs);
                            notificationSettings = new NotificationSettings(distinctive, listed, unlisted);
                        }
                        // Without stored notification settings, a fixed default set is used.
                        // Listed orders get more alerts than unlisted orders.
                        if (notificationSettings == null) {
                            TruckEnRouteNotificationSettings truckEnRoute = new TruckEnRouteNotificationSettings(true, false, true);
                            OrderNotificationSettings listed = new OrderNotificationSettings(true, true, true, truckEnRoute);
                            TruckEnRouteNotificationSettings truckUnlisted = new TruckEnRouteNotificationSettings(false, false, true);
                            OrderNotificationSettings unlisted = new OrderNotificationSettings(false, false, false, truckUnlisted);
                            // The first argument sits where the mapped branch passes
                            // distinctive_sound_dispatch_messages, so the default sets that flag
                            // to true.
                            notificationSettings = new NotificationSettings(true, listed, unlisted);
                        }
                        PreferencesStore prefsStore = repository.getPreferencesManager();
                        IncludeUnknownProfilesPreference include = IncludeUnknownProfilesPreference.INSTANCE;
                        String includeJson = prefsStore.preferences.getString("include_unknown_profiles", null);
                        Object includeParsed = prefsStore.gson.fromJson(includeJson, Boolean.class);
                        // The unboxing cast expects a Boolean; Gson gives one for Boolean.class,
                        // or null when the key is absent.
                        boolean includeUnknownProfiles = (Boolean) (includeParsed == null ? Boolean.FALSE : includeParsed);
                        // Only the preferences are built here. They combine the stored selections,
                        // notification settings and the unknown-profile flag.
                        repository.saveUser(User.copy$default(cachedUser, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, new UserPreferences(selectedSites, selectedUsers, notificationSettings, includeUnknownProfiles),
                                null, null, 114687));
                    }
                }
                break;
            }
        }
    }
}
