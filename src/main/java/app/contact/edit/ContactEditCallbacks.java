package app.contact.edit;

/**
 * View-created and confirm actions raised by the contact edit screen.
 */
public interface ContactEditCallbacks {

    public void onViewCreated();

    public void onConfirm();
}
