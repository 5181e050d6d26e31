package com.instabug.bug.view.reporting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.eltara.k.customer.R;
import com.instabug.bug.SentReports;
import com.instabug.library.model.Attachment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.model.ReportData;
import app.reporting.ui.LanvaLinView;
import app.reporting.ui.ReportingFragmentView;
import app.settings.SdkSettings;
import app.settings.SettingsManager;
import app.util2.KeyboardUtils;
import report.ReportUtils;

/**
 * The presenter of a report screen (bug report, question, feedback). It holds the screen weakly
 * in q, keeps the message and attachments, and on submit hands the report on. A kind may name its
 * own comment hint (a), title (i) and whether it lists attachments (p).
 */
public abstract class a_2 implements LanvaLinView {

    private static final String KEY_MESSAGE = "bug_message";

    public WeakReference<ReportingFragmentView> q;

    private String message;
    private final List<Attachment> attachments = new ArrayList<>();

    public a_2(ReportingFragmentView view) {
        this.q = new WeakReference<>(view);
    }

    /** The hint of the message field; null leaves the screen's own hint. */
    public String a() {
        return null;
    }

    /** The screen's title: the one the screen describes itself by. */
    public String i() {
        ReportingFragmentView view = view();
        return view == null ? "" : view.getDescription();
    }

    /** Whether the screen lists attachments. */
    public boolean p() {
        return true;
    }

    private ReportingFragmentView view() {
        return q == null ? null : q.get();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(KEY_MESSAGE, message);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            message = savedInstanceState.getString(KEY_MESSAGE);
        }
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void prepareAttachments() {
        ReportingFragmentView view = view();
        if (view != null) {
            view.setAttachmentsVisible(p());
            view.setAttachments(attachments);
        }
    }

    @Override
    public void hideKeyboard() {
        ReportingFragmentView view = view();
        Activity activity = view == null ? null : view.getHostActivity();
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity);
        }
    }

    @Override
    public void showMessage(String message) {
        ReportingFragmentView view = view();
        if (view != null) {
            view.showToast(message);
        }
    }

    @Override
    public void setUserInfo(String email, String bugMessage) {
        ReportingFragmentView view = view();
        if (view != null) {
            view.setEmail(email);
        }
        this.message = bugMessage;
    }

    @Override
    public void clearAttachments() {
        attachments.clear();
        refreshAttachments();
    }

    /**
     * A message is needed when the options ask for one. The report-submit handler the app set
     * (Instabug.onReportSubmitHandler) runs first, then the report is handed on and the screen
     * closes.
     */
    @Override
    public void submitReport() {
        ReportingFragmentView view = view();
        if (view == null) {
            return;
        }
        String text = view.getBugMessage();
        if (text != null) {
            message = text;
        }
        if (ReportUtils.getInstance().commentFieldRequired && (message == null || message.trim().isEmpty())) {
            view.showToast(view.getStringResource(R.string.ibg_report_message_required));
            return;
        }
        ReportData.OnDataReadyListener listener = SettingsManager.getInstance().apiListener;
        if (listener != null) {
            listener.onDataReady(new ReportData());
        }
        // The e-mail typed in the form, else the identified user's.
        String email = view.getEmail();
        if (email == null || email.trim().isEmpty()) {
            email = SdkSettings.getInstance().getIdentifiedEmail();
        }
        SentReports.add(new SentReports.Report(i(), message, email, attachments.size()));
        hideKeyboard();
        message = null;
        attachments.clear();
        view.onBackPressed();
    }

    @Override
    public void cancelReport() {
        message = null;
        attachments.clear();
        ReportingFragmentView view = view();
        if (view != null) {
            hideKeyboard();
            view.onBackPressed();
        }
    }

    @Override
    public String getTitle() {
        return i();
    }

    /** No screen of this presenter is started for a result, so there is none to read. */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Names the last attachment added. */
    @Override
    public void setAttachmentName(String name) {
        if (!attachments.isEmpty()) {
            attachments.get(attachments.size() - 1).setName(name);
        }
    }

    /** Screenshots are not taken here; the screen offers no attachment menu. */
    @Override
    public void captureScreenshot() {
    }

    /** The gallery picker is not offered; the screen offers no attachment menu. */
    @Override
    public void showPicker() {
    }

    @Override
    public void refreshAttachments() {
        ReportingFragmentView view = view();
        if (view != null) {
            view.setAttachments(attachments);
        }
    }

    @Override
    public void setBugMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean hasAttachments() {
        return !attachments.isEmpty();
    }

    @Override
    public void removeAttachment(Attachment attachment) {
        attachments.remove(attachment);
        refreshAttachments();
    }
}
