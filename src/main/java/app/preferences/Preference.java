package app.preferences;

public abstract class Preference<T> {

    public final String key;
    public final T defaultValue;

    public Preference(String key, Object defaultValue) {
        this.key = key;
        // Unchecked cast: a default of the wrong type fails only when it is read.
        this.defaultValue = (T) defaultValue;
    }
}
