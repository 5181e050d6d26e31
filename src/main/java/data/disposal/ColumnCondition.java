/*
 * Pairs a row's key column and value with its time column and timestamp, so that exact row can be
 * matched for deletion.
 */
package data.disposal;

@Deprecated
public class ColumnCondition {
    public final KeyValue<String> textCondition;
    public final KeyValue<Long> timeCondition;

    public ColumnCondition(final KeyValue<String> textCondition, final KeyValue<Long> timeCondition) {
        this.textCondition = textCondition;
        this.timeCondition = timeCondition;
    }
}
