/*
 * Converts a list of session records into a JSON array, possibly throwing JSONException.
 */
package app.json;

import java.util.List;

import records.SessionRecord;

import org.json.JSONArray;
import org.json.JSONException;

public interface SurveyJsonMapper {
    JSONArray toJsonArray( List<SessionRecord> list) throws JSONException;
}
