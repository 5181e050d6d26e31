/*
 * Holds the edit dialog's state. It keeps the fixed settings taken from the arguments, a mutable
 * keyboard-open flag and a mutable submit callback. CharacterCountWatcher calls remainingCountText
 * on each edit. SubmitTextAction reads submitCallback and dismisses the view.
 */
package app.editdialog;

import app.activity.StringProvider;

import app.ui.activity.StatusListener;

import kotlin.jvm.internal.Intrinsics;

public final class EditDialogState implements EditDialogController
{
    public final boolean allowEditAfterKeyboardClosed;
    public final Integer discardMessage;
    public final Integer drawableResource;
    public final Integer hintResource;
    /**
     * This flag is mutable, unlike the settings.
     */
    public boolean keyboardOpen;
    public final Integer maxCharacterCount;
    public final String initialText;
    public final StringProvider strings;
    /**
     * This is set after construction. When it stays null, submitting still closes the dialog
     * without reporting the text.
     */
    public StatusListener submitCallback;
    public final EditDialogView view;
    
    public EditDialogState(final EditDialogView view, final StringProvider strings, final String initialText, final Integer drawableResource, final Integer hintResource, final Integer discardMessage, final Integer maxCharacterCount, final boolean allowEditAfterKeyboardClosed) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.view = view;
        this.strings = strings;
        this.initialText = initialText;
        this.drawableResource = drawableResource;
        this.hintResource = hintResource;
        this.discardMessage = discardMessage;
        this.maxCharacterCount = maxCharacterCount;
        this.allowEditAfterKeyboardClosed = allowEditAfterKeyboardClosed;
    }
    
    // The remaining count is only shown once 10 or fewer characters are left.
    @Override
    public final String remainingCountText(final String s) {
        final Integer maxCharacterCount = this.maxCharacterCount;
        String string = null;
        if (maxCharacterCount == null) {
            // With no limit, no counter is ever shown.
            return null;
        }
        // A null string counts as length 0. For a limit of 100, 95 characters give 5, so the
        // result is "5". 80 characters give 20, so the result is null. 120 characters give -20,
        // which is shown as "-20", because every negative number passes the check.
        final int max = maxCharacterCount - ((s == null) ? 0 : s.length());
        if (max > 10) {
            return null;
        }
        final int n = max;
        final Integer value = n;
        // A freshly boxed int is never null, so this always produces the number's text.
        if (value != null) {
            string = value.toString();
        }
        return string;
    }
}
