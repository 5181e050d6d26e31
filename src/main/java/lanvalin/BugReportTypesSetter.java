/*
 * Maps integer report-type codes to three on/off report types in ReportManager, then refreshes the
 * bug reporting manager.
 */
package lanvalin;

import com.instabug.library.Feature;
import features.FeatureSettings;
import manager.BugReportingManager;
import report.ReportManager;

public class BugReportTypesSetter {

    /**
     * Codes 0, 1 and 2 turn on bug, feedback and ask a question; other codes are ignored, and a
     * duplicate adds nothing. Types not listed are switched off, so an empty call disables all
     * three.
     */
    public static void setReportTypes(int... types) {
        boolean bug = false;
        boolean feedback = false;
        boolean askQuestion = false;
        for (int type : types) {
            com.instabug.library.util.InstabugSDKLogger.d("LanvaLinWrapper", "setReportTypes: " + type);
            switch (type) {
                case 0:
                    bug = true;
                    break;
                case 1:
                    feedback = true;
                    break;
                case 2:
                    askQuestion = true;
                    break;
            }
        }
        ReportManager.getInstance().setEnabled("bug", bug);
        ReportManager.getInstance().setEnabled("feedback", feedback);
        ReportManager.getInstance().setEnabled("ask a question", askQuestion);

        // The feature settings state follows the ask-a-question flag only while bug reporting is
        // enabled; for example, types {0} then set it DISABLED.
        if (FeatureSettings.isEnabled(Feature.BUG_REPORTING)) {
            FeatureSettings.setFeatureState(askQuestion ? Feature.State.ENABLED : Feature.State.DISABLED);
        }

        BugReportingManager.getInstance().refresh();
    }
}
