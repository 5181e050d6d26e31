package app.preferences;

public final class LastReportSentAtPreference extends Preference<xv.i_2> {

    public static final LastReportSentAtPreference INSTANCE = new LastReportSentAtPreference();

    public LastReportSentAtPreference() {
        // Null default until an xv.i_2 value has been saved here.
        super("last_report_sent_at", null);
    }
}
