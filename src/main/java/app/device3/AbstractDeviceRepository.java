/*
 * Provides the shared part of DeviceRepository: it holds the collaborators used by concrete
 * subclasses and implements the legal-agreement check and logout, while validateCode,
 * registerDevice and observeDevice stay abstract. hasPendingLegalAgreements reads only the user
 * currently held in the UserRepository live data and makes no request. logout resets local session
 * state in three places: the DeviceManager's preferences and cached device id, the AuthTokenStore
 * inside AuthComponents, and the UserRepository's preferences. It then clears the PlantViewModel's
 * status and plant data.
 */
package app.device3;

import app.analytics.AnalyticsBase;
import app.auth.AuthComponents;
import app.helper.AppHelperHolder;
import app.injection.AppInitializer;
import app.jobsite.LegalDocument;
import app.jobsite.User;
import app.preferences.AcceptedTermsPreference;
import app.preferences.ActivatedPreference;
import app.preferences.AuthKeyPreference;
import app.preferences.DeviceIdPreference;
import app.preferences.HasShowedWelcomeSnackbarPreference;
import app.preferences.IncludeUnknownProfilesPreference;
import app.preferences.MigratedToAuthV1Preference;
import app.preferences.NotificationSettingsPreference;
import app.preferences.PreferencesStore;
import app.preferences.SelectedSiteIdsPreference;
import app.preferences.SelectedUserIdsPreference;
import app.preferences.ShouldSynchronizeNotificationSettingsPreference;
import app.preferences.SiteIdsPreference;
import app.preferences.UserIdPreference;
import app.user.UserRepository;
import app.vehicle.OwnVehicleState;
import app.vehicle.VehicleViewModel;
import network.AppDispatchers;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import site.PlantViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * All dependencies are public final fields set once by the constructor, so subclasses read them
 * directly. None of them is null-checked here.
 */
public abstract class AbstractDeviceRepository implements DeviceRepository {
    public final DeviceManager deviceManager;
    public final AuthComponents authComponents;
    public final UserRepository userRepository;
    public final VehicleViewModel vehicleViewModel;
    public final OwnVehicleState ownVehicleState;
    public final PlantViewModel plantViewModel;
    public final PreferencesStore preferencesStore;
    public final AnalyticsBase analyticsBase;
    public final FirebaseTokenUpdater mixItem;
    public final FirebaseCrashlytics analyticsTracker;
    public final AppDispatchers appDispatchers;
    public final AppInitializer appInitializer;
    public final AppHelperHolder appHelperHolder;

    public AbstractDeviceRepository(DeviceManager deviceManager, AuthComponents authComponents,
                                    UserRepository userRepository, VehicleViewModel vehicleViewModel,
                                    OwnVehicleState ownVehicleState, PlantViewModel plantViewModel,
                                    PreferencesStore preferencesStore, AnalyticsBase analyticsBase,
                                    FirebaseTokenUpdater mixItem, FirebaseCrashlytics analyticsTracker,
                                    AppDispatchers appDispatchers, AppInitializer appInitializer,
                                    AppHelperHolder appHelperHolder) {
        this.deviceManager = deviceManager;
        this.authComponents = authComponents;
        this.userRepository = userRepository;
        this.vehicleViewModel = vehicleViewModel;
        this.ownVehicleState = ownVehicleState;
        this.plantViewModel = plantViewModel;
        this.preferencesStore = preferencesStore;
        this.analyticsBase = analyticsBase;
        this.mixItem = mixItem;
        this.analyticsTracker = analyticsTracker;
        this.appDispatchers = appDispatchers;
        this.appInitializer = appInitializer;
        this.appHelperHolder = appHelperHolder;
    }

    /**
     * Returns true at the first document whose accepted flag is false. For example, documents
     * [accepted, not accepted] end the loop at the second and return true. A missing user, a null
     * list and an empty list all give false, so a user that has not been loaded never counts as
     * pending.
     */
    @Override
    public boolean hasPendingLegalAgreements() {
        User user = userRepository.getUserLiveData().getValue();
        if (user == null) {
            return false;
        }
        List<LegalDocument> legalDocuments = user.legalDocuments;
        if (legalDocuments == null) {
            return false;
        }
        boolean hasPending = false;
        if (!legalDocuments.isEmpty()) {
            for (LegalDocument legalDocument : legalDocuments) {
                if (!legalDocument.accepted) {
                    return true;
                }
            }
            return false;
        }
        return hasPending;
    }

    /**
     * Runs synchronously and touches only local state; no call is made to the device API.
     */
    @Override
    public void logout() {
        // One boxed false is reused for every flag reset below; only MigratedToAuthV1Preference is
        // set to TRUE.
        Boolean falseValue = false;
        deviceManager.preferencesManager.save(ActivatedPreference.INSTANCE, falseValue);
        preferencesStore.save(AcceptedTermsPreference.INSTANCE, falseValue);
        preferencesStore.save(MigratedToAuthV1Preference.INSTANCE, Boolean.TRUE);
        preferencesStore.save(HasShowedWelcomeSnackbarPreference.INSTANCE, falseValue);
        // When an id is cached, both the persisted preference and the field are cleared, so the
        // in-memory copy cannot outlive the logout.
        if (!Intrinsics.areEqual(deviceManager.deviceId, null)) {
            deviceManager.preferencesManager.save(DeviceIdPreference.INSTANCE, null);
            deviceManager.deviceId = null;
        }
        userRepository.saveUser(null);
        // setAuthV1 clears both the preference and the cached field. AuthTokenStore has no setter
        // for the auth key, so the next lines clear its preference and its cache by hand;
        // otherwise getAuthKey would keep returning the cached key.
        authComponents.authProvider.setAuthV1(null);
        AuthTokenStore tokenStore = authComponents.authProvider;
        tokenStore.preferencesManager.save(AuthKeyPreference.INSTANCE, null);
        tokenStore.authKey = null;
        userRepository.preferencesManager.save(UserIdPreference.INSTANCE, null);
        userRepository.preferencesManager.save(SiteIdsPreference.INSTANCE, null);
        userRepository.preferencesManager.save(SelectedSiteIdsPreference.INSTANCE, null);
        userRepository.preferencesManager.save(NotificationSettingsPreference.INSTANCE, null);
        userRepository.preferencesManager.save(SelectedUserIdsPreference.INSTANCE, null);
        // Unlike the neighbouring user preferences, this one is reset to false rather than to
        // null.
        userRepository.preferencesManager.save(IncludeUnknownProfilesPreference.INSTANCE, falseValue);
        userRepository.preferencesManager.save(ShouldSynchronizeNotificationSettingsPreference.INSTANCE, null);
        // Clears the plant state held in memory, so data from the previous session is not shown
        // after logout.
        plantViewModel.statusLiveData.setValue(null);
        plantViewModel.plantsByCompany.setValue(null);
    }
}
