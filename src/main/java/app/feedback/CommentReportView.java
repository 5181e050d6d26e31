/*
 * Supplies feedback text and an item check for a reporting screen. The overrides read a view
 * through a weak reference, take its email and description, and pass them through Localization
 * placeholders; the check returns true when ReportManager has items.
 */
package app.feedback;

import com.instabug.library.InstabugCustomTextPlaceHolder;

import app.common.Localization;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.reporting.ReportManager;
import app.reporting.ReportUtils;

import app.reporting.ui.ReportingFragmentView;

public class CommentReportView extends com.instabug.bug.view.reporting.a_2 {

    @Override
    public boolean p() {
        // A non-empty item list passes at once; otherwise ReportUtils.handleEmptyReport() runs and
        // false is returned.
        if (!ReportManager.getInstance().getItems().isEmpty()) {
            return true;
        }
        Objects.requireNonNull(ReportManager.getInstance());
        ReportUtils.handleEmptyReport();
        return false;
    }

    @Override
    public String a() {
        ReportingFragmentView v;
        WeakReference weakReference = (WeakReference) this.q;
        String email = "";
        // If the weak reference is null or its view has been cleared, the email stays empty and
        // the hint is built from an empty string.
        if (weakReference != null && (v = (ReportingFragmentView) weakReference.get()) != null) {
            email = v.getEmail();
        }
        return Localization.getString(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_FEEDBACK, email);
    }

    @Override
    public String i() {
        ReportingFragmentView v;
        WeakReference weakReference = (WeakReference) this.q;
        String commentValue = "";
        if (weakReference != null && (v = (ReportingFragmentView) weakReference.get()) != null) {
            commentValue = v.getDescription();
        }
        // The description is first placed into the REPORT_FEEDBACK text, and that result is then
        // placed into the FEEDBACK_REPORT_HEADER text.
        return Localization.getString(InstabugCustomTextPlaceHolder.Key.FEEDBACK_REPORT_HEADER, Localization.getString(InstabugCustomTextPlaceHolder.Key.REPORT_FEEDBACK, commentValue));
    }

    public CommentReportView(ReportingFragmentView presenter) {
        super(presenter);
    }
}
