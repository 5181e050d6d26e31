package data.disposal;

/**
 * Query is a criteria that can be translated to a native operation such as an SQL query.
 */
@Deprecated
public abstract class Query {
    /**
     * Has no members. QueryCriteria carries the table and column names.
     */
    public static class QueryBuilder {
    }
}
