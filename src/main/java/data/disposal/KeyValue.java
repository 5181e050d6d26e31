/*
 * Immutable pair of a column name and a value of any type, used in row conditions.
 */
package data.disposal;

@Deprecated
public class KeyValue<T> {
    public final String key;
    public final T value;

    public KeyValue(final String key, final T value) {
        this.key = key;
        this.value = value;
    }
}
