/*
 * Registers the app user with the Instabug SDK and configures the SDK. attachApplication builds
 * the SDK and sets its feature states, mostly through ApiChecker.checkAndRun. release reads the
 * stored user from PreferencesStore, identifies that user and pushes a set of user attributes. For
 * the customer app, loginWithJobsite first fetches sites so that a site name can be added to the
 * display name. The last identified display name is kept under InstabugLoginNamePreference:
 * relogin writes it, reset clears it, and release and loginWithJobsite compare against it to
 * choose between identifying again and only logging a "Logged in" event.
 */
package app.injection

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import apichecker.ApiChecker
import apichecker.NotBuiltException
import apichecker.NotEnabledException
import app.instabug.ReportAttributesListener
import app.instabug.tasks.IdentifyUserTask
import app.instabug.tasks.LogUserEventTask
import app.instabug.tasks.RemoveUserAttributeCall
import app.instabug.tasks.ReportSubmitHandlerTask
import app.instabug.tasks.SetDebugEnabledTask
import app.instabug.tasks.SetUserAttributeTask
import app.instabug.tasks.SetWelcomeMessageStateTask
import app.instabug.tasks.ShowSdkTask
import app.instabug.tasks.SetColorThemeTask
import app.crashreporting.state.CrashStateUpdater
import app.jobsite.User
import app.order.OrderRepository
import app.payload2.PayloadRepository
import app.preferences.DeviceIdPreference
import app.preferences.EmployeeIdPreference
import app.preferences.InstabugLoginNamePreference
import app.preferences.PreferencesStore
import app.preferences.UserPreference
import app.utils.AnnouncementDao
import app.util2.AppLogger
import app.util2.AppVariantChecker
import app.util2.ServiceImplS
import app.vehicle.OwnVehicleState
import app.device3.DeviceInfoHolder
import lanvalin.AttachmentTypesSetter
import lanvalin.BugReportOptionsSetter
import lanvalin.BugReportStateSetter
import lanvalin.ExtendedBugReportStateSetter
import lanvalin.ShakingThresholdSetter
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.InstabugColorTheme
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.ui.onboarding.WelcomeMessage
import featurerequests.FeatureRequestsStateSetter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Logger2
import network.AppDispatchers
import network.ErrorState
import network.SuccessResult
import replies.RepliesStateSetter
import site.NoOpAction
import site.SiteRepository
import site.model.Site
import remoteconfig.RemoteConfigManager
import session.SessionManager
import users.UserManager
import java.util.Comparator
import java.util.Locale

/**
 * The context is used only to check the READ_PHONE_STATE permission in release; the site, date and
 * coroutine collaborators serve loginWithJobsite.
 */
class DefaultInstabugWrapper constructor(
    val instabugConfig: AppCredentials,
    @JvmField val preferencesManager: PreferencesStore,
    @JvmField val payloadRepository: PayloadRepository,
    @JvmField val orderRepository: OrderRepository,
    private val serialNumberHelper: DeviceInfoHolder,
    @JvmField val ownVehicleRepository: OwnVehicleState,
    private val siteRepository: SiteRepository,
    private val appHelper: AppVariantChecker,
    private val coroutineHelper: AppDispatchers,
    private val zonedDateTimeWrapper: ServiceImplS,
    private val remoteConfig: RemoteConfigManager,
    private val context: Context
) : AppInitializer {

    /**
     * Orders sites by name using compareValues, so a null name sorts before any non-null name.
     */
    private class EventTimeComparator : Comparator<Site> {
        override fun compare(a: Site, b: Site): Int {
            return compareValues(a.name, b.name)
        }
    }

    /**
     * Runs ShowSdkTask through ApiChecker under the key "Instabug.show".
     */
    override fun initialize() {
        ApiChecker.checkAndRun("Instabug.show", ShowSdkTask())
    }

    /**
     * Picks a login path from the stored last name and the app variant. With no stored name, it
     * identifies at once and, for the customer app, also runs the site lookup. With a stored name,
     * the customer app always goes through the site lookup. Otherwise it identifies again only if
     * the name changed, and if not it just logs the login event after the delay.
     */
    override fun release() {
        val user = getUser()

        if (user == null) {
            AppLogger.debug(
                "BUSINESS",
                "User is null, can't log in into Instabug"
            )
        } else {
            // No site name is passed here, so the result has no suffix, e.g. "N/A (ab12)".
            val name = buildUserDisplayName(user, null)
            val lastInstabugUser: String? =
                preferencesManager.load(InstabugLoginNamePreference.INSTANCE)

            if (lastInstabugUser == null) {
                // The event is logged here only for the driver app. For the customer app,
                // loginWithJobsite later logs it, either through its own relogin or directly.
                relogin(
                    name,
                    getCustomerEmail(user),
                    appHelper.isDriverApp
                )
                if (appHelper.isCustomerApp) {
                    loginWithJobsite(user, 0)
                }
            } else if (appHelper.isCustomerApp) {
                loginWithJobsite(user, 0)
            } else if (name != lastInstabugUser) {
                relogin(name, getCustomerEmail(user), true)
            } else {
                // Last session was saved but we are logged, log this session as a new opened one
                onEvent(INSTABUG_EVENT_USER_LOGGED_IN, INSTABUG_DELAY_USER_LOGGED_IN)
            }
        }

        // Attributes are pushed on every path, even when the user is null. Each getUser() call
        // reloads the preference, and a null value removes the attribute instead of setting it.
        setUserAttribute(KEY_USER_ID, getUser()?.userId)
        val userName = getUser()?.let { AnnouncementDao.getUserName(it) } ?: "N/A"
        setUserAttribute(KEY_USER_NAME, userName)
        val instabugEmployeeId = preferencesManager.load(EmployeeIdPreference.INSTANCE)
        setUserAttribute(KEY_EMPLOYEE_ID, instabugEmployeeId)
        setUserAttribute(KEY_USER_EMAIL, getUser()?.email)
        val apiDeviceId = preferencesManager.load(DeviceIdPreference.INSTANCE)
        setUserAttribute(KEY_DEVICE_ID, apiDeviceId)
        setUserAttribute(KEY_SYSTEM_ID, getUser()?.region?.systemId)

        // Without the permission, the serial number attribute is neither set nor removed.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            setUserAttribute(
                KEY_SERIAL_NUMBER,
                serialNumberHelper.token
            )
        }

        val appType = if (appHelper.isCustomerApp) IS_CUSTOMER_APP else IS_DRIVER_APP
        // For example, the customer app with a standalone region reports "CustomerAppStandalone".
        val appTypeWithStandaloneCheck = if (getUser()?.region?.isStandAlone == true) {
            "${appType}Standalone"
        } else {
            appType
        }
        setUserAttribute(KEY_APP_TYPE, appTypeWithStandaloneCheck)

        // The vehicle restriction flag is reported only by the driver app, as "true" or "false".
        if (appHelper.isDriverApp) {
            setUserAttribute(
                KEY_VEHICLE_RESTRICTION,
                remoteConfig.isVehicleRestrictionOn.toString()
            )
        }
    }

    /**
     * Wraps the stored preference value in a new User on each call; it returns null when nothing
     * is stored.
     */
    private fun getUser(): User? {
        val user = preferencesManager.load(UserPreference.INSTANCE)
        return if (user != null) User(user) else null
    }

    /**
     * Runs asynchronously on the main scope, so release returns before the site lookup finishes.
     * The attempt starts at 0 and drives both the retry limit and the backoff.
     */
    fun loginWithJobsite(user: User, attempt: Int) {
        coroutineHelper.getMainScope().launch {
            val sites = siteRepository.fetchOptimizedSites { NoOpAction.INSTANCE.invoke() }

            var site: Site? = null
            if (sites is SuccessResult) {
                val companyId = user.companyId
                val siteList =
                    (sites.result as List<Site>).sortedWith(EventTimeComparator())
                val filteredSubscribedSiteList = mutableListOf<Site>()
                siteList.forEach {
                    // A site counts as subscribed only if it has an expiration date that is not
                    // before now; a null date excludes it.
                    val expirationDateIsInFuture =
                        it.expirationDate?.let { date -> date >= zonedDateTimeWrapper.now() } == true
                    if (expirationDateIsInFuture) {
                        filteredSubscribedSiteList.add(it)
                    }
                }
                // The first choice is the first subscribed site of the user's company, then any
                // subscribed site, then the first site overall. For an empty list the site stays
                // null.
                site =
                    filteredSubscribedSiteList.firstOrNull { it.companyId == companyId }
                        ?: filteredSubscribedSiteList.firstOrNull()
                        ?: siteList.firstOrNull()
            }

            if (sites is SuccessResult) {
                // When site is null the name gets no " - site" suffix, e.g. "Name (ab12)" instead
                // of "Name (ab12) - Yard".
                val name = buildUserDisplayName(user, site?.name)
                val lastInstabugUser: String? =
                    preferencesManager.load(InstabugLoginNamePreference.INSTANCE)
                if (name != lastInstabugUser) {
                    AppLogger.debug(
                        "BUSINESS",
                        "Instabug customer specific login success"
                    )
                    relogin(name, getCustomerEmail(user), true)
                } else {
                    // Last session was saved but we are logged, log this session as a new opened one
                    onEvent(
                        INSTABUG_EVENT_USER_LOGGED_IN,
                        INSTABUG_DELAY_USER_LOGGED_IN
                    )
                    AppLogger.debug(
                        "BUSINESS",
                        "Instabug customer specific login success (no change)"
                    )
                }
            }

            if (sites is ErrorState) {
                // Attempts run 0, 1, 2 and 3 with waits of 0, 10 and 20 seconds before the
                // retries. A failure on attempt 3 gives up and logs the event without delay, so
                // there are four fetches in total.
                if (attempt + 1 > 3) {
                    AppLogger.error(
                        "BUSINESS",
                        "Site fetching failed 3 times, can't log into Instabug."
                    )
                    onEvent(INSTABUG_EVENT_USER_LOGGED_IN, null)
                } else {
                    // Retry
                    delay(10 * 1000L * attempt)
                    AppLogger.error(
                        "BUSINESS",
                        "Site fetching failed, can't log into Instabug. Retrying..."
                    )
                    // The retry launches a new coroutine, and the current one ends after this
                    // call.
                    loginWithJobsite(user, attempt + 1)
                }
            }
        }
    }

    private fun getCustomerEmail(user: User): String {
        return user.email
            ?: String.format(
                Locale.ROOT,
                "%s@mail.example",
                user.userId.lowercase(Locale.ROOT)
            )
    }

    /**
     * reset runs first, so the SDK session and the stored name are cleared before the new identity
     * is set and saved. With isCompleteRelogin the login event follows after the ten-second delay.
     */
    private fun relogin(name: String, email: String?, isCompleteRelogin: Boolean) {
        AppLogger.debug(
            "BUSINESS",
            "Last Instabug username changed, logging out then in"
        )
        reset()

        ApiChecker.checkAndRun("Instabug.identifyUser", IdentifyUserTask(name, email))
        preferencesManager.save(InstabugLoginNamePreference.INSTANCE, name)

        if (isCompleteRelogin) {
            onEvent(INSTABUG_EVENT_USER_LOGGED_IN, INSTABUG_DELAY_USER_LOGGED_IN)
        }
    }

    /**
     * The employee name comes from the currently stored user via getUser(), not from the user
     * parameter; only the id comes from the parameter. An absent name shows as "N/A".
     */
    private fun buildUserDisplayName(user: User, siteName: String?): String {
        val jobsiteToShow = if (siteName != null) " - $siteName" else ""
        var employeeName: String? =
            AnnouncementDao.getUserName(this.getUser())
        if (employeeName == null) {
            employeeName = "N/A"
        }
        val userId = user.userId.lowercase(Locale.ROOT)
        return "$employeeName ($userId)$jobsiteToShow"
    }

    /**
     * Builds the Instabug SDK for the application and configures its features.
     */
    override fun attachApplication(application: Application) {
        // This one enabled state is reused for the SDK build, the bug reporting state and replies.
        val isInstabugBFLState = Feature.State.ENABLED
        AppLogger.debug("BUSINESS", "setting up Instabug...")
        // The configured token identifies the app, and instabugConfig.credentials is used as the
        // invocation event.
        Instabug.Builder(
            application,
            instabugConfig.token
        )
            .setInvocationEvents(instabugConfig.credentials)
            .build(isInstabugBFLState)
        Logger2.debug("CrashReporting", "CrashReporting setState:${Feature.State.DISABLED}")
        // Crash reporting is disabled right after the build.
        ApiChecker.checkAndRun(
            "CrashReporting.setState",
            CrashStateUpdater(Feature.State.DISABLED)
        )

        // The shaking threshold is set only when shaking is the configured invocation event.
        if (instabugConfig.credentials == InstabugInvocationEvent.SHAKE) {
            ApiChecker.checkAndRun(
                "LanvaLin.setShakingThreshold",
                ShakingThresholdSetter(600)
            )
        }
        ApiChecker.checkAndRun(
            "Instabug.setWelcomeMessageState",
            SetWelcomeMessageStateTask(WelcomeMessage.State.DISABLED)
        )
        ApiChecker.checkAndRun(
            "LanvaLin.NonNull",
            BugReportOptionsSetter(
                intArrayOf(
                    2, 8
                )
            )
        )
        ApiChecker.checkAndRun(
            "FeatureRequests.setState",
            FeatureRequestsStateSetter(Feature.State.DISABLED)
        )
        ApiChecker.checkAndRun(
            "LanvaLin.setReportTypes",
            ExtendedBugReportStateSetter(intArrayOf(0, 1))
        )
        ApiChecker.checkAndRun(
            "LanvaLin.setState",
            BugReportStateSetter(isInstabugBFLState)
        )
        // Replies follow the same enabled state as the build.
        ApiChecker.checkAndRun("Replies.setState", RepliesStateSetter(isInstabugBFLState))
        ApiChecker.checkAndRun(
            "Instabug.setColorTheme",
            SetColorThemeTask(
                InstabugColorTheme.InstabugColorThemeLight
            )
        )
        ApiChecker.checkAndRun(
            "LanvaLin.setAttachmentTypesEnabled",
            AttachmentTypesSetter(
                true,
                true,
                true,
                true
            )
        )
        // SDK debug output is turned off.
        ApiChecker.checkAndRun(
            "Instabug.setDebugEnabled",
            SetDebugEnabledTask(false)
        )
        // The submit handler gets a ReportAttributesListener that holds this wrapper.
        ApiChecker.checkAndRun(
            "Instabug.onReportSubmitHandler", ReportSubmitHandlerTask(
                ReportAttributesListener(this)
            )
        )
    }

    /**
     * Logs the current user out of Instabug and clears the stored Instabug login name.
     */
    override fun reset() {
        // Logs out only after ApiChecker confirms the SDK is built and enabled.
        Logger2.debug("API Checker", "Instabug.logoutUser")
        try {
            ApiChecker.checkBuilt()
            ApiChecker.checkEnabled()
            SessionManager.getInstance().plumbLog("Instabug.logoutUser")
            UserManager.logout()
            Logger2.error("Instabug", "logoutUser")
        } catch (e: NotBuiltException) {
            ApiChecker.logNotBuilt("Instabug.logoutUser")
        } catch (e: NotEnabledException) {
            ApiChecker.logNotEnabled("Instabug.logoutUser")
        } catch (e: Exception) {
            ApiChecker.logException("Instabug.logoutUser", e)
        }
        // The stored name is cleared even when the logout failed. This makes the next release
        // treat the user as new.
        preferencesManager.save(InstabugLoginNamePreference.INSTANCE, null)

        AppLogger.debug("BUSINESS", "Log out from Instabug")
    }

    /**
     * Sends an Event to Instabug
     */
    override fun onEvent(event: String, delay: Long?) {
        // With a delay, the event is sent from a coroutine on the main scope after that many
        // milliseconds, and the non-null job skips the immediate send below. With a null delay, it
        // is sent synchronously.
        val job = delay?.let { time ->
            coroutineHelper.getMainScope().launch {
                delay(time)
                ApiChecker.checkAndRun("Instabug.logUserEvent", LogUserEventTask(event))
            }
        }

        if (job == null) {
            ApiChecker.checkAndRun("Instabug.logUserEvent", LogUserEventTask(event))
        }
    }

    /**
     * A null value removes the attribute under that key rather than setting it.
     */
    fun setUserAttribute(key: String, value: String?) {
        if (value != null) {
            ApiChecker.checkAndRun(
                "Instabug.setUserAttribute",
                SetUserAttributeTask(key, value)
            )
        } else {
            ApiChecker.checkAndRun("Instabug.removeUserAttribute", RemoveUserAttributeCall(key))
        }
    }

    companion object {
        const val INSTABUG_EVENT_USER_LOGGED_IN: String = "Logged in"

        /**
         * Ten seconds, in the milliseconds that onEvent passes to delay.
         */
        private const val INSTABUG_DELAY_USER_LOGGED_IN = 10L * 1000L
        const val KEY_DEVICE_ID: String = "deviceId"
        const val KEY_USER_ID: String = "userId"
        const val KEY_EMPLOYEE_ID: String = "employeeId"
        const val KEY_USER_NAME: String = "name"
        const val KEY_USER_EMAIL: String = "email"
        const val KEY_SERIAL_NUMBER: String = "serialNumber"
        private const val KEY_SYSTEM_ID: String = "systemId"
        private const val KEY_APP_TYPE: String = "appType"
        private const val KEY_VEHICLE_RESTRICTION: String = "isVehicleRestrictionOn"

        private const val IS_CUSTOMER_APP: String = "CustomerApp"
        private const val IS_DRIVER_APP: String = "DriverApp"
    }
}
