/*
 * Reacts to LiveData emissions for a BaseActivity, with one class serving four observers. The kind
 * chosen at construction decides how the emitted value is cast and handled. Kind 0 takes app
 * update state and shows a blocking update dialog, kind 1 refreshes the offline banner, kind 2
 * announces failed comment sends, and any other kind handles API authentication errors. Kinds 0 to
 * 2 ignore null values. The error case treats null as no error but still clears the error live
 * data.
 */
package app.activity;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.injection.AppInitializer;
import app.module.ApiErrorCode;
import app.preferences.PreferencesStore;
import app.util2.AppLogger;

import appupdate.AppUpdateDependencies;
import appupdate.AppUpdateDialogClickListener;
import appupdate.AppUpdateStateHolder;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import network.NetworkState;

import ui.feedback.PhoneNumberFormatter;

import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StateObserver implements Observer {
    public final int kind;
    public final BaseActivity activity;

    /**
     * The int must match the type that the observed live data emits, because onChanged casts obj
     * by kind without checking; a mismatch throws ClassCastException.
     */
    public StateObserver(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // unit records whether an existing dialog was found; null means a new one must be built.
        Unit unit = null;
        switch (this.kind) {
            case 0:
                BaseActivity baseActivity = this.activity;
                AppUpdateStateHolder appUpdateStateHolder = (AppUpdateStateHolder) obj;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                if (appUpdateStateHolder != null) {
                    AppLogger.info("BUSINESS", "AppUpdateState", appUpdateStateHolder);
                    // The check reads the view model's current value rather than
                    // appUpdateStateHolder. Any other state leaves an already open dialog
                    // untouched.
                    if (baseActivity.getBaseActivityViewModel().isClientOutOfDate()) {
                        AppUpdateDependencies appUpdateDependencies = baseActivity.sessionManager;
                        if (appUpdateDependencies == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateAlertDialog");
                            throw null;
                        }
                        // The dialog is kept on appUpdateDependencies, so repeated out-of-date
                        // emissions reuse one dialog. It is shown again only if it was dismissed,
                        // so dialogs do not stack.
                        Dialog dialog = appUpdateDependencies.dialog;
                        if (dialog == null) {
                            unit = null;
                        } else {
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            // Non-cancelable, so neither back nor an outside tap can close it. The
                            // only button is the update action, and its listener receives the
                            // dependencies, the activity and the builder.
                            AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
                            builder.setCancelable(false);
                            builder.setPositiveButton(R.string.kMapp_appUpdateDialog_button_appUpdate, new AppUpdateDialogClickListener(appUpdateDependencies, baseActivity, builder));
                            appUpdateDependencies.dialog = builder.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BaseActivity baseActivity2 = this.activity;
                NetworkState networkState = (NetworkState) obj;
                Intrinsics.checkNotNullParameter(baseActivity2, "this$0");
                if (networkState != null) {
                    baseActivity2.updateOfflineBanner(networkState);
                    return;
                }
                return;
            case 2:
                BaseActivity baseActivity3 = this.activity;
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(baseActivity3, "this$0");
                if (map != null) {
                    // Only the keys are read, not the map values. A key already in payloadIds gets
                    // no snackbar, so each failed comment is announced once while it stays there.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String str = (String) entry.getKey();
                        if (!baseActivity3.getCommentsStateHelper().payloadIds.contains(str)) {
                            String string = baseActivity3.getResources().getString(R.string.common_snackbarText_ticketCommentCouldNotBeSentAndroid);
                            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(\n\t\t\t\u2026entCouldNotBeSentAndroid)");
                            baseActivity3.showSnackbar(string, true, null, () -> Unit.INSTANCE);
                            // SetsKt.plus builds a new set with the id added, and that new set
                            // replaces payloadIds on the helper.
                            baseActivity3.getCommentsStateHelper().payloadIds = SetsKt.plus(baseActivity3.getCommentsStateHelper().payloadIds, str);
                        }
                    }
                    return;
                }
                return;
            default:
                BaseActivity baseActivity4 = this.activity;
                ApiErrorCode apiErrorCode = (ApiErrorCode) obj;
                Intrinsics.checkNotNullParameter(baseActivity4, "this$0");
                // Maps INVALID_AUTH_TOKEN to 1, DEVICE_AUTH_REJECTED to 2 and USER_DISABLED to 3.
                // Null becomes -1, which shows no dialog and goes straight to clearing the error.
                int i = apiErrorCode == null ? -1 : switch (apiErrorCode) { case INVALID_AUTH_TOKEN -> 1; case DEVICE_AUTH_REJECTED -> 2; case USER_DISABLED -> 3; };
                // Token and device rejections both need a new sign-on, so they share one message,
                // an OK button and a reset through analyticsHelper.
                if (i == 1 || i == 2) {
                    String string2 = baseActivity4.getString(R.string.kMapp_signOnIssueDialog_newSignOnRequired);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.kMapp\u2026Dialog_newSignOnRequired)");
                    baseActivity4.showAuthErrorDialog(R.string.kMapp_signOnIssueDialog_title_newSignOnRequired, string2, R.string.common_dialog_button_ok);
                    // The reset runs after the dialog is requested. An uninitialized
                    // analyticsHelper throws UninitializedPropertyAccessException instead of being
                    // skipped.
                    AppInitializer appInitializer = baseActivity4.analyticsHelper;
                    if (appInitializer != null) {
                        appInitializer.reset();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("instabugWrapper");
                        throw null;
                    }
                } else if (i == 3) {
                    PhoneNumberFormatter phoneNumberFormatter = baseActivity4.snackbarConfig;
                    if (phoneNumberFormatter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("phoneNumberUtils");
                        throw null;
                    }
                    PreferencesStore preferencesManager = baseActivity4.getPreferencesManager();
                    // Both preference values are stored as JSON strings, so each is read raw and
                    // decoded with gson. An absent key gives a null string, which gson turns into
                    // null.
                    String string3 = preferencesManager.preferences.getString("phone_country_code", null);
                    Object objFromJson = preferencesManager.gson.fromJson(string3, String.class);
                    String str2 = (String) (objFromJson == null ? null : objFromJson);
                    PreferencesStore preferencesManager2 = baseActivity4.getPreferencesManager();
                    String string4 = preferencesManager2.preferences.getString("phone_number", null);
                    Object objFromJson2 = preferencesManager2.gson.fromJson(string4, String.class);
                    String str3 = (String) (objFromJson2 == null ? null : objFromJson2);
                    String strFormatPhoneNumber = null;
                    // The number is formatted only when both parts exist; for example, code "1"
                    // and number "234" become "+1234" before formatting. Otherwise the message
                    // gets an empty string in its place.
                    if (str2 != null && str3 != null) {
                        strFormatPhoneNumber = phoneNumberFormatter.formatPhoneNumber("+" + str2 + str3);
                    }
                    String strDisabledAccount = baseActivity4.getString(R.string.kMapp_unknownAccountDialog_text_disabledAccount, strFormatPhoneNumber == null ? "" : strFormatPhoneNumber);
                    Intrinsics.checkNotNullExpressionValue(strDisabledAccount, "getString(\n\t\t\t\t\t\t\tR.stri\u2026rmattedPhoneNumber ?: \"\")");
                    baseActivity4.showAuthErrorDialog(R.string.kMapp_unknownAccountDialog_title_disabledAccount, strDisabledAccount, R.string.kMapp_unknownAccountDialog_button_disabledAccount);
                    AppInitializer appInitializer2 = baseActivity4.analyticsHelper;
                    if (appInitializer2 != null) {
                        appInitializer2.reset();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("instabugWrapper");
                        throw null;
                    }
                }
                // LiveData replays its latest value to observers that become active again.
                // Clearing the error to null after handling means that replay delivers null, so no
                // dialog reappears.
                ExtensionKt.setIfChanged(baseActivity4.getBaseActivityViewModel().requestErrorLiveData, null);
                return;
        }
    }
}
