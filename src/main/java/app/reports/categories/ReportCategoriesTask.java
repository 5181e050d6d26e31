package app.reports.categories;

import com.instabug.library.d_2;

import app.logging.Logger2;

/**
 * A runnable that calls {@link ReportCategoriesJob#requestCategories()} to request report categories remotely
 * after checking that the application context is available
 */
public class ReportCategoriesTask implements Runnable {

    @Override
    public void run() {
        // When d_2.c is null no request is made and only a debug log is written.
        if (d_2.c != null) {
            // Any exception from building or sending the request is logged here and not rethrown.
            try {
                ReportCategoriesJob.requestCategories();
            } catch (Exception e) {
                Logger2.e("ReportCategoriesJob", "Error occurred while getting report categories", e);
            }
        } else {
            Logger2.d("ReportCategoriesJob", "Context was null while getting report categories");
        }
    }
}
