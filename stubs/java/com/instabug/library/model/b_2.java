// Stand-in for the Instabug SDK's user-attributes sync response (not served; its real name is not
// known from the tree, so it keeps the shrunk name the tree's code uses). b() only checks that the
// body is JSON: there is no SDK server here, so no time to live (q) or attributes (r) are read.
package com.instabug.library.model;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    /** Time to live of the synced attributes, in seconds. */
    public long q;
    /** Attribute key to value; null when the response names none. */
    public Map<String, String> r;

    public b_2() {
    }

    public void b(String responseBody) throws JSONException {
        new JSONObject(responseBody);
    }
}
