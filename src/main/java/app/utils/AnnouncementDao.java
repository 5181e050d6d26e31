package app.utils;

import android.view.View;

import java.util.Locale;

import org.threeten.bp.LocalDate;

import site.model.Address;

/**
 * Static helpers shared by the loggers, the calendar and the address screens.
 */
public final class AnnouncementDao {

    private AnnouncementDao() {
    }

    /**
     * The logcat tag: the app prefix and the caller's tag, e.g. "ACME-Socket".
     */
    public static String buildTag(String prefix, String tag) {
        return prefix + "-" + tag;
    }

    /**
     * Names the thread that writes the line, e.g. "[main]".
     */
    public static String logPrefix() {
        return "[" + Thread.currentThread().getName() + "]";
    }

    /**
     * The message with the args put into its format specifiers; without args, or when the message
     * does not fit the args, the message as it is.
     */
    public static String formatMessage(Object message, Object[] args) {
        String text = String.valueOf(message);
        if (args == null || args.length == 0) {
            return text;
        }
        try {
            return String.format(Locale.US, text, args);
        } catch (RuntimeException e) {
            return text + " " + formatArgs(args);
        }
    }

    /**
     * The args joined by spaces.
     */
    public static String formatArgs(Object[] args) {
        if (args == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object arg : args) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(arg);
        }
        return sb.toString();
    }

    public static float dpToPx(View view, int dp) {
        return dp * view.getResources().getDisplayMetrics().density;
    }

    public static LocalDate startOfMonth(LocalDate date) {
        return date.withDayOfMonth(1);
    }

    public static LocalDate endOfMonth(LocalDate date) {
        return date.withDayOfMonth(date.lengthOfMonth());
    }

    /**
     * True when there is no address or none of its parts holds text.
     */
    public static boolean isNullOrEmpty(Address address) {
        if (address == null) {
            return true;
        }
        String[] parts = {address.line1, address.line2, address.line3, address.line4, address.line5, address.line6,
                address.city, address.state, address.county, address.region, address.zipcode, address.country};
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when there is no address or all of its parts are blank.
     */
    public static boolean isBlank(Address address) {
        if (address == null) {
            return true;
        }
        String[] parts = {address.line1, address.line2, address.line3, address.line4, address.line5, address.line6,
                address.city, address.state, address.county, address.region, address.zipcode, address.country};
        for (String part : parts) {
            if (part != null && !part.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The signed-in user as the author of a new ticket comment: what an author is shown by (id,
     * names, type), not the user's preferences and settings.
     */
    public static app.jobsite.User asCommentUser(app.jobsite.User user) {
        java.util.List none = java.util.Collections.emptyList();
        return new app.jobsite.User(user.userId, null, null, none, none, none, user.userType, user.givenName, user.lastName, null, null, null, null, none, null, null, null);
    }

    /**
     * The user's name as the bug reporter shows it: given and last name joined by a space, blank
     * parts left out; null for no user or no name.
     */
    public static String getUserName(app.jobsite.User user) {
        if (user == null) {
            return null;
        }
        StringBuilder name = new StringBuilder();
        for (String part : new String[] {user.givenName, user.lastName}) {
            if (part != null && !part.trim().isEmpty()) {
                if (name.length() > 0) {
                    name.append(' ');
                }
                name.append(part.trim());
            }
        }
        return name.length() == 0 ? null : name.toString();
    }

    /** The signed-in user the socket service last saw; null when signed out. */
    public static volatile app.jobsite.User currentUser;

    /** Keeps the socket service's signed-in user (null when signed out) as the current user. */
    public static void saveUser(app.jobsite.User user) {
        currentUser = user;
    }
}
