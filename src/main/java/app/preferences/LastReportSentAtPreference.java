package app.preferences;

public final class LastReportSentAtPreference extends Preference<org.threeten.bp.LocalDate> {

    public static final LastReportSentAtPreference INSTANCE = new LastReportSentAtPreference();

    public LastReportSentAtPreference() {
        // Null default until an org.threeten.bp.LocalDate value has been saved here.
        super("last_report_sent_at", null);
    }
}
