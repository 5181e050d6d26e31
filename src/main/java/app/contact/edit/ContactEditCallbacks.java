package app.contact.edit;

/**
 * Cancel and confirm actions raised by the contact edit screen.
 */
public interface ContactEditCallbacks {

    public void onCancel();

    public void onConfirm();
}
