package app.addusers;

/**
 * The add-users screen (the fragment that hosts the contacts and enter-contact tabs).
 */
public interface AddUsersHost {
}
