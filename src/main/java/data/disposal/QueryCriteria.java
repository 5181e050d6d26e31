/*
 * Carries the table, key column and time column that DisposalWorker needs to select rows and build
 * its delete condition.
 */
package data.disposal;

public class QueryCriteria extends Query {
    public final String idColumn;
    public final Query.QueryBuilder builder;
    public final String table;
    public final String timeColumn;

    /**
     * userIdColumn is stored as idColumn, the key DisposalWorker matches rows by.
     */
    public QueryCriteria(final Query.QueryBuilder builder, final String table, final String userIdColumn, final String timeColumn) {
        this.builder = builder;
        this.table = table;
        this.idColumn = userIdColumn;
        this.timeColumn = timeColumn;
    }
}
