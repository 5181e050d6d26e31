package app.reports.categories;

import com.instabug.library.Instabug;

import app.logging.Logger2;

/**
 * A runnable that calls {@link ReportCategoriesJob#requestCategories()} to request report categories remotely
 * after checking that the application context is available
 */
public class ReportCategoriesTask implements Runnable {

    @Override
    public void run() {
        // When Instabug.appContext is null no request is made and only a debug log is written.
        if (Instabug.appContext != null) {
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
