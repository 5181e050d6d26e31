package app.preferences;

public abstract class Preference<T> {

    public final String key;
    public final T defaultValue;

    public Preference(String key, Object defaultValue) {
        this.key = key;
        // Unchecked cast: a default of the wrong type fails only when it is read.
        this.defaultValue = (T) defaultValue;
    }

    /**
     * The stored value's type, T as the subclass names it (List<String> for a list preference),
     * so Gson can read the JSON back.
     */
    @SuppressWarnings("unchecked")
    public com.google.gson.reflect.TypeToken<T> getType() {
        java.lang.reflect.Type superclass = getClass().getGenericSuperclass();
        java.lang.reflect.Type type = superclass instanceof java.lang.reflect.ParameterizedType
                ? ((java.lang.reflect.ParameterizedType) superclass).getActualTypeArguments()[0]
                : Object.class;
        return (com.google.gson.reflect.TypeToken<T>) com.google.gson.reflect.TypeToken.get(type);
    }
}
