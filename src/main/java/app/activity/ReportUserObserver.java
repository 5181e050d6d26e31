/*
 * Copies a user's selected site ids into the ReportViewModel and shows the report options whenever
 * the observed User emits a new selection. A null user, null preferences or a null list leaves the
 * model untouched.
 */
package app.activity;

import app.jobsite.User;
import app.jobsite.UserPreferences;
import app.report.ReportViewModel;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import androidx.lifecycle.Observer;

/**
 * Reloads the report when the selected job sites of the user change. (Taken out of the shared MultiTypeObserver, where it was kind 24.)
 */
public final class ReportUserObserver implements Observer {
    public final Object target;
    public final int kind;

    public ReportUserObserver(ReportViewModel target) { this.target = target; this.kind = 24; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 24: {
                ReportViewModel reportModel = (ReportViewModel) this.target;
                User pouredUser = (User) data;
                if (pouredUser != null) {
                    UserPreferences preferences = pouredUser.userPreferences;
                    if (preferences != null) {
                        List<String> siteIds = preferences.sitesSelected;
                        // Intrinsics.areEqual compares the lists with equals, so a re-emitted
                        // selection with the same contents, such as ["a","b"] again, does nothing,
                        // while a changed one such as ["a"] is stored and the options are shown.
                        if (siteIds != null && !Intrinsics.areEqual(siteIds, reportModel.selectedSiteIds)) {
                            reportModel.selectedSiteIds = siteIds;
                            reportModel.setOptionsVisible(true);
                        }
                    }
                }
                break;
            }
        }
    }
}
