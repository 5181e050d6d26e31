package callbacks;

/**
 * Told which button of a dialog was pressed.
 */
public interface OnContinueListener {

    void onCancel();

    void onContinue();
}
