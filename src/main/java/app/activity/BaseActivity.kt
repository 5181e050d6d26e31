/*
 * Shared base for the app's activities: it applies the user's stored language to the context and
 * configuration, swaps fragments into the fragmentContainer with slide animations, and keeps the
 * toolbar title in step with the current fragment. It also shows offline state in two ways. The
 * driver variant moves an offline text strip inside mainContent; other variants show a snackbar.
 * Network callbacks are registered in onResume and unregistered in onPause, guarded by the
 * monitor's networkFlag. LiveData observers are attached in onCreate after the content view is
 * set, and the battery presenter drives the low-battery banner and the keep-screen-on flag through
 * the BatteryDialogView callbacks.
 */
package app.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.dialogs.LoadingAndNetworkErrorHandler
import androidx.lifecycle.ViewModelProvider
import app.battery.BatteryBannerView
import app.battery.BatteryDialogView
import app.battery.BatteryViewCallbacks
import app.comments.CommentsStateHelper
import app.core4.BaseApplication
import app.datetime.DatePatterns
import app.injection.AppInitializer
import app.preferences.PreferencesStore
import app.ui.text.TextFormatter
import app.util2.AppLogger
import app.util2.AppVariantChecker
import app.util2.DialogFactory
import app.ui.ScreenAnnotations
import androidx.core.os.bundleOf
import appupdate.AppUpdateDependencies
import auth.AuthErrorClickListener
import butterknife.ButterKnife
import dagger.Lazy
import retrofit2.HttpException
import injectable.InjectableActivity
import javax.inject.Inject
import app.dialogs.LoadingDialogState
import network.NetworkState
import network.NetworkStateMonitor
import androidx.transition.TransitionManager
import ui.feedback.PhoneNumberFormatter
import ui.feedback.SnackbarHelper
import com.eltara.k.common.app.isNotOnline
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.common.app.ui.CommonFullScreenWebViewFragment
import com.eltara.k.common.app.ui.dialogs.LoadingDialogFragment
import com.eltara.k.common.battery.BatteryStatusDialogFragment
import com.eltara.k.common.signin.SignInActivity
import com.eltara.k.customer.R

abstract class BaseActivity : InjectableActivity(), BatteryDialogView {

    @Inject lateinit var networkStateHelper: NetworkStateMonitor
    @Inject lateinit var appHelper: AppVariantChecker
    @Inject lateinit var loadingAndNetworkErrorHandler: LoadingAndNetworkErrorHandler
    @Inject lateinit var sessionManager: AppUpdateDependencies
    @Inject lateinit var preferencesManager: PreferencesStore
    @Inject lateinit var baseActivityViewModelViewModelFactory: AppUpdateViewModel.AppUpdateViewModelFactory
    @Inject lateinit var batteryStatusPresenter: BatteryViewCallbacks
    @Inject lateinit var snackbarConfig: PhoneNumberFormatter
    @Inject lateinit var snackbarUtils: Lazy<SnackbarHelper>
    @Inject lateinit var commentsStateHelper: CommentsStateHelper
    @Inject lateinit var analyticsHelper: AppInitializer
    @Inject lateinit var alertDialogBuilderWrapper: Lazy<DialogFactory>

    /**
     * Created in onCreate from the injected factory, so reading it before onCreate throws because
     * it is lateinit.
     */
    lateinit var baseActivityViewModel: AppUpdateViewModel

    /**
     * Created on the first low-battery notice and reused afterwards, so the banner is added to the
     * root layout only once.
     */
    var batteryBanner: BatteryBannerView? = null
    /**
     * Cached view of R.id.fragmentContainer. It is null when the layout has no container, and in
     * that case the back stack listener is never installed.
     */
    var fragmentContainerView: View? = null
    /**
     * Language code seen on the first onResume. A different stored value on a later resume
     * triggers recreate().
     */
    var lastLanguage: String? = null
    /**
     * Single auth error dialog kept so that repeated auth failures re-show it instead of stacking
     * new dialogs.
     */
    var alertDialog: AlertDialog? = null

    fun isOffline(): Boolean {
        return networkStateHelper.offline
    }

    /**
     * For the driver variant the offline strip is laid out from networkStateHelper.offline, and
     * the networkState argument is ignored; other variants use the argument and may show a
     * snackbar instead.
     */
    open fun updateOfflineBanner(networkState: NetworkState) {
        if (appHelper.isDriverApp) {
            if (isOffline()) {
                val offlineTextHolder = findViewById<ConstraintLayout>(R.id.offlineTextHolder)
                val mainContent = findViewById<ConstraintLayout>(R.id.mainContent)
                // The tag records the strip's current placement, so repeated offline updates skip
                // the transition and constraint rework when the strip is already shown.
                if (offlineTextHolder != null && mainContent != null && offlineTextHolder.getTag() !== "IS_VISIBLE") {
                    offlineTextHolder.setTag("IS_VISIBLE")
                    TransitionManager.beginDelayedTransition(mainContent, null)
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(mainContent)
                    constraintSet.clear(R.id.offlineTextHolder, ConstraintSet.BOTTOM)
                    constraintSet.clear(R.id.offlineTextHolder, ConstraintSet.TOP)
                    // The strip's top is pinned under the fragment container and its bottom to the
                    // parent, so it sits at the bottom of mainContent; hideOfflineText undoes
                    // this.
                    constraintSet.connect(R.id.offlineTextHolder, ConstraintSet.TOP, R.id.fragmentContainer, ConstraintSet.BOTTOM)
                    constraintSet.connect(R.id.offlineTextHolder, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    constraintSet.applyTo(mainContent)
                }
            } else {
                hideOfflineText()
            }
        } else if (networkState.isNotOnline() && shouldShowOfflineSnackbar()) {
            showOfflineSnackbar(false)
        }
    }

    /**
     * Subclasses return false to suppress the non-driver offline snackbar.
     */
    open fun shouldShowOfflineSnackbar(): Boolean {
        return true
    }

    // ========================================================================
    // Fragment Navigation
    // ========================================================================

    fun openWebView(url: String, title: String, enableJavascript: Boolean = false) {
        // Passing true bypasses the monitor's offlineNoticePending flag, so the user always gets
        // feedback when trying to open a page offline.
        if (isOffline()) {
            showOfflineSnackbar(true)
        } else {
            replaceFragment(
                CommonFullScreenWebViewFragment().apply {
                    arguments = bundleOf(
                        "WEB_VIEW_URL_KEY" to url,
                        "WEB_VIEW_FRAGMENT_TITLE" to title,
                        "WEB_VIEW_ENABLE_JS" to enableJavascript
                    )
                }, true
            )
        }
    }

    /**
     * Shows the battery status dialog, tagged with its class's canonical name.
     */
    override fun dismissNotice() {
        val fragment = BatteryStatusDialogFragment()
        fragment.show(supportFragmentManager, fragment.javaClass.canonicalName)
    }

    /**
     * Uses replaceFragment's default slide animations and always adds the fragment to the back
     * stack.
     */
    fun <F> showFragment(fragment: F) where F : Fragment, F : VersionInfo {
        replaceFragment(fragment, true)
    }

    open fun <F> replaceFragment(
        fragment: F,
        addToBackstack: Boolean,
        @AnimRes enterAnim: Int = R.anim.slide_in_right_complete,
        @AnimRes exitAnim: Int = R.anim.slide_out_left_half,
        @AnimRes popEnterAnim: Int = R.anim.slide_in_left_half,
        @AnimRes popExitAnim: Int = R.anim.slide_out_right_complete
    ) where F : Fragment, F : VersionInfo {
        // The title is set right away, while the fragment transaction is committed asynchronously,
        // so the title can change before the new fragment is visible.
        setToolbarTitleFromFragment(fragment)
        supportFragmentManager.commit {
            setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
            replace(R.id.fragmentContainer, fragment)
            setPrimaryNavigationFragment(fragment)
            if (addToBackstack) {
                // The back stack entry is named after the fragment's class name.
                addToBackStack(fragment::class.java.name)
            }
        }
    }

    /**
     * Unlike replaceFragment, this uses no custom animations and no back stack entry, so Back does
     * not return to the previous fragment.
     */
    fun showBaseFragment(fragment: BaseFragment) {
        setToolbarTitleFromFragment(fragment)
        supportFragmentManager.commit {
            replace(R.id.fragmentContainer, fragment)
            setPrimaryNavigationFragment(fragment)
        }
    }

    /**
     * getVersionCode is used as a string resource id. A value above 0 is resolved with getString;
     * otherwise getVersionName is used, and a null name leaves the title unchanged.
     */
    fun setToolbarTitleFromFragment(fragment: VersionInfo?) {
        if (fragment == null) return
        val titleRes = fragment.getVersionCode()
        if (titleRes > 0) {
            showInfo(getString(titleRes))
        } else {
            fragment.getVersionName()?.let { showInfo(it) }
        }
    }

    // ========================================================================
    // Error Handling
    // ========================================================================

    fun slideOfflineTextOut(): Boolean {
        // Returns true only when the driver variant has an offline text view. Callers such as
        // showOfflineSnackbar treat that as "handled" and skip the snackbar.
        val offlineTextView = findViewById<TextView>(R.id.offlineText)
        if (appHelper.isDriverApp && offlineTextView != null) {
            // Example: a 400 px wide text gives an offset of 140 px, so the text animates from 0
            // to -140 px over 500 ms.
            val translationX = (offlineTextView.getWidth() * 0.35f)
            val interpolator = DampedSineInterpolator.instance
            // Cancelling and resetting to 0 first makes each repeat start from rest instead of
            // from a half-finished animation.
            offlineTextView.animate().cancel()
            offlineTextView.setTranslationX(0f)
            offlineTextView.animate().translationX(-translationX).setInterpolator(interpolator).setDuration(500L)
            return true
        } else return false
    }

    fun showAuthErrorDialog(
        @StringRes title: Int, message: String?,
        @StringRes positiveButton: Int
    ) {
        // Logs the auth error before the dialog is shown again or created.
        AppLogger.error("", "Authentication error, asking the user to log in again")
        val dialog = alertDialog
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show()
            }
        } else {
            alertDialogBuilderWrapper.get()
            alertDialog = AlertDialog.Builder(this, 0)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveButton, AuthErrorClickListener(this))
                .create()
            alertDialog?.apply { show() }
        }
    }

    fun handleLoadingError(error: Throwable?) {
        // HTTP 401 and 403 only close the loading dialog, leaving the response to the auth flow;
        // every other error, including a null one, goes to the shared error handler.
        val authError = (error is HttpException) && (error.code() == 403 || error.code() == 401)
        if (authError) {
            val loadingState = loadingAndNetworkErrorHandler.loadingState
            loadingState.dialog?.dismiss()
            // Clearing the reference makes the next showLoading build a new LoadingDialogFragment.
            loadingState.dialog = null
        } else {
            loadingAndNetworkErrorHandler.handleError(this, false)
        }
    }

    fun showLoading() {
        val loadingState = loadingAndNetworkErrorHandler.loadingState
        if (loadingState.dialog == null) {
            loadingState.dialog = LoadingDialogFragment()
        }
        val fragmentManager = getSupportFragmentManager()
        val currentTimeMillis = System.currentTimeMillis()
        // Throttles re-showing to 100 ms and skips a dialog already added. Example: lastShownAt
        // 1000 and a call at 1050 does nothing, while a call at 1100 shows the dialog and stores
        // the new time.
        if (currentTimeMillis >= loadingState.lastShownAt + 100L && !loadingState.dialog?.isAdded!!) {
            loadingState.lastShownAt = System.currentTimeMillis()
            loadingState.dialog?.show(fragmentManager, LoadingDialogState::class.java.name)
        }
    }

    fun hideLoading() {
        val loadingState = loadingAndNetworkErrorHandler.loadingState
        val dialog = loadingState.dialog
        if (dialog != null) {
            // Dismissing and nulling together keeps the shared loading state free of a stale
            // fragment.
            dialog.dismiss()
            loadingState.dialog = null
        }
    }

    fun showOfflineSnackbar(checkOfflineFlag: Boolean) {
        // The snackbar is skipped when the driver offline text was animated instead. Otherwise it
        // shows only when the monitor has a pending notice or the caller forces it.
        if (!slideOfflineTextOut() && (networkStateHelper.offlineNoticePending || checkOfflineFlag)) {
            showSnackbar(getString(R.string.kMapp_snackbar_offline), isLongMessage = true)
            // Clearing the pending flag limits automatic offline snackbars to one until the
            // monitor sets the flag again.
            networkStateHelper.offlineNoticePending = false
        }
    }

    open fun redirectToSignIn() {
        // Only the customer variant navigates to SignInActivity; in other variants this does
        // nothing unless overridden.
        if (appHelper.isCustomerApp())
            startActivityAndFinish(Intent(this, SignInActivity::class.java))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        var finalOverrideConfiguration = overrideConfiguration
        // The language is stored as a JSON string, so it is parsed with gson and is null when the
        // preference is missing.
        val userLanguage = preferencesManager.gson.fromJson(
            preferencesManager.preferences.getString("user_language", null), String::class.java
        ) as String?
        val languageAndCountry = userLanguage?.let {
            // Splits on '-' or '_'. Example: "pt-BR" gives ("pt", "BR"), and "de" gives ("de",
            // "de") because the language is reused as the country.
            val parts = it.split(*charArrayOf('-', '_'))
            Pair(parts[0], parts.getOrNull(1) ?: parts[0])
        }
        if (languageAndCountry != null && languageAndCountry.first.isNotEmpty()) {
            val locale = LocaleHelper.findLocale(languageAndCountry.first, languageAndCountry.second)
            // When a language is set, the incoming override is replaced by a fresh Configuration
            // that carries only that locale.
            finalOverrideConfiguration = Configuration().apply { setLocale(locale) }
        }
        super.applyOverrideConfiguration(finalOverrideConfiguration)
    }

    override fun attachBaseContext(base: Context) {
        val app = base.applicationContext as BaseApplication
        // attachBaseContext runs before onCreate, so the preferences are taken from the
        // application here to read the language this early.
        preferencesManager = app.preferencesManager
        var finalBase = base
        val userLanguage = preferencesManager.gson.fromJson(
            preferencesManager.preferences.getString("user_language", null), String::class.java
        ) as String?
        val languageAndCountry = userLanguage?.let {
            val parts = it.split(*charArrayOf('-', '_'))
            Pair(parts[0], parts.getOrNull(1) ?: parts[0])
        }
        if (languageAndCountry != null && languageAndCountry.first.isNotEmpty()) {
            val locale = LocaleHelper.findLocale(languageAndCountry.first, languageAndCountry.second)
            // Keep the application-wide localized context in sync with the chosen language
            val localizedContextHolder = app.localeProvider
            // Updates the application-level localized context as well, then reinitialises the date
            // patterns so later formatting uses the chosen locale.
            localizedContextHolder.localizedContext = LocaleHelper.createLocalizedContext(localizedContextHolder.localizedContext, locale)
            DatePatterns.initPatterns()
            finalBase = LocaleHelper.createLocalizedContext(base, locale)
        }
        super.attachBaseContext(finalBase)
        // Routes through the override above, so the stored locale is also applied as an override
        // configuration.
        applyOverrideConfiguration(Configuration())
    }

    fun showSnackbar(
        message: String,
        isLongMessage: Boolean = false,
        buttonText: String? = null,
        onActionClicked: () -> Unit = {}
    ) {
        // Prefers mainContent as the snackbar anchor, falls back to the window content view, and
        // returns silently when neither exists.
        var view: View? = findViewById(R.id.mainContent)
        if (view == null) {
            view = findViewById(android.R.id.content)
            if (view == null) return
        }
        snackbarUtils.get().showSnackbarOnView(view, message, buttonText, isLongMessage, 0, { onActionClicked() })
    }

    fun showInfo(title: String?, subTitle: String? = null) {
        findViewById<TextView>(R.id.toolbarTitle)?.run { TextFormatter.setTextOrHide(this, title) }
        findViewById<TextView>(R.id.toolbarSubTitle)?.run { TextFormatter.setTextOrHide(this, subTitle) }
        // Also sets the activity title, so it stays in step with the toolbar text.
        setTitle(title)
    }

    fun startActivityAndFinish(intent: Intent?) {
        startActivity(intent)
        finish()
        // Called after finish(), which sets the back-style transition, so this call replaces it
        // with the forward slide.
        overridePendingTransition(R.anim.slide_in_right_complete, R.anim.slide_out_left_half)
    }

    fun startActivityWithTransition(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right_complete, R.anim.slide_out_left_half)
    }

    override fun finish() {
        // LiveData.removeObservers must run on the main thread, so a finish() called from another
        // thread skips it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            networkStateHelper.networkState.removeObservers(this)
        }
        super.finish()
        overridePendingTransition(R.anim.slide_in_left_half, R.anim.slide_out_right_complete)
    }

    open fun setupContentView() {
        // A layout is inflated only when the activity carries a screen annotation, and ButterKnife
        // binds only then; otherwise subclasses set the content themselves.
        val screen = ScreenAnnotations.findScreenAnnotation(this)
        if (screen != null) {
            setContentView(screen.value)
            ButterKnife.bind(this)
        }
    }

    open fun hideKeyboard() {
        // Refreshes the toolbar title from the visible fragment, which is how the title follows
        // Back navigation through the back stack listener.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        setToolbarTitleFromFragment(currentFragment as VersionInfo?)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (fragmentContainerView == null) {
            fragmentContainerView = findViewById(R.id.fragmentContainer)
        }
        // A null window token, when there is no fragment container, leaves the keyboard as it is.
        imm.hideSoftInputFromWindow(fragmentContainerView?.windowToken, 0)
    }

    fun hideOfflineText() {
        val offlineTextHolder = findViewById<ConstraintLayout>(R.id.offlineTextHolder)
        val mainContent = findViewById<ConstraintLayout>(R.id.mainContent)
        // Mirrors updateOfflineBanner's tag guard, so hiding an already hidden strip does no
        // layout work.
        if (offlineTextHolder != null && mainContent != null && offlineTextHolder.getTag() !== "IS_GONE") {
            offlineTextHolder.setTag("IS_GONE")
            TransitionManager.beginDelayedTransition(mainContent, null)
            val constraintSet = ConstraintSet()
            constraintSet.clone(mainContent)
            constraintSet.clear(R.id.offlineTextHolder, ConstraintSet.BOTTOM)
            constraintSet.clear(R.id.offlineTextHolder, ConstraintSet.TOP)
            // Pinning the strip's top to the parent's bottom places it just below the visible
            // area.
            constraintSet.connect(R.id.offlineTextHolder, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.applyTo(mainContent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to all attached fragments.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the findViewById calls below, which otherwise find nothing.
        setupContentView()
        fragmentContainerView = findViewById(R.id.fragmentContainer)
        if (fragmentContainerView != null) {
            supportFragmentManager.addOnBackStackChangedListener(HideKeyboardOnBackStackChange(this))
            val current = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            if (current is VersionInfo) {
                setToolbarTitleFromFragment(current)
            }
        }
        // ViewModelProvider keeps the same AppUpdateViewModel across configuration changes for
        // this activity.
        baseActivityViewModel = ViewModelProvider(this, baseActivityViewModelViewModelFactory).get(AppUpdateViewModel::class.java)

        baseActivityViewModel.appUpdateStateLiveData.observe(this, StateObserver(this, 0))
        baseActivityViewModel.requestErrorLiveData.observe(this, StateObserver(this, 3))

        // Starts with the strip hidden; the network observer below then shows it again if needed.
        hideOfflineText()
        networkStateHelper.networkState.observe(this, StateObserver(this, 1))
        commentsStateHelper.failedComments.observe(this, StateObserver(this, 2))
    }

    override fun onDestroy() {
        batteryStatusPresenter.onHide()
        super.onDestroy()
    }

    override fun onPause() {
        // Unregisters the battery presenter while paused; onResume registers it again.
        batteryStatusPresenter.unregister()
        val networkStateMonitor = networkStateHelper
        // networkFlag keeps register and unregister paired, because ConnectivityManager rejects
        // unregistering a callback that is not registered.
        if (networkStateMonitor.networkFlag) {
            networkStateMonitor.connectivityManager?.unregisterNetworkCallback(networkStateMonitor.networkCallback)
            networkStateMonitor.networkFlag = false
            // Cleared so stale networks are not reported while no callback is listening.
            networkStateMonitor.activeNetworks = emptyList()
        }
        super.onPause()
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    override fun onResume() {
        super.onResume()
        val oldLanguage = lastLanguage
        val newLanguage = preferencesManager.gson.fromJson(
            preferencesManager.preferences.getString("user_language", null), String::class.java
        ) as String?

        if (oldLanguage == null) {
            lastLanguage = newLanguage
        } else if (oldLanguage != newLanguage) {
            AppLogger.info("", "Language changed, recreating activity")
            recreate()
        }

        val networkStateMonitor = networkStateHelper
        // Registers only when not already registered, matching the unregister in onPause.
        if (!networkStateMonitor.networkFlag) {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            if (request != null) {
                networkStateMonitor.connectivityManager?.registerNetworkCallback(request, networkStateMonitor.networkCallback)
                networkStateMonitor.networkFlag = true
            }
        }
        batteryStatusPresenter.register()
    }

    abstract fun getRootLayout(): ConstraintLayout?

    override fun showUnpluggedState() {
        // Lets the screen turn off again when the device is unplugged.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun showLowBattery() {
        // Without a root ConstraintLayout no banner is shown.
        val root = getRootLayout() ?: return
        // An existing banner is just shown again; otherwise a new one is built, attached to the
        // top of the root and kept invisible until the posted runnable runs after layout.
        batteryBanner = batteryBanner?.apply { showBanner() } ?: BatteryBannerView(this, null, 0, 6).apply {
            setLayoutParams(ConstraintLayout.LayoutParams(ConstraintSet.MATCH_CONSTRAINT, ConstraintSet.WRAP_CONTENT))
            setId(R.id.batteryBanner)
            setVisibility(View.INVISIBLE)
            root.addView(this)
            ConstraintSet().apply {
                clone(root)
                connect(R.id.batteryBanner, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(R.id.batteryBanner, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.batteryBanner, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                // Caps the banner width at maxWidthMinusMargin while stretching it between start
                // and end.
                constrainMaxWidth(R.id.batteryBanner, getResources().getDimensionPixelSize(R.dimen.maxWidthMinusMargin))
                applyTo(root)
            }
            post(ShowBannerRunnable(this))
        }
    }

    override fun showPluggedState() {
        // Keeps the screen on while the device is plugged in.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun showOkayState() {
        // Hides the banner only if one was created.
        batteryBanner?.hideBanner()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
