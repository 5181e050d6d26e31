package app.contact.edit;

/**
 * The contact edit screen as its presenter holds it; the presenter reaches the screen's views
 * through the fragment that implements this.
 */
public interface EditContactView {
}
