/*
 * Uploads the user's locally stored preferences to the server in the background and writes the
 * server's reply back into local storage. doWork reads the user, selected sites, selected users,
 * notification settings and the unknown-profile flag from the preferences store as JSON. It fills
 * a UserPreferences request, sends it through UserApi and blocks on Fetch until the response
 * arrives. A successful reply clears the should-synchronize flag and replaces the stored
 * notification settings and selected site ids. An exception during the request returns Retry, so
 * WorkManager schedules the job again.
 */
package com.eltara.app.common.user;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import mapping.FieldNameResolver;

import app.notification.NotificationSettings;
import app.notification.OrderNotificationSettings;
import app.notification.TruckEnRouteNotificationSettings;

import app.api.models.OrderAlertPreferences;

import app.preferences.NotificationSettingsPreference;
import app.preferences.PreferencesStore;
import app.preferences.SelectedSiteIdsPreference;
import app.preferences.ShouldSynchronizeNotificationSettingsPreference;

import retrofit2.Call;

import app.user.UserApi;

import api.dto.UserPreferences;
import api.dto.UserApiObject;

import app.util2.AppLogger;

public final class UserDataUploadWorker extends CoroutineWorker {
    /**
     * Source of every value read at the start of doWork and target of the values written back
     * after the upload.
     */
    public final PreferencesStore preferencesManager;
    public final UserApi userService;

    /**
     * Pairs the store and the API so a factory can supply both together; the worker itself takes
     * them as separate constructor arguments.
     */
    public static final class Dependencies {
        public final PreferencesStore preferencesManagerProvider;
        public final UserApi userServiceProvider;

        public Dependencies(PreferencesStore preferencesManager, UserApi userService) {
            Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
            Intrinsics.checkNotNullParameter(userService, "userService");
            this.preferencesManagerProvider = preferencesManager;
            this.userServiceProvider = userService;
        }
    }

    public UserDataUploadWorker(PreferencesStore preferencesManager, UserApi userService, Context appContext, WorkerParameters workerParameters) {
        super(appContext, workerParameters);
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(userService, "userService");
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");

        this.preferencesManager = preferencesManager;
        this.userService = userService;
    }

    @Override
    public Object doWork(Continuation<? super ListenableWorker.Result> continuation) {
        // Stored preferences are JSON strings in the shared preferences
        Object storedUserId = preferencesManager.gson.fromJson(
                preferencesManager.preferences.getString("user", null), UserApiObject.class);
        String userId = storedUserId == null ? null : ((UserApiObject) storedUserId).getId();
        // Without a stored user there is no id to send the request under, so the job ends as
        // Success rather than retrying.
        if (userId == null) {
            return new ListenableWorker.Result.Success();
        }
        Object storedSiteIds = preferencesManager.gson.fromJson(
                preferencesManager.preferences.getString("selected_site_ids", null), List.class);
        // Absent lists become empty lists, so the request never carries a null site or user
        // selection.
        List selectedSiteIds = (List) (storedSiteIds == null ? EmptyList.INSTANCE : storedSiteIds);
        Object storedUserIds = preferencesManager.gson.fromJson(
                preferencesManager.preferences.getString("selected_user_ids", null), List.class);
        List selectedUserIds = (List) (storedUserIds == null ? EmptyList.INSTANCE : storedUserIds);
        Object storedSettingsObject = preferencesManager.gson.fromJson(
                preferencesManager.preferences.getString("notification_settings", null), app.api.models.OrderNotificationSettings.class);
        app.api.models.OrderNotificationSettings storedSettings = (app.api.models.OrderNotificationSettings) storedSettingsObject;
        NotificationSettings notificationSettings;
        if (storedSettings == null) {
            notificationSettings = null;
        } else {
            // Converting stored settings needs both listed_orders and unlisted_orders. These null
            // checks sit outside the try block below, so a null here propagates out of doWork
            // instead of producing Retry.
            boolean distinctiveSound = storedSettings.distinctive_sound_dispatch_messages;
            OrderAlertPreferences listedOrders = storedSettings.listed_orders;
            Intrinsics.checkNotNullExpressionValue(listedOrders, "apiObject.listed_orders");
            OrderNotificationSettings listed = new OrderNotificationSettings(listedOrders);
            OrderAlertPreferences unlistedOrders = storedSettings.unlisted_orders;
            Intrinsics.checkNotNullExpressionValue(unlistedOrders, "apiObject.unlisted_orders");
            OrderNotificationSettings unlisted = new OrderNotificationSettings(unlistedOrders);
            notificationSettings = new NotificationSettings(distinctiveSound, listed, unlisted);
        }
        // With nothing stored, the upload sends these values: distinctive sound on; listed orders
        // with all three flags on and truck en route (true, false, true); unlisted orders with all
        // three flags off and truck en route (false, false, true).
        if (notificationSettings == null) {
            // Default notification settings
            TruckEnRouteNotificationSettings listedTruckEnRoute = new TruckEnRouteNotificationSettings(true, false, true);
            OrderNotificationSettings listed = new OrderNotificationSettings(true, true, true, listedTruckEnRoute);
            TruckEnRouteNotificationSettings unlistedTruckEnRoute = new TruckEnRouteNotificationSettings(false, false, true);
            OrderNotificationSettings unlisted = new OrderNotificationSettings(false, false, false, unlistedTruckEnRoute);
            notificationSettings = new NotificationSettings(true, listed, unlisted);
        }
        Object storedIncludeUnknown = preferencesManager.gson.fromJson(
                preferencesManager.preferences.getString("include_unknown_profiles", null), Boolean.class);
        // An absent flag is sent as false.
        boolean includeUnknownProfiles = (Boolean) (storedIncludeUnknown == null ? Boolean.FALSE : storedIncludeUnknown);
        ListenableWorker.Result result;
        try {
            UserPreferences request = new UserPreferences();
            request.sites_selected = selectedSiteIds;
            request.users_selected = selectedUserIds;
            request.notification_settings = FieldNameResolver.toApiObject(notificationSettings);
            request.include_unknown_profiles = includeUnknownProfiles;
            Call<UserPreferences> call = userService.updateUserPreferences(userId, request);
            NotificationSettings savedSettings = null;
            // runBlocking holds this thread until Fetch has executed the call. It returns the body
            // or throws, and a throw lands in the catch below.
            UserPreferences response = (UserPreferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new Fetch(call, null));
            // The sync flag is cleared as soon as the server accepts the request, before the reply
            // is parsed. If a later step throws, the catch still returns Retry, but the flag is
            // already false.
            preferencesManager.put(ShouldSynchronizeNotificationSettingsPreference.INSTANCE, Boolean.FALSE);
            Intrinsics.checkNotNullParameter(response, "apiObject");
            List sitesSelected = response.sites_selected;
            // A reply without site ids is stored as an empty list.
            if (sitesSelected == null) {
                sitesSelected = EmptyList.INSTANCE;
            }
            List<String> usersSelected = response.users_selected;
            app.api.models.OrderNotificationSettings responseSettings = response.notification_settings;
            if (responseSettings != null) {
                boolean distinctiveSound = responseSettings.distinctive_sound_dispatch_messages;
                OrderAlertPreferences listedOrders = responseSettings.listed_orders;
                Intrinsics.checkNotNullExpressionValue(listedOrders, "apiObject.listed_orders");
                OrderNotificationSettings listed = new OrderNotificationSettings(listedOrders);
                OrderAlertPreferences unlistedOrders = responseSettings.unlisted_orders;
                Intrinsics.checkNotNullExpressionValue(unlistedOrders, "apiObject.unlisted_orders");
                OrderNotificationSettings unlisted = new OrderNotificationSettings(unlistedOrders);
                savedSettings = new NotificationSettings(distinctiveSound, listed, unlisted);
            }
            // A reply without settings stores the same values used as the request fallback, so the
            // local settings are always replaced after a successful upload.
            if (savedSettings == null) {
                // Default notification settings
                TruckEnRouteNotificationSettings listedTruckEnRoute = new TruckEnRouteNotificationSettings(true, false, true);
                OrderNotificationSettings listed = new OrderNotificationSettings(true, true, true, listedTruckEnRoute);
                TruckEnRouteNotificationSettings unlistedTruckEnRoute = new TruckEnRouteNotificationSettings(false, false, true);
                OrderNotificationSettings unlisted = new OrderNotificationSettings(false, false, false, unlistedTruckEnRoute);
                savedSettings = new NotificationSettings(true, listed, unlisted);
            }
            // Settings are stored back in their API form, the same type doWork reads at the start.
            preferencesManager.put(NotificationSettingsPreference.INSTANCE, FieldNameResolver.toApiObject(savedSettings));
            preferencesManager.put(SelectedSiteIdsPreference.INSTANCE, sitesSelected);
            AppLogger.info("BUSINESS", "Successfully uploaded user preferences");
            result = new ListenableWorker.Result.Success();
        } catch (Exception e) {
            AppLogger.error("BUSINESS", e);
            AppLogger.warn("BUSINESS", "Failed to upload user preferences, will retry");
            result = new ListenableWorker.Result.Retry();
        }
        return result;
    }
}
