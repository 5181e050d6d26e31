/*
 * Empty default bodies for FormattingTextWatcher's beforeTextChanged and onTextChanged; every
 * argument is ignored.
 */
package ui.feedback;

/**
 * Default no-op hooks for {@link FormattingTextWatcher}.
 */
public final class TextWatcherHooks {
    public static void onTextChanged(FormattingTextWatcher input, CharSequence s, int start, int before, int count) {}

    public static void beforeTextChanged(FormattingTextWatcher input, CharSequence s, int start, int count, int after) {}
}
