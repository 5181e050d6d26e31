/*
 * Runs device registration, code validation and the device check-in that follows it. Each step
 * collects an upstream ViewState flow and re-emits its loading states as fresh LoadingState
 * values. It acts only on the first state that is not loading. On a successful check-in, the
 * returned user, vehicle and device id are written into preferences, repositories, analytics and
 * crash reporting. A pending order filter, read from preferences, is sent to the server in the
 * background.
 */
package app.device3

import app.device.DeviceAuthentication
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.preferences.AcceptedTermsPreference
import app.preferences.ActivatedPreference
import app.preferences.DeviceIdPreference
import app.preferences.FirebaseTokenNeedsRefreshPreference
import app.preferences.FirebaseTokenPreference
import app.preferences.IncludeUnknownProfilesPreference
import app.preferences.MigratedToAuthV1Preference
import app.preferences.PreferencesStore
import app.preferences.SelectedSiteIdsPreference
import app.preferences.SelectedUserIdsPreference
import app.preferences.ShouldSynchronizeOrderFilterPreference
import app.preferences.SignedOffAutomaticallyPreference
import app.preferences.UserPreference
import site.PlantViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.user.UserRepository
import app.jobsite.MobileCheckinRequest
import app.jobsite.UserType
import api.dto.OrderFilter
import app.vehicle.OwnVehicleState
import app.vehicle.VehicleViewModel
import java.util.Locale
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.util2.AppLogger
import app.helper.AppHelperHolder
import app.utils.toJson
import app.auth.AuthComponents
import app.auth.migrate
import app.auth.registerDevice
import app.auth.validateCode
import app.auth.DeviceValidation
import app.analytics.AnalyticsBase
import network.AppDispatchers
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import app.injection.AppInitializer

/**
 * Every dependency except modelHelper and imeiHelper is also handed to AbstractDeviceRepository.
 * plantRepository is not kept as a property and is only forwarded there.
 */
class DefaultAuthenticationHelper(
    private val imeiHelper: AppEnvironment,
    private val modelHelper: DeviceNameProvider,
    private val authenticationRepository: AuthComponents,
    private val userRepository: UserRepository,
    private val preferencesManager: PreferencesStore,
    private val deviceRepository: DeviceManager,
    private val vehicleRepository: VehicleViewModel,
    private val ownVehicleRepository: OwnVehicleState,
    plantRepository: PlantViewModel,
    private val analyticsService: AnalyticsBase,
    private val firebaseUpdateHelper: FirebaseTokenUpdater,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val coroutineHelper: AppDispatchers,
    private val instabugWrapper: AppInitializer,
    private val whatfixWrapper: AppHelperHolder,
) : AbstractDeviceRepository(
    deviceRepository,
    authenticationRepository,
    userRepository,
    vehicleRepository,
    ownVehicleRepository,
    plantRepository,
    preferencesManager,
    analyticsService,
    firebaseUpdateHelper,
    firebaseCrashlytics,
    coroutineHelper,
    instabugWrapper,
    whatfixWrapper
) {

    /**
     * logout() runs as soon as this method is called, before any collector subscribes to the
     * returned flow.
     */
    override fun registerDevice(deviceValidation: DeviceValidation): Flow<ViewState<Unit>> {
        logout()
        return authenticationRepository.registerDevice(deviceValidation)
    }

    /**
     * On success the result is the first settled state of observeDevice, passed through unchanged.
     * On failure it is a new ErrorState carrying the same error. If the first settled state is
     * neither SuccessResult nor ErrorState, nothing further is emitted.
     */
    override fun validateCode(deviceValidation: DeviceValidation): Flow<ViewState<DeviceAuthentication>> {
        return flow {
            // Loading states are forwarded, the first other state is taken
            val first = authenticationRepository.validateCode(deviceValidation).firstOrNull {
                if (it is LoadingState) {
                    it.value
                    it.error
                    emit(LoadingState())
                    false
                } else {
                    true
                }
            } ?: awaitCancellation()
            // observeDevice is collected inside the same flow builder, so its loading states reach
            // the same collector as those of validateCode.
            if (first is SuccessResult) {
                val second = observeDevice().firstOrNull {
                    if (it is LoadingState) {
                        it.value
                        it.error
                        emit(LoadingState())
                        false
                    } else {
                        true
                    }
                } ?: awaitCancellation()
                emit(second)
            }
            if (first is ErrorState) {
                emit(ErrorState(first.error, null))
            }
        }
    }

    /**
     * Order of work is fixed: read any pending order filter, migrate if needed, check in, then
     * store the result. A failed migration returns before the check-in is attempted.
     */
    override fun observeDevice(): Flow<ViewState<DeviceAuthentication>> {
        return flow {
            val orderFilter: OrderFilter?
            if (preferencesManager.getValue(ShouldSynchronizeOrderFilterPreference.INSTANCE) == true) {
                // The flag is cleared as soon as it is read. The filter captured here is therefore
                // acted on only during this collection, whatever the check-in returns.
                preferencesManager.save(ShouldSynchronizeOrderFilterPreference.INSTANCE, false)
                // Missing preferences become empty lists and false, and duplicates collapse in
                // toSet. For example, site ids [3, 3, 5] become {3, 5}.
                val siteIds = preferencesManager.getValue(SelectedSiteIdsPreference.INSTANCE) ?: emptyList()
                val userIds = preferencesManager.getValue(SelectedUserIdsPreference.INSTANCE) ?: emptyList()
                val includeUnknown = preferencesManager.getValue(IncludeUnknownProfilesPreference.INSTANCE) ?: false
                orderFilter = OrderFilter(
                    siteIds.toSet(),
                    userIds.toSet(),
                    includeUnknown,
                )
            } else {
                orderFilter = null
            }

            // A missing preference counts as already migrated, so migration runs only when the
            // stored value is explicitly false.
            val migratedToAuthV1 = preferencesManager.getValue(MigratedToAuthV1Preference.INSTANCE) ?: true
            if (!migratedToAuthV1) {
                val first = authenticationRepository.migrate().firstOrNull {
                    if (it is LoadingState) {
                        it.value
                        it.error
                        emit(LoadingState())
                        false
                    } else {
                        true
                    }
                } ?: awaitCancellation()
                if (first is SuccessResult) {
                    preferencesManager.save(MigratedToAuthV1Preference.INSTANCE, true)
                }
                // Any migration error ends the flow with an ErrorState. Only a
                // NullPointerException is read as there being nothing to migrate, and it logs the
                // user out first.
                if (first is ErrorState) {
                    // Nothing to migrate: the user is logged out
                    if (first.error is NullPointerException) {
                        AppLogger.error("BUSINESS", "Nothing to migrate, logging out user")
                        logout()
                    }
                    emit(ErrorState(first.error, null))
                    return@flow
                }
            }

            // The IMEI may be null; the check-in request is still sent with it.
            val imei = readImei()
            // The cast requires deviceName.value to hold a non-null String; anything else throws
            // here.
            val model = MobileCheckinRequest(imei, modelHelper.deviceName.value as String)
            val second = userRepository.mobileCheckIn(model).firstOrNull {
                if (it is LoadingState) {
                    it.value
                    it.error
                    emit(LoadingState())
                    false
                } else {
                    true
                }
            } ?: awaitCancellation()
            if (second is SuccessResult) {
                val deviceAuthentication = second.result
                // On first activation the pending order filter is not synchronized, even when one
                // was read above.
                if (!deviceRepository.isActivated()) {
                    // First activation of the device
                    firebaseUpdateHelper.preferencesManager.save(FirebaseTokenNeedsRefreshPreference.INSTANCE, true)
                    firebaseUpdateHelper.preferencesManager.save(FirebaseTokenPreference.INSTANCE, null)
                    preferencesManager.save(ActivatedPreference.INSTANCE, true)
                    // Terms are recorded as accepted only when no legal agreements are pending;
                    // otherwise the stored value is left as it was.
                    if (!hasPendingLegalAgreements()) {
                        preferencesManager.save(AcceptedTermsPreference.INSTANCE, true)
                    }
                } else if (orderFilter != null) {
                    // Launched in defaultScope and not awaited, so the emit below does not wait
                    // for synchronization. Cancelling this flow does not cancel it.
                    coroutineHelper.defaultScope.launch {
                        synchronizeOrderFilter(deviceAuthentication, orderFilter)
                    }
                }
                // Send Device Token to server
                firebaseUpdateHelper.refreshTokenIfNeeded()
                val user = deviceAuthentication.user
                // Log in event
                val userId = user?.userId
                // Analytics identity is set only when the user, its userId and its systemId are
                // all non-null. For example, userId "AB12" is stored as the property value "ab12".
                if (user != null && userId != null) {
                    val systemId = user.systemId
                    if (systemId != null) {
                        AppLogger.info("UI", "Device authentication succeeded (login). userId ", userId)
                        analyticsService.analytics.setUserId(userId)
                        analyticsService.analytics.setUserProperty(
                            "kubik_user_id",
                            userId.lowercase(Locale.getDefault())
                        )
                        analyticsService.analytics.setUserProperty("system_id", systemId)
                        // A missing name part is interpolated as the text "null", e.g. "Ana null".
                        val name = "${deviceAuthentication.user?.givenName} ${deviceAuthentication.user?.lastName}"
                        analyticsService.analytics.logEvent(
                            "login",
                            Bundle().apply { putString("name", name) }
                        )
                    }
                }
                // The preference receives null when the check-in returned no user.
                preferencesManager.save(UserPreference.INSTANCE, user?.toJson())
                preferencesManager.save(SignedOffAutomaticallyPreference.INSTANCE, null)
                instabugWrapper.release()
                userRepository.saveUser(user)
                deviceAuthentication.vehicle?.let { vehicle ->
                    vehicleRepository.save(vehicle)
                }
                // The own vehicle is not updated for mechanics
                if (user?.userType != UserType.MECHANIC) {
                    ownVehicleRepository.saveVehicle(
                        deviceAuthentication.vehicle?.id,
                        deviceAuthentication.vehicle?.homePlantSiteId
                    )
                }
                // Saves the device id in order to mark the device as valid
                val deviceId = deviceAuthentication.device?.deviceId
                // The preference and the in-memory deviceId are updated together, and only when
                // the value changes. A null id from the server overwrites a stored one.
                if (deviceRepository.deviceId != deviceId) {
                    deviceRepository.preferencesManager.save(DeviceIdPreference.INSTANCE, deviceId)
                    deviceRepository.deviceId = deviceId
                }

                user?.userId?.let { crashlyticsUserId ->
                    firebaseCrashlytics.setUserId(crashlyticsUserId)
                }

                whatfixWrapper.checkAppHelper()
            }

            // Emitted whatever its type. The bookkeeping above runs only for SuccessResult, and
            // errors reach the collector unchanged.
            emit(second)
        }
    }

    /**
     * Sends the order filter that was chosen while the device was signed off to the server as the
     * user's preferences.
     */
    private suspend fun synchronizeOrderFilter(deviceAuthentication: DeviceAuthentication, orderFilter: OrderFilter) {
        // The user id is only a guard: without it nothing is sent. The update itself carries only
        // the filter's sites, users and unknown-profiles flag.
        deviceAuthentication.user?.userId ?: return
        userRepository.updateOrderFilters(
            orderFilter.selectedSiteIds.toList(),
            orderFilter.selectedUserIds.toList(),
            orderFilter.includeUnknownProfiles
        )
    }

    /**
     * Returns null when READ_PHONE_STATE is not granted or no TelephonyManager is available. On
     * API 26 and above it reads imei, and a SecurityException there also yields null. Below API 26
     * it reads deviceId.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    private fun readImei(): String? {
        val context = imeiHelper.contextWrapper.context
        // Check READ_PHONE_STATE required permission
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            AppLogger.warn("BUSINESS", "Permission READ_PHONE_STATE not granted")
            return null
        }
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        // Taking the device imei
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                telephonyManager?.imei
            } catch (e: SecurityException) {
                AppLogger.error("BUSINESS", "From Android 10 get IMEI number is not allowed for 3rd party app")
                AppLogger.error("BUSINESS", e.stackTrace)
                null
            }
        } else {
            telephonyManager?.deviceId
        }
    }
}
