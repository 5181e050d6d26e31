/*
 * Supplies question-specific localized text for a reporting screen. It fills placeholders with the
 * email and description read from a view held weakly in the inherited field q.
 */
package app.report3;

import com.instabug.library.InstabugCustomTextPlaceHolder;

import helpers.Localization;

import java.lang.ref.WeakReference;

import app.reporting.ui.ReportingFragmentView;

public class QuestionReportDescriptor extends com.instabug.bug.view.reporting.a_2 {
    public QuestionReportDescriptor( ReportingFragmentView reportingFragmentView) {
        super(reportingFragmentView);
    }

    @Override
    public String a() {
        String str = "";
        // If the reference is null or its view has been collected, the empty string is used
        // instead of the email.
        WeakReference reference = (WeakReference) this.q;
        ReportingFragmentView reportingFragmentView;
        String email = (reference != null && (reportingFragmentView = (ReportingFragmentView) reference.get()) != null ? reportingFragmentView.getEmail() : str);
        return Localization.getPlaceholder(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_QUESTION, email);
    }

    @Override
    public String i() {
        String str = "";
        WeakReference reference = (WeakReference) this.q;
        ReportingFragmentView reportingFragmentView;
        // The same weak lookup as above, with an empty description when the view is gone.
        String description = (reference != null && (reportingFragmentView = (ReportingFragmentView) reference.get()) != null ? reportingFragmentView.getDescription() : str);
        // The description fills the question placeholder, and that result in turn fills the header
        // placeholder.
        return Localization.getPlaceholder(InstabugCustomTextPlaceHolder.Key.QUESTION_REPORT_HEADER, Localization.getPlaceholder(InstabugCustomTextPlaceHolder.Key.REPORT_QUESTION, description));
    }

    @Override
    public boolean p() {
        return false;
    }
}
