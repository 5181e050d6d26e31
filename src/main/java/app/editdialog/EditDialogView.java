package app.editdialog;

/**
 * The view side of the expandable edit-text dialog (EditTextDialogExpandableFragment).
 */
public interface EditDialogView
{
}
