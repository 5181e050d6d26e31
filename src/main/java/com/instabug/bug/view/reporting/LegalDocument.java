/*
 * The presenter is built in onCreate and seeded from saved state or the bug_message argument.
 * initViews then binds the views, wires close to cancelReport and send to submitReport, copies the
 * presenter's message into the field and calls update and prepareAttachments. The presenter calls
 * back through the ReportingFragmentView methods. Methods that touch views check for null, since
 * they may run before initViews binds them.
 */
package com.instabug.bug.view.reporting;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eltara.k.customer.R;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.model.Attachment;

import java.util.List;

import app.reporting.ui.LanvaLinView;
import app.reporting.ui.ReportingFragmentView;

/**
 * The base of the report screens (bug report, ask a question): a bar with close, title and send
 * over the message field. The subclass names the texts and builds the presenter, which keeps the
 * report and sends it. The screen lists no attachments.
 */
public abstract class LegalDocument extends InstabugBaseFragment<LanvaLinView> implements ReportingFragmentView {

    private TextView titleView;
    private EditText messageField;
    private ProgressBar progressBar;
    /**
     * Set by the presenter; a_2.submitReport uses the identified user's e-mail instead when this
     * is null or blank. It is not written to the saved state.
     */
    private String email;

    /**
     * Returned by getDescription, which a_2.i() shows as the bar title unless a subclass overrides
     * i.
     */
    public abstract String provideDefaultTitle();

    public abstract int getCloseContentDescriptionId();

    public abstract int getMessageContentDescriptionId();

    public abstract int getSendContentDescriptionId();

    /**
     * Called once in onCreate; every handler below uses the returned presenter.
     */
    public abstract LanvaLinView createReportView();

    /**
     * Used when the presenter names no hint or only a blank one.
     */
    public abstract String provideDefaultHintMessage();

    @Override
    protected int getLayout() {
        return R.layout.ibg_fragment_report;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createReportView();
        // Saved state wins over the arguments, so after recreation the message is the saved one,
        // not the initial argument.
        if (savedInstanceState != null) {
            presenter.restoreInstanceState(savedInstanceState);
        } else if (getArguments() != null) {
            presenter.setBugMessage(getArguments().getString("bug_message"));
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.ibg_report_title);
        messageField = view.findViewById(R.id.ibg_report_message);
        progressBar = view.findViewById(R.id.ibg_report_progress);
        View close = view.findViewById(R.id.ibg_report_close);
        View send = view.findViewById(R.id.ibg_report_send);
        close.setContentDescription(getLocalizedString(getCloseContentDescriptionId()));
        messageField.setContentDescription(getLocalizedString(getMessageContentDescriptionId()));
        send.setContentDescription(getLocalizedString(getSendContentDescriptionId()));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.cancelReport();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field text is copied first so the presenter's message matches the field when
                // submitReport checks whether a message is required.
                presenter.setBugMessage(messageField.getText().toString());
                presenter.submitReport();
            }
        });
        // Only a non-null message overwrites the field; null leaves it unchanged.
        if (presenter.getMessage() != null) {
            messageField.setText(presenter.getMessage());
        }
        // update needs titleView, bound just above; prepareAttachments then pushes attachment
        // state, which this screen ignores.
        update();
        presenter.prepareAttachments();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pushing unsent text before saving lets it survive recreation; without a field the
        // presenter's own message is saved unchanged.
        if (messageField != null) {
            presenter.setBugMessage(messageField.getText().toString());
        }
        presenter.saveInstanceState(outState);
    }

    @Override
    public Fragment getViewContext() {
        return this;
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void showToast(String toastMessage) {
        if (getContext() != null) {
            Toast.makeText(getContext(), toastMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /** The screen lists no attachments, whatever the presenter asks. */
    @Override
    public void setAttachmentsVisible(boolean visible) {
    }

    /** Closes the screen through its host. */
    @Override
    public void onBackPressed() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /** The screen lists no attachments. */
    @Override
    public void setAttachments(List<Attachment> attachments) {
    }

    /** The screen shows no images. */
    @Override
    public void showImage(String imagePath) {
    }

    @Nullable
    @Override
    public String getBugMessage() {
        // Null before initViews, in which case a_2.submitReport keeps its stored message.
        return messageField == null ? null : messageField.getText().toString();
    }

    /** Shows the presenter's title and hint; with no hint of its own, the screen's. */
    @Override
    public void update() {
        // Nothing to show yet; initViews calls update itself once the views exist.
        if (titleView == null) {
            return;
        }
        titleView.setText(presenter.getTitle());
        // Only a_2 presenters can name a hint. For example, a() returning "  " is blank after
        // trim, so provideDefaultHintMessage() is shown.
        String hint = presenter instanceof a_2 ? ((a_2) presenter).a() : null;
        messageField.setHint(hint == null || hint.trim().isEmpty() ? provideDefaultHintMessage() : hint);
    }

    @Nullable
    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getDescription() {
        return provideDefaultTitle();
    }

    @Override
    public String getAttachmentTitle() {
        return provideDefaultTitle();
    }

    @Override
    public void showDescription(Spanned text, String description) {
        // A later update or refresh resets the text to presenter.getTitle() but leaves this
        // content description.
        if (titleView != null) {
            titleView.setText(text);
            titleView.setContentDescription(description);
        }
    }

    @Override
    public String getStringResource(int stringRes) {
        return getLocalizedString(stringRes);
    }

    @Override
    public void refresh() {
        update();
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    /** The screen opens no dialog. */
    @Override
    public void dismissDialog() {
    }

    /** The screen asks for no permission. */
    @Override
    public void showRationale() {
    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /** The screen offers no attachment menu. */
    @Override
    public void showAttachmentMenu() {
    }

    @Override
    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRationaleMessage(String rationale) {
        // Shown as a toast, so nothing appears while the fragment has no context.
        showToast(rationale);
    }

    /** The screen lists no attachments. */
    @Override
    public void addAttachment(Attachment attachment) {
    }
}
