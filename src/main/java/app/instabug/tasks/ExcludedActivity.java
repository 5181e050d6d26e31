package app.instabug.tasks;

/**
 * Marks an activity that the activity tracker does not record as the last activity (for example
 * the SDK's own dialogs).
 */
public interface ExcludedActivity {
}
