/*
 * Base for the start-up screen: it inflates activity_startup, builds PreferencesViewModel from
 * viewModelFactory in onCreate, and feeds its resultLiveData to StartUpResultObserver; subclasses
 * implement onStartUpResult. routeToNextScreen is the central step: an unactivated install goes to
 * sign-in, while an activated one starts checkDeviceAuthentication in the view model's scope.
 * Connectivity decides when that step runs. Coming online calls it through updateOfflineBanner,
 * while an offline resume shows a network dialog and a retry state whose button loops back through
 * showNetworkError. Views are looked up once and memoised in viewCache.
 */
package app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.device.DeviceAuthentication;
import app.dialogs.NetworkDialogHelper;
import app.preferences.ActivatedPreference;
import app.preferences.PreferencesStore;
import app.ui.activity.ActivityRunnable;
import app.ui.clicks.DebouncedClickListener;
import app.util2.AppLogger;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import network.NetworkState;
import network.NetworkStateMonitor;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * A class representing splash screen activity.
 */
public abstract class StartUpBaseActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in onCreate. Every reader goes through getAppStartViewModel, so those calls only
     * see a view model after onCreate has run.
     */
    public PreferencesViewModel appStartViewModel;

    /**
     * Must be set before onCreate runs, because it is passed straight to ViewModelProvider there.
     */
    public PreferencesViewModel.PreferencesViewModelFactory viewModelFactory;

    /**
     * Maps view ids to views found by findCachedView. Ids that resolve to null are not stored, so
     * each later call searches for them again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void setupContentView() {
        setContentView(R.layout.activity_startup);
    }

    @Override
    public boolean shouldShowOfflineSnackbar() {
        return false;
    }

    @Override
    public void updateOfflineBanner(NetworkState state) {
        // Regaining connectivity restarts the start-up flow directly and skips the banner.
        if (NetworkState.ONLINE == state) {
            routeToNextScreen();
            return;
        }

        // In offline states the base banner is updated only in the driver app; otherwise nothing
        // happens here.
        if (getAppHelper().isDriverApp()) {
            super.updateOfflineBanner(state);
        }
    }

    public abstract void onStartUpResult(DeviceAuthentication deviceAuth);

    /**
     * Called from the retry button, from onResume and by ContinueDialogListener. When offline, it
     * shows the retry state and then replaces that state's label and click handler so the button
     * opens wireless settings. When online, it shows loading and routes onward.
     */
    public final void showNetworkError() {
        if (isOffline()) {
            showRetryState();
            TextView tvWrong = (TextView) findCachedView(R.id.startUpFailureErrorText);
            tvWrong.setText(R.string.kMapp_deviceComplication_pleaseCheckYourConnection);
            TextView startUpRetryButton = (TextView) findCachedView(R.id.startUpFailureButton);
            startUpRetryButton.setText(R.string.kMapp_networkIssueDialog_buttons_settings);
            TextView clickableButton = (TextView) findCachedView(R.id.startUpFailureButton);
            // This handler overwrites the one showRetryState just installed. If the two steps were
            // swapped, the button would stay a plain retry.
            clickableButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onClicked(View v) {
                    Intent i = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivityWithTransition(i);
                }
            });
        } else {
            showLoading();
            routeToNextScreen();
        }
    }

    public final PreferencesViewModel getAppStartViewModel() {
        return appStartViewModel;
    }

    public final void onAuthenticationFailed(Throwable t) {
        // When the base view model flags the client as out of date, the failure is ignored here
        // and the screen is left as it is.
        if (getBaseActivityViewModel().isClientOutOfDate()) {
            return;
        }

        AppLogger.errorWithThrowable("UI", t, "Device authentication failed!");
        showRetryState();
    }

    /**
     * Switches to the splash background without the logo, reveals the error text and button,
     * resets the label to retry, and makes a click re-run showNetworkError. Views that cannot be
     * found are skipped, except the root layout.
     */
    public final void showRetryState() {

        ConstraintLayout root = (ConstraintLayout) findCachedView(R.id.mainContent);
        root.setBackgroundResource(R.drawable.splash_no_logo_background);
        TextView tvWrong = (TextView) findCachedView(R.id.startUpFailureErrorText);
        if (tvWrong != null) {
            ExtensionKt.setVisible(tvWrong, true);
        }
        TextView retryButton = (TextView) findCachedView(R.id.startUpFailureButton);
        if (retryButton != null) {
            ExtensionKt.setVisible(retryButton, true);
        }
        TextView startUpRetryButton = (TextView) findCachedView(R.id.startUpFailureButton);
        if (startUpRetryButton != null) {
            startUpRetryButton.setText(R.string.kMapp_deviceComplication_button_retry);
        }

        TextView startUpRetryButtonListener = (TextView) findCachedView(R.id.startUpFailureButton);
        if (startUpRetryButtonListener != null) {
            startUpRetryButtonListener.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onClicked(View v) {
                    showNetworkError();
                }
            });
        }
        // In the driver app this also refreshes the base offline banner from the current network
        // state.
        if (getAppHelper().isDriverApp()) {
            super.updateOfflineBanner(getNetworkStateHelper().getCurrentState());
        }
    }

    public final void routeToNextScreen() {
        PreferencesStore preferences = getPreferencesManager();
        ActivatedPreference key = ActivatedPreference.INSTANCE;
        // The flag is stored as JSON text. A missing key gives a null string, which Gson parses to
        // null, and that counts as false, so a fresh install goes to sign-in; a stored "true"
        // starts the device check.
        String value = preferences.preferences.getString("activated", null);
        Object activated = preferences.gson.fromJson(value, Boolean.class);
        if (!(Boolean) (activated == null ? Boolean.FALSE : activated)) {
            AppLogger.debug("ACME", "User not registered, opening onboarding screen");
            redirectToSignIn();
        } else {
            final PreferencesViewModel viewModel = getAppStartViewModel();
            // Launched in the view model's scope, so the check survives activity recreation and is
            // cancelled when the view model is cleared.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> CheckDeviceAuthenticationKt.checkDeviceAuthentication(viewModel, continuation));
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = this.getSupportFragmentManager();
        // With zero or one back stack entries the press is swallowed, so back cannot leave the
        // start-up screen from its first page.
        if (fm.getBackStackEntryCount() > 1) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ViewModelProvider.Factory factory = viewModelFactory;

        // ViewModelProvider returns the same PreferencesViewModel across configuration changes, so
        // the loading flag that onResume reads persists through them.
        PreferencesViewModel vm = new ViewModelProvider(this, factory).get(PreferencesViewModel.class);
        appStartViewModel = vm;

        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // the activity is at least started.
        getAppStartViewModel().resultLiveData.observe(this, new StartUpResultObserver(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FragmentManager fm = this.getSupportFragmentManager();

        // Pops one fragment only when more than one is stacked, matching onBackPressed; the call
        // then still falls through to the base handler.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An online resume does nothing here; routing is left to updateOfflineBanner.
        if (isOffline()) {
            // loading marks that the first offline dialog was already shown. On a later offline
            // resume, such as returning from settings, any open dialog is dismissed and only the
            // retry state is shown.
            if (getAppStartViewModel().loading) {
                NetworkDialogHelper dialogHelper = (NetworkDialogHelper) getLoadingAndNetworkErrorHandler().dialogHelper;
                AlertDialog dialog = (AlertDialog) dialogHelper.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialogHelper.dialog = null;
                showNetworkError();
            } else {
                // On the first offline resume, this sets the marker and then picks a dialog
                // according to the cause.
                getAppStartViewModel().loading = true;
                ContinueDialogListener continueListener = new ContinueDialogListener(this);
                NetworkDialogHelper dialogHelper = (NetworkDialogHelper) getLoadingAndNetworkErrorHandler().dialogHelper;
                NetworkState state = ((NetworkStateMonitor) dialogHelper.networkMonitor).getCurrentState();
                if (NetworkState.AIRPLANE_MODE_ON == state) {
                    dialogHelper.dialog = dialogHelper.showDialog(this, 0, R.string.kMapp_networkIssueDialog_airplaneModeIsOn,
                            R.string.common_dialog_button_ok, R.string.kMapp_networkIssueDialog_buttons_settings,
                            continueListener, new ActivityRunnable(dialogHelper, this, 0));
                } else {
                    // mobile data counts as on only when the SIM is ready and the mobile data setting is enabled
                    boolean mobileDataOn = false;
                    // If the monitor reports mobile data as unavailable, mobileDataOn stays false.
                    // Otherwise the setting defaults to 1 when absent, so a ready SIM with no
                    // stored value counts as on.
                    if (!((NetworkStateMonitor) dialogHelper.networkMonitor).isMobileDataUnavailable()) {
                        NetworkStateMonitor monitor = (NetworkStateMonitor) dialogHelper.networkMonitor;
                        TelephonyManager telephonyManager = monitor.telephonyManager;
                        boolean simReady = telephonyManager != null
                                && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
                        mobileDataOn = simReady
                                && Settings.Global.getInt(monitor.context.getContentResolver(), "mobile_data", 1) == 1;
                    }
                    // Offline with mobile data on gets no dialog and goes straight to the retry
                    // state below.
                    if (!mobileDataOn) {
                        dialogHelper.dialog = dialogHelper.showDialog(this, R.string.kMapp_networkIssueDialog_title_mobileDataIsOff,
                                R.string.kMapp_networkIssueDialog_turnOnMobileDataOrUseWifi,
                                R.string.common_dialog_button_ok, R.string.kMapp_networkIssueDialog_buttons_settings,
                                continueListener, new ActivityRunnable(dialogHelper, this, 1));
                    }
                }
                // Runs whether or not a dialog was shown, so the retry state is always set up on
                // the first offline resume.
                showNetworkError();
            }
        }
    }

    /**
     * Returns the cached view when there is one; otherwise it searches with findViewById and
     * caches any hit. A view later removed from the layout stays in the cache.
     */
    public View findCachedView(int resID) {
        Map<Integer, View> map = viewCache;
        View view = map.get(resID);
        if (view != null) {
            return view;
        }
        View view2 = findViewById(resID);
        if (view2 != null) {
            map.put(resID, view2);
            return view2;
        }
        return null;
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        FragmentManager fm = getSupportFragmentManager();
        // Toolbar state follows the depth of the fragment back stack. Above one entry, the up
        // arrow is shown. At exactly one, the toolbar is made visible, the up arrow hidden and the
        // title shown. At zero, the title is hidden.
        int entryCount = fm.getBackStackEntryCount();

        if (entryCount > 1) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        } else if (entryCount > 0) {
            View toolbar = findCachedView(R.id.toolbar);
            if (!(toolbar.getVisibility() == View.VISIBLE)) {
                View toolbarRetry = findCachedView(R.id.toolbar);
                if (toolbarRetry != null) {
                    // Posting defers showing the toolbar to the view's message queue instead of
                    // doing it inside this call.
                    toolbarRetry.post(new ShowToolbarRunnable(this));
                }
            }
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayShowTitleEnabled(true);
            }
        } else {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }
}
