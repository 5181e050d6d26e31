package network;

/**
 * One named parameter of a {@link Request}, e.g. "non_fatals" with its JSON array.
 */
public class Param<T> {
    public final String key;
    public final T value;

    public Param(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
