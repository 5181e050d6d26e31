package app.ticket.observe;

/**
 * A screen that may consume the back press itself; PayloadDetailsActivity asks the visible
 * fragment first and falls back to the default handling when it returns false.
 */
public interface BackPressHandler {
    boolean handleBackPress();
}
