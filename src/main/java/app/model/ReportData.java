/*
 * Mutable container for tags, logs, metadata and attachment names keyed by URI, all starting
 * empty, plus a callback type for handing a filled instance to a listener.
 */
package app.model;

import android.net.Uri;

import com.instabug.library.model.ReportLog;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportData {

    public ArrayList<String> tags = new ArrayList<>();
    public ArrayList<ReportLog> logs = new ArrayList<>();
    public HashMap<String, String> metadata = new HashMap<>();
    public HashMap<Uri, String> attachmentNames = new HashMap<>();

    public interface OnDataReadyListener {
        void onDataReady(ReportData data);
    }
}
