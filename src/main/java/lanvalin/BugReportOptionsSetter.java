/*
 * Turns an array of integer option codes into field settings on the ReportUtils singleton, after
 * reporting the call to the session. Codes are handled in array order, so a later code can
 * override an earlier one.
 */
package lanvalin;

import app.payload.AttributesPayload;
import report.ReportUtils;
import session.SessionManager;

public class BugReportOptionsSetter implements tasks.Task {

    public final int[] options;

    public BugReportOptionsSetter(int[] options) {
        this.options = options;
    }

    @Override
    public void run() {
        AttributesPayload.Attribute[] attributes = new AttributesPayload.Attribute[1];
        AttributesPayload.Attribute optionsAttribute = new AttributesPayload.Attribute();
        optionsAttribute.name = "options";
        optionsAttribute.setType(int[].class);
        attributes[0] = optionsAttribute;
        SessionManager.getInstance().execute("LanvaLin.setOptions", attributes);
        // Each code is logged before it is matched. Only 2, 4, 8 and 16 change anything, and any
        // other value is logged and ignored.
        for (int option : options) {

            com.instabug.library.util.InstabugSDKLogger.d("LanvaLinWrapper", "setOptions: " + option);
            ReportUtils reportUtils;
            // Example: options {4, 2} first makes the email field visible and optional, then code
            // 2 hides it, leaving it hidden and optional. Code 8 makes the comment field required
            // and 16 turns off the success dialog; neither resets any other field.
            switch (option) {
                case 2:
                    // The singleton is fetched and null-checked again before each assignment, and
                    // a null instance just skips that assignment.
                    reportUtils = ReportUtils.getInstance();
                    if (reportUtils != null) {
                        reportUtils.emailFieldVisible = false;
                    }
                    reportUtils = ReportUtils.getInstance();
                    if (reportUtils != null) {
                        reportUtils.emailFieldRequired = false;
                    }
                    break;
                case 4:
                    reportUtils = ReportUtils.getInstance();
                    if (reportUtils != null) {
                        reportUtils.emailFieldVisible = true;
                    }
                    reportUtils = ReportUtils.getInstance();
                    if (reportUtils != null) {
                        reportUtils.emailFieldRequired = false;
                    }
                    break;
                case 8:
                    reportUtils = ReportUtils.getInstance();
                    if (reportUtils != null) {
                        reportUtils.commentFieldRequired = true;
                    }
                    break;
                case 16:
                    reportUtils = ReportUtils.getInstance();
                    if (reportUtils != null) {
                        reportUtils.successDialogEnabled = false;
                    }
                    break;
            }
        }
    }
}
