/*
 * Describes one table by its key and time columns plus a retention category. Each getCriteria call
 * builds a new QueryCriteria from those names, which DisposalWorker casts and uses to find expired
 * rows.
 */
package data.disposal;

/**
 * Disposal policy that is targeted at user data.
 */
public class UserDataDisposalPolicy extends DisposalPolicy {
    public final String table;
    public final String idColumn;
    public final String timeColumn;
    public final DisposalCategory category;

    public UserDataDisposalPolicy(final String table, final String userIdColumn, final String timeColumn, DisposalCategory category) {
        this.table = table;
        this.idColumn = userIdColumn;
        this.timeColumn = timeColumn;
        this.category = category;
    }

    @Override
    public DisposalCategory getCategory() {
        return this.category;
    }

    @Override
    public Query getCriteria() {
        return new QueryCriteria(new Query.QueryBuilder(), table, idColumn, timeColumn);
    }
}
