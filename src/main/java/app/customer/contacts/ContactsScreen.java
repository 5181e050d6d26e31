package app.customer.contacts;

/**
 * The contacts screen as its presenter sees it; the presenter reaches the fragment by casting.
 */
public interface ContactsScreen {
}
