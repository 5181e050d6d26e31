package data.disposal;

/**
 * Filters keep matching entries from being deleted during the data clean up process.
 */
@Deprecated
public interface DisposalFilter {
    /**
     * Returning true keeps an old row from being deleted.
     */
    boolean accepts(ColumnCondition condition);
}
