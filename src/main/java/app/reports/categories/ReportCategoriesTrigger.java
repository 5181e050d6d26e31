package app.reports.categories;

/**
 * A runnable that debounces the report categories task
 */
public class ReportCategoriesTrigger implements Runnable {
    @Override
    public void run() {
        // Goes through the shared 3000 ms debouncer rather than running the task directly.
        ReportCategoriesJob.debouncer.debounce(new ReportCategoriesTask());
    }
}
