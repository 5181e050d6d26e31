/*
 * Declares the contract for turning report entries into a JSON array.
 */
package app.serial;

import java.util.List;

import app.model.ReportEntry;

import org.json.JSONArray;
import org.json.JSONException;

public interface ReportSerializer {
    JSONArray toJsonArray(List<ReportEntry> reportEntries) throws JSONException;
}
