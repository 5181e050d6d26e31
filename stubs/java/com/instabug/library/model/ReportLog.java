// Stand-in for the Instabug SDK's report log entry (Instabug bug-reporting SDK; not served): one
// line of the log the app attaches to a bug report, with the time it was written.
package com.instabug.library.model;

public final class ReportLog {
    public final String message;
    public final long timestamp;

    public ReportLog(String message, long timestamp) {
        this.message = message;
        this.timestamp = timestamp;
    }
}
