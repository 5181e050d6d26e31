package app.experiments.storage;

/**
 * Storage of the experiments table; its class object is the lock that readers of the table
 * (ExperimentsDbReader) hold while they open the database.
 */
public final class ExperimentsStorage {

    private ExperimentsStorage() {
    }
}
