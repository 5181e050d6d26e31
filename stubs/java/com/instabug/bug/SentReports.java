// Stand-in for the Instabug bug-reporting SDK's report sending (not served): a report the user
// sends is kept here in memory, in the order sent, and goes nowhere.
package com.instabug.bug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SentReports {
    private static final List<Report> REPORTS = new ArrayList<>();

    private SentReports() {
    }

    public static synchronized void add(Report report) {
        REPORTS.add(report);
    }

    /** A copy of the reports sent so far. */
    public static synchronized List<Report> getAll() {
        return Collections.unmodifiableList(new ArrayList<>(REPORTS));
    }

    public static synchronized void clear() {
        REPORTS.clear();
    }

    /** One report: the screen's title (its kind), the message typed, the e-mail if any. */
    public static final class Report {
        public final String title;
        public final String message;
        public final String email;
        public final int attachmentCount;

        public Report(String title, String message, String email, int attachmentCount) {
            this.title = title;
            this.message = message;
            this.email = email;
            this.attachmentCount = attachmentCount;
        }

        @Override
        public String toString() {
            return "Report(" + title + ": " + message + ")";
        }
    }
}
