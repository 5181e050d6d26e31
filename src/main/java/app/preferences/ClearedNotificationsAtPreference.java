package app.preferences;

public final class ClearedNotificationsAtPreference extends Preference<xv.w_2> {

    public static final ClearedNotificationsAtPreference INSTANCE = new ClearedNotificationsAtPreference();

    public ClearedNotificationsAtPreference() {
        // The default is built when the instance is constructed, so INSTANCE keeps one fixed
        // value.
        super("cleared_notifications_at", xv.w_2.S(xv.h_2.s, xv.u_2.v));
    }
}
