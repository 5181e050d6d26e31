package appupdate;

/**
 * Runs the start-up data migration; the application calls migrate() once in onCreate.
 */
public interface AppMigrationService {
    void migrate();
}
