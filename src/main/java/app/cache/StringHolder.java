package app.cache;

import org.json.JSONException;

/**
 * Handles converting a value to a serialized string and retrieving it from its string
 * representation
 */
public interface StringHolder {
    /**
     * Either direction may fail on malformed JSON with a JSONException.
     */
    String getValue() throws JSONException;

    void setValue(String value) throws JSONException;
}
