/*
 * Keeps the current user, the foremen list and a map of users by id as LiveData, backed by
 * PreferencesStore and UserApi. The user is read lazily from stored preferences on first access,
 * and changes to it go through saveUser, which also persists site ids and order-filter selections.
 * Preference updates go through UserDataUploader. On success the server's notification settings
 * are stored and the pending-sync flag is cleared. On a failure where synchronization was
 * requested, the local settings are stored, the flag is set and a WorkManager upload is scheduled.
 * The constructor re-schedules that upload while the flag is still set, and saveUser lays the
 * pending settings over server data so they survive a refresh.
 */
package app.user

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import app.activity.UserPreferencesUploadObserver
import app.device.DeviceAuthentication
import app.jobsite.MobileCheckinRequest
import app.jobsite.User
import app.jobsite.UserPreferences
import app.notification.NotificationSettings
import app.notification.OrderNotificationSettings
import app.notification.TruckEnRouteNotificationSettings
import app.preferences.IncludeUnknownProfilesPreference
import app.preferences.NotificationSettingsPreference
import app.preferences.PreferencesStore
import app.preferences.SelectedSiteIdsPreference
import app.preferences.SelectedUserIdsPreference
import app.preferences.ShouldSynchronizeNotificationSettingsPreference
import app.preferences.UserPreference
import app.preferences.SiteIdsPreference
import app.region.Region
import app.util2.AppLogger
import com.eltara.app.common.user.UserDataUploadWorker
import com.eltara.k.common.app.api.executeForResult
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.AppDispatchers
import network.StateLiveDataFactory
import network.SuccessResult
import network.ViewState
import network.awaitValue
import network.isLoading
import network.postLoading
import network.putSuccessIfChangedForKey
import network.setValueThreadSafe

class UserRepository @Inject constructor(
    private val userDataUploader: UserDataUploader,
    @JvmField val preferencesManager: PreferencesStore,
    val userService: UserApi,
    val coroutineHelper: AppDispatchers,
    liveDataFactory: StateLiveDataFactory
) {
    /**
     * Maps a userId to its ViewState; saveUser puts the saved user under its id and, when given
     * null, removes the current user's id.
     */
    val userMapLiveData: MutableLiveData<Map<String, ViewState<User>>> =
        liveDataFactory.createStateMapLiveData()
    val foremenLiveData = liveDataFactory.createMutableStateLiveData<List<User>>()
    /**
     * Holds the current user and also serves as the mediator that upload work status is attached
     * to in scheduleUserDataUpload.
     */
    @get:JvmName("userLiveData") val userLiveData: MediatorLiveData<User?> = liveDataFactory.createLiveData()
    @get:JvmName("syncEnabledLiveData") val syncEnabledLiveData = liveDataFactory.createMutableLiveData<Boolean>()

    init {
        // Only a stored true schedules an upload; a missing or false value does nothing, so a sync
        // left pending by an earlier failed update is resumed here.
        ShouldSynchronizeNotificationSettingsPreference.INSTANCE.let {
            preferencesManager.getPreferenceValue(it.key, it.getType())
        }
            ?.let { shouldSync ->
                if (shouldSync) {
                    scheduleUserDataUpload()
                }
            }
    }

    /**
     * A cached success is returned without a request; a fetch already loading is awaited and
     * reused only if it ends in success, otherwise a new request is made.
     */
    suspend fun fetchForemen(): ViewState<List<User>> {
        if (foremenLiveData.isLoading()) {
            val result = foremenLiveData.awaitValue()
            (result as? SuccessResult<List<User>>)?.let {
                return it
            }
        }
        // The elvis branch runs both when nothing is cached and when the cached value is not a
        // success, because the inner let then yields null. For example, a cached failure posts
        // loading and refetches.
        foremenLiveData.value?.let { (foremenLiveData.value as? SuccessResult<List<User>>)?.let {
            return foremenLiveData.value!!
        }
        } ?: foremenLiveData.postLoading()

        // The response is reduced to its foremen, and the result, success or failure, is stored so
        // later calls see it.
        return userService.getForemen()
            .executeForResult(coroutineHelper)
            .map { it.toUserList().foremen }
            .also {
                foremenLiveData.setValueThreadSafe(it)
            }
    }

    /**
     * The check-in as a flow: loading first, then the server's answer (see MobileCheckInJob).
     */
    fun mobileCheckIn(request: MobileCheckinRequest): Flow<ViewState<DeviceAuthentication>> =
        flow { MobileCheckInJob(this@UserRepository, request).invoke(this) }

    /**
     * Storage is read only while the LiveData is empty. If no user is stored, it stays null and
     * the next call reads storage again.
     */
    fun getUserLiveData(): MediatorLiveData<User?> {
        if (userLiveData.value == null) {
            val user = preferencesManager.getPreferenceValue(
                UserPreference.INSTANCE.key,
                UserPreference.INSTANCE.getType()
            )?.let { userApiObject ->
                User(userApiObject)
            }
            userLiveData.setValueThreadSafe(user)
        }

        return userLiveData
    }

    fun getSyncEnabledLiveData(): MutableLiveData<Boolean> {
        if (syncEnabledLiveData.value == null) {
            // Seeded from the user's includeUnknownProfile; if there is no user or no preferences,
            // the value stays null and is retried on the next call.
            syncEnabledLiveData.setValueThreadSafe(getUserLiveData().value?.userPreferences?.includeUnknownProfile)
        }

        return syncEnabledLiveData
    }

    fun getUserLocation(): Region? {
        return getUserLiveData().value?.region
    }

    // Other names callers use for the same user and region.
    val currentUser: MediatorLiveData<User?>
        get() = getUserLiveData()

    val user: MediatorLiveData<User?>
        get() = getUserLiveData()

    fun getRegion(): Region? = getUserLocation()

    // For Java callers that use the getter form; preferencesManager is a @JvmField.
    fun getPreferencesManager(): PreferencesStore = preferencesManager

    fun getUserRegion(): Region? = getUserLocation()

    /**
     * The notification settings stored on this device (the last ones saved or still waiting to
     * be sent), or null when none are stored.
     */
    fun loadLocallyCachedUserSettings(): app.api.models.OrderNotificationSettings? =
        preferencesManager.getValue(NotificationSettingsPreference.INSTANCE)

    /**
     * The upload waits 10 seconds and a connected network, and it retries with linear backoff
     * starting from WorkRequest.MIN_BACKOFF_MILLIS.
     */
    fun scheduleUserDataUpload() {
        val userLive = getUserLiveData()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val uploadWorkRequest: WorkRequest =
            OneTimeWorkRequestBuilder<UserDataUploadWorker>()
                .setInitialDelay(10, TimeUnit.SECONDS)
                .addTag(USER_DATA_UPLOAD_TAG)
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    WorkRequest.MIN_BACKOFF_MILLIS,
                    TimeUnit.MILLISECONDS
                )
                .build()

        userDataUploader.workManager.run {
            // Cancelling by tag first means repeated calls replace the queued upload instead of
            // stacking several.
            cancelAllWorkByTag(USER_DATA_UPLOAD_TAG)
            enqueue(uploadWorkRequest)
            getWorkInfoByIdLiveData(uploadWorkRequest.id).also {
                // The work status reaches UserPreferencesUploadObserver through userLiveData, so
                // it is delivered only while that MediatorLiveData has active observers.
                userLive.addSource(it, UserPreferencesUploadObserver(this@UserRepository));
            }
        }
    }

    /**
     * A non-null user is persisted and published, possibly with pending notification settings laid
     * over it. A null user clears the current user from userLiveData and from the map.
     */
    fun saveUser(user: User?) {
        user?.run {
            user.siteIds.map { it.siteId }.let {
                preferencesManager.save(SiteIdsPreference.INSTANCE, it)
            }
            user.userPreferences?.let { userPreferences ->
                preferencesManager.save(
                    SelectedSiteIdsPreference.INSTANCE,
                    userPreferences.sitesSelected
                )
                preferencesManager.save(
                    SelectedUserIdsPreference.INSTANCE,
                    userPreferences.usersSelected
                )
                preferencesManager.save(
                    IncludeUnknownProfilesPreference.INSTANCE,
                    userPreferences.includeUnknownProfile
                )

                // postValue applies asynchronously, so a read of syncEnabledLiveData right after
                // this may still see the old value.
                getSyncEnabledLiveData()
                    .postValue(userPreferences.includeUnknownProfile)
            }
            // Locally pending notification settings override the ones received from the server
            if (preferencesManager.getPreferenceValue(
                    ShouldSynchronizeNotificationSettingsPreference.INSTANCE.key,
                    ShouldSynchronizeNotificationSettingsPreference.INSTANCE.getType()
                ) == true
            ) {
                // If the user has no preferences, the copy keeps them null. If no settings are
                // stored, the fixed NotificationSettings built below is used instead.
                user.copy(
                    userPreferences = user.userPreferences?.run {
                        copy(
                            notificationSettings = preferencesManager.getPreferenceValue(
                                NotificationSettingsPreference.INSTANCE.key,
                                NotificationSettingsPreference.INSTANCE.getType()
                            )?.let { NotificationSettings(it) } ?: NotificationSettings(
                                true,
                                OrderNotificationSettings(
                                    true,
                                    true,
                                    true,
                                    TruckEnRouteNotificationSettings(true, false, true)
                                ),
                                OrderNotificationSettings(
                                    false,
                                    false,
                                    false,
                                    TruckEnRouteNotificationSettings(false, false, true)
                                )
                            )
                        )
                    }
                )
            }
            else {
                user
            }
        }?.let {
            // The result of the run block, either the original user or the copy with pending
            // settings, is what gets published and mapped under its userId.
            getUserLiveData().setValueThreadSafe(it)
            userMapLiveData.putSuccessIfChangedForKey(it.userId, it)
        } ?: getUserLiveData().value?.also { user ->
            arrayOf(user.userId).apply {
                AppLogger.debug("BUSINESS", "clearing user ids", *this)
                // The map is rewritten only when it contains the current user's id. For example,
                // {a, b} with current user a becomes {b}, while {b} is left untouched and no
                // update is emitted.
                if (userMapLiveData.value?.filterKeys { it !in this } != userMapLiveData.value) {
                    userMapLiveData.setValueThreadSafe(userMapLiveData.value?.filterKeys {
                        it !in this
                    })
                }
            }
            // If there was no current user either, neither the map nor userLiveData is touched.
            getUserLiveData().setValueThreadSafe(null)
        }
    }

    /**
     * Returns null when there is no current user or the user has no preferences. Otherwise the
     * upload runs with shouldSynchronize false, so a failure is returned but not retried in the
     * background.
     */
    suspend fun updateOrderFilters(
        sitesSelected: List<String>,
        usersSelected: List<String>,
        includeUnknownProfile: Boolean
    ): ViewState<UserPreferences>? {
        return getUserLiveData().value?.run {
            Pair(userId, userPreferences?.copy(
                sitesSelected = sitesSelected,
                usersSelected = usersSelected,
                includeUnknownProfile = includeUnknownProfile
            ))
        }?.let {
            it.second?.let { userPreferences ->
                updateUserPreferences(it.first, userPreferences, false)
            }
        }
    }

    suspend fun updateUserPreferences(
        userId: String,
        preferences: UserPreferences,
        shouldSynchronize: Boolean
    ): ViewState<UserPreferences> {
        // The state from the uploader is returned unchanged; the branches below only add side
        // effects. A non-success with shouldSynchronize false changes nothing locally.
        return userDataUploader.updateUserPreferences(userId, preferences)
            .also { viewState ->
                when (viewState) {
                    is SuccessResult -> {
                        // The server's answer becomes the locally stored settings. With the flag
                        // cleared, saveUser publishes the server preferences as they are.
                        preferencesManager.save(
                            NotificationSettingsPreference.INSTANCE,
                            viewState.result.notificationSettings?.toSerializable()
                        )
                        preferencesManager.save(ShouldSynchronizeNotificationSettingsPreference.INSTANCE, false)
                        // Without a current user, only the stored settings and flag change.
                        getUserLiveData().value?.apply {
                            saveUser(
                                copy(userPreferences = viewState.result)
                            )
                        }
                    }
                    // Keep the preferences locally and retry the upload in the background
                    else -> if (shouldSynchronize) {
                        preferencesManager.save(
                            NotificationSettingsPreference.INSTANCE,
                            preferences.notificationSettings?.toSerializable()
                        )
                        // The flag is set before saveUser so its override reads back the settings
                        // just stored instead of the server copy.
                        preferencesManager.save(ShouldSynchronizeNotificationSettingsPreference.INSTANCE, true)
                        getUserLiveData().value?.apply {
                            saveUser(
                                copy(userPreferences = preferences)
                            )
                        }
                        // The scheduled upload also runs on the next start through the init block
                        // until a success clears the flag.
                        scheduleUserDataUpload()
                    }
                }
            }
    }

    companion object {
        /**
         * The same tag is used to cancel and to label the upload, which is what lets
         * scheduleUserDataUpload replace earlier requests.
         */
        private const val USER_DATA_UPLOAD_TAG = "USER_DATA_UPLOAD_TAG"
    }
}
