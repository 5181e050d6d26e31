/*
 * Operations for chip display, job-site selection, showing the filter list and scrolling.
 */
package filter;

import app.jobsite.view.ChipItem;

public interface FilterView {
    void showChip(ChipItem chip);
    void selectJobSite(String jobSiteId);
    void showFilterList();
    void scrollBy(int scrollByY);
}
