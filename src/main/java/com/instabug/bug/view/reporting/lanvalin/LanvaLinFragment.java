/*
 * Supplies the bug-report variant of the reporting screen, overriding the same hooks as the
 * question variant but with bug-report strings and a BugReportDescriptor as its report view. Its
 * title and hint come straight from getLocalizedString with no isAdded check.
 */
package com.instabug.bug.view.reporting.lanvalin;

import app.bugreport.BugReportDescriptor;
import app.reporting.ui.LanvaLinView;
import com.instabug.bug.view.reporting.LegalDocument;
import com.eltara.k.customer.R;

public class LanvaLinFragment extends LegalDocument {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    @Override
    public String provideDefaultTitle()
    {
        return getLocalizedString(R.string.IBGPromptOptionsReportBug);
    }

    @Override
    public int getCloseContentDescriptionId() {
        return R.string.ibg_core_ic_close_bug_report_content_description;
    }

    @Override
    public int getMessageContentDescriptionId() {
        return R.string.ibg_bug_reporting_message_edit_text_content_description;
    }

    @Override
    public int getSendContentDescriptionId() {
        return R.string.ibg_report_send_content_description;
    }

    @Override
    public LanvaLinView createReportView() {
        // Each call builds a new descriptor that is handed this fragment, so the view is tied to
        // this instance.
        return new BugReportDescriptor(this);
    }

    @Override
    public String provideDefaultHintMessage() {
        return getLocalizedString(R.string.IBGReportBugHint);
    }
}
