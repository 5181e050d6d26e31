package app.editdialog;

/**
 * Presenter of the expandable edit-text dialog; EditDialogState holds its state.
 */
public interface EditDialogController
{
    /**
     * Text for the remaining-characters counter for input s, or null when no counter is shown.
     */
    String remainingCountText(String s);
}
