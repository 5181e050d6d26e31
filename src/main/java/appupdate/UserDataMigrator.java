/*
 * Upgrades stored preferences once per app version. It reads the last migrated version code, and
 * when that differs from the current one it runs each step whose threshold the stored version is
 * below, in ascending order. Steps either call the lazily obtained migration component or rewrite
 * preferences directly; the largest step rebuilds one user object from many separate legacy keys.
 * Every migrating run then clears the push token, flags it for refresh and records the current
 * version. A stored version below 1 skips every step but still gets the token reset and the new
 * version saved.
 */
package appupdate;

import app.preferences.LastMigratedVersionCodePreference;
import app.preferences.MigratedToAuthV1Preference;
import app.preferences.NotificationSettingsPreference;
import app.preferences.FirebaseTokenNeedsRefreshPreference;
import app.preferences.FirebaseTokenPreference;
import app.preferences.IncludeUnknownProfilesPreference;
import app.preferences.Preference;
import app.preferences.PreferencesStore;
import app.preferences.SelectedSiteIdsPreference;
import app.preferences.SiteIdsPreference;
import app.preferences.UserPermissionsPreference;
import app.preferences.UserPreference;

import com.eltara.k.common.app.ExtensionKt;

import api.dto.UserPermission;

import app.util2.AppLogger;

import app.region.Region;

import dvir.RegionApiObject;

import app.jobsite.LegalDocument;
import app.jobsite.SiteAccessRight;
import app.jobsite.User;
import app.jobsite.UserPreferences;
import app.jobsite.UserType;

import app.notification.NotificationSettings;
import app.notification.OrderNotificationSettings;
import app.notification.TruckEnRouteNotificationSettings;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlin.collections.CollectionsKt;

import app.utils.UserJson;

import app.device3.FirebaseTokenUpdater;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class UserDataMigrator implements AppMigrationService {
    /**
     * Compared with the stored code to decide whether to migrate, and written back once migration
     * finishes.
     */
    public final int currentVersion;
    /**
     * Resolved only through get() when a step needs it, so a run with no delegated steps never
     * obtains the component.
     */
    public final Lazy<AppMigration> appComponentProvider;
    /**
     * Used at the end of every migrating run to reset the stored push token.
     */
    public final FirebaseTokenUpdater settings;
    /**
     * Gives direct access to the raw shared preferences and to the Gson instance that decodes
     * their JSON-string values.
     */
    public final PreferencesStore storage;

    public UserDataMigrator(PreferencesStore store, Lazy<AppMigration> appComponentProvider, FirebaseTokenUpdater settings, int currentVersion) {
        this.storage = store;
        this.appComponentProvider = appComponentProvider;
        this.settings = settings;
        this.currentVersion = currentVersion;
    }

    /**
     * Once the current code is saved, later calls with the same code only log. Steps are
     * cumulative: a stored version of 600 runs the 1.47 step and every later one, while 486 also
     * runs the 1.23 step first.
     */
    @Override
    public void migrate() {
        Preference versionPreference = LastMigratedVersionCodePreference.INSTANCE;
        // Values are stored as JSON strings and decoded with Gson; a missing key yields null,
        // which falls back to the preference's default value.
        String storedVersion = this.storage.preferences.getString(versionPreference.key, null);
        Object storedVersionValue = this.storage.gson.fromJson(storedVersion, Integer.class);
        int version = ((Number) (storedVersionValue == null ? versionPreference.defaultValue : storedVersionValue)).intValue();
        // Only exact equality skips the work; any other stored value, higher or lower, enters the
        // branch below.
        if (version == this.currentVersion) {
            AppLogger.info("BUSINESS", "No migration needed");
        } else {
            // Each step checks its own lower bound of 1 and exclusive upper bound independently,
            // so the order of these blocks is the order the steps run in.
            if (1 <= version && version < 487) {
                AppLogger.info("BUSINESS", "Migrating to 1.23");
                this.appComponentProvider.get().migrateTo1_23();
            }

            if (1 <= version && version < 625) {
                AppLogger.info("BUSINESS", "Migrating to 1.47");
                // Clears the standalone notification settings preference; the rebuilt user below
                // gets its own fixed notification values.
                this.storage.save(NotificationSettingsPreference.INSTANCE, null);
                String userIdJson = this.storage.preferences.getString("user_id", null);
                String userId = (String) this.storage.gson.fromJson(userIdJson, String.class);
                User user;
                // The user is rebuilt only when a legacy user id exists. Without one, nothing is
                // saved, but the legacy file deletion below still runs.
                if (userId == null) {
                    user = null;
                } else {
                    String deviceIdJson = this.storage.preferences.getString("device_id", null);
                    String deviceId = (String) this.storage.gson.fromJson(deviceIdJson, String.class);

                    SiteIdsPreference siteIdsPreference = SiteIdsPreference.INSTANCE;
                    String siteIdsJson = this.storage.preferences.getString("site_ids", null);
                    Object siteIdsValue = this.storage.gson.fromJson(siteIdsJson, List.class);
                    // A missing site list becomes empty and gives no access rights; otherwise each
                    // id becomes exactly one access right.
                    Iterable siteIds = (Iterable) (siteIdsValue == null ? EmptyList.INSTANCE : siteIdsValue);
                    // Presizes to the list size, or to 10 when the iterable is not a Collection.
                    ArrayList<SiteAccessRight> siteAccessRights = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(siteIds, 10));
                    for (String siteId : (Iterable<String>) siteIds) {
                        siteAccessRights.add(new SiteAccessRight(siteId));
                    }

                    // This empty list serves both as the permissions fallback and as a separate
                    // argument of the user constructor.
                    EmptyList userPermissionsFirebase = EmptyList.INSTANCE;
                    UserPermissionsPreference userPermissionsPreference = UserPermissionsPreference.INSTANCE;
                    String permissionsJson = this.storage.preferences.getString("user_permissions", null);
                    Object permissionsValue = this.storage.gson.fromJson(permissionsJson, List.class);
                    Iterable permissionNames = (Iterable) (permissionsValue == null ? userPermissionsFirebase : permissionsValue);
                    ArrayList userPermissions = new ArrayList<>();
                    for (String permissionName : (Iterable<String>) permissionNames) {
                        // Blank, unknown or unparsable names are dropped silently rather than
                        // failing the migration; e.g. a stored "foo" is looked up as FOO and
                        // skipped if no such constant exists.
                        if (!ExtensionKt.hasText(permissionName)) {
                            permissionName = null;
                        }
                        UserPermission permission;
                        if (permissionName != null) {
                            try {
                                // Upper-casing with the root locale keeps the device locale from
                                // altering letters before the enum lookup.
                                permission = UserPermission.valueOf(permissionName.toUpperCase(Locale.ROOT));
                            } catch (Exception e) {
                                permission = null;
                            }
                        } else {
                            permission = null;
                        }
                        if (permission == null) {
                            continue;
                        }
                        userPermissions.add(permission);
                    }

                    String userTypeJson = this.storage.preferences.getString("user_type", null);
                    String userTypeName = (String) this.storage.gson.fromJson(userTypeJson, String.class);
                    // A missing, blank or unknown user type falls back to SYSTEM rather than
                    // failing.
                    UserType defaultUserType = UserType.SYSTEM;
                    if (!ExtensionKt.hasText(userTypeName)) {
                        userTypeName = null;
                    }
                    UserType parsedUserType;
                    if (userTypeName != null) {
                        try {
                            parsedUserType = UserType.valueOf(userTypeName.toUpperCase(Locale.ROOT));
                        } catch (Exception e) {
                            parsedUserType = null;
                        }
                    } else {
                        parsedUserType = null;
                    }
                    UserType userType = parsedUserType == null ? defaultUserType : parsedUserType;

                    String firstNameJson = this.storage.preferences.getString("user_first_name", null);
                    String firstName = (String) this.storage.gson.fromJson(firstNameJson, String.class);
                    String lastNameJson = this.storage.preferences.getString("user_last_name", null);
                    String lastName = (String) this.storage.gson.fromJson(lastNameJson, String.class);
                    String companyIdJson = this.storage.preferences.getString("company_id", null);
                    String companyId = (String) this.storage.gson.fromJson(companyIdJson, String.class);
                    String emailJson = this.storage.preferences.getString("email", null);
                    String email = (String) this.storage.gson.fromJson(emailJson, String.class);
                    String systemIdJson = this.storage.preferences.getString("system_id", null);
                    String systemId = (String) this.storage.gson.fromJson(systemIdJson, String.class);

                    String regionJson = this.storage.preferences.getString("region", null);
                    RegionApiObject regionApiObject = (RegionApiObject) this.storage.gson.fromJson(regionJson, RegionApiObject.class);
                    // The legacy region is decoded as its API object and converted, and it stays
                    // null when absent.
                    Region region = regionApiObject == null ? null : new Region(regionApiObject);

                    String termsVersionJson = this.storage.preferences.getString("last_accepted_terms_and_conditions_version", null);
                    String termsVersion = (String) this.storage.gson.fromJson(termsVersionJson, String.class);
                    List acceptedDocuments;
                    // Only the last accepted terms version carries over, as a single legal
                    // document built with true; without one the list is empty.
                    if (termsVersion == null) {
                        acceptedDocuments = null;
                    } else {
                        acceptedDocuments = CollectionsKt.listOf(new LegalDocument(termsVersion, true));
                    }
                    List disclaimersToAccept = acceptedDocuments == null ? EmptyList.INSTANCE : acceptedDocuments;

                    SelectedSiteIdsPreference selectedSiteIdsPreference = SelectedSiteIdsPreference.INSTANCE;
                    String selectedSiteIdsJson = this.storage.preferences.getString("selected_site_ids", null);
                    Object selectedSiteIdsValue = this.storage.gson.fromJson(selectedSiteIdsJson, List.class);
                    // A missing selected-site list becomes empty.
                    List selectedSiteIds = (List) (selectedSiteIdsValue == null ? EmptyList.INSTANCE : selectedSiteIdsValue);
                    EmptyList usersSelected = EmptyList.INSTANCE;
                    // Notification settings are not read from storage here; they are built from
                    // the same fixed values on every run.
                    TruckEnRouteNotificationSettings deliveryTruckSettings = new TruckEnRouteNotificationSettings(true, false, true);
                    OrderNotificationSettings delivery = new OrderNotificationSettings(true, true, true, deliveryTruckSettings);
                    TruckEnRouteNotificationSettings pickupTruckSettings = new TruckEnRouteNotificationSettings(false, false, true);
                    OrderNotificationSettings pickup = new OrderNotificationSettings(false, false, false, pickupTruckSettings);
                    NotificationSettings notiSettings = new NotificationSettings(true, delivery, pickup);
                    IncludeUnknownProfilesPreference includeUnknownProfilesPreference = IncludeUnknownProfilesPreference.INSTANCE;
                    String includeUnknownProfilesJson = this.storage.preferences.getString("include_unknown_profiles", null);
                    Object includeUnknownProfilesValue = this.storage.gson.fromJson(includeUnknownProfilesJson, Boolean.class);
                    // A missing include-unknown-profiles flag defaults to false.
                    boolean includeUnknownProfiles = (Boolean) (includeUnknownProfilesValue == null ? Boolean.FALSE : includeUnknownProfilesValue);
                    UserPreferences userPreferences = new UserPreferences(selectedSiteIds, usersSelected, notiSettings, includeUnknownProfiles);

                    // Fields with no legacy source are passed as null.
                    user = new User(userId, null, deviceId, siteAccessRights, userPermissionsFirebase, userPermissions, userType, firstName, lastName, companyId, email, systemId, region, disclaimersToAccept, userPreferences, null, null);
                }

                if (user != null) {
                    // Stores the whole user, serialised to JSON, under one preference key.
                    this.storage.save(UserPreference.INSTANCE, UserJson.toJson(user));
                }

                // Runs even when no user id was stored.
                this.appComponentProvider.get().deleteLegacyFiles();
            }

            if (1 <= version && version < 640) {
                AppLogger.info("BUSINESS", "Migrating to 1.49");
                this.appComponentProvider.get().migrateTo1_49();
            }

            if (1 <= version && version < 673) {
                AppLogger.info("BUSINESS", "Migrating to 1.53");
                this.appComponentProvider.get().migrateTo1_53();
            }

            if (1 <= version && version < 717) {
                AppLogger.info("BUSINESS", "Migrating to 1.57");
                this.appComponentProvider.get().onMigrationNoOp1();
            }

            if (1 <= version && version < 722) {
                AppLogger.info("BUSINESS", "Migrating to 1.58");
                this.appComponentProvider.get().onMigrationNoOp2();
            }

            if (1 <= version && version < 755) {
                AppLogger.info("BUSINESS", "Migrating to 1.60");
                this.appComponentProvider.get().onMigrationNoOp3();
            }

            if (1 <= version && version < 839) {
                AppLogger.info("BUSINESS", "Migrating to 1.73");
                this.appComponentProvider.get().onMigrationNoOp4();
            }

            if (1 <= version && version < 883) {
                AppLogger.info("BUSINESS", "Migrating to 1.79");
                this.appComponentProvider.get().onMigrationNoOp5();
            }

            if (1 <= version && version < 906) {
                AppLogger.info("BUSINESS", "Migrating to 1.81");
                // Writes false to the auth v1 migration flag for installs whose stored version is
                // below 906.
                this.storage.save(MigratedToAuthV1Preference.INSTANCE, Boolean.FALSE);
            }

            if (1 <= version && version < 917) {
                AppLogger.info("BUSINESS", "Migrating to 1.83");
                this.appComponentProvider.get().markMigrationComplete();
            }

            FirebaseTokenUpdater settings = this.settings;
            // Runs on every migrating run, whichever steps applied. The version is saved last, so
            // an exception in any earlier step leaves the old version in place and the whole
            // migration runs again on the next call.
            settings.preferencesManager.save(FirebaseTokenNeedsRefreshPreference.INSTANCE, true);
            settings.preferencesManager.save(FirebaseTokenPreference.INSTANCE, null);
            this.storage.save(LastMigratedVersionCodePreference.INSTANCE, this.currentVersion);
        }
    }
}
