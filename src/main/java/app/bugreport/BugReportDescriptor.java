package app.bugreport;

import app.reporting.ui.ReportingFragmentView;

/**
 * The presenter of the bug report: the screen's own title and hint, and its attachments listed.
 */
public class BugReportDescriptor extends com.instabug.bug.view.reporting.a_2 {
    public BugReportDescriptor(ReportingFragmentView reportingFragmentView) {
        super(reportingFragmentView);
    }
}
