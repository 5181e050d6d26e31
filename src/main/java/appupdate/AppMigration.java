package appupdate;

/**
 * The app's own migration steps, one per release threshold, that UserDataMigrator runs in
 * ascending order.
 */
public interface AppMigration {
    void migrateTo1_23();

    void deleteLegacyFiles();

    void migrateTo1_49();

    void migrateTo1_53();

    void onMigrationNoOp1();

    void onMigrationNoOp2();

    void onMigrationNoOp3();

    void onMigrationNoOp4();

    void onMigrationNoOp5();

    void markMigrationComplete();
}
