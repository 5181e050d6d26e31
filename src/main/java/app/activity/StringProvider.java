/*
 * Resolves text by an int key or a string key, and formats text with arguments.
 */
package app.activity;

/**
 * Application specific strings.
 *
 */
public interface StringProvider {

    public String getString(int key);

    public String getStringByKey(String key);

    public String formatString(int key, Object... formatArgs);
}
