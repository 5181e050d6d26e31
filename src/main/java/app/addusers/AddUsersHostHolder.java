package app.addusers;

/**
 * The presenter of the add-users screen; it holds its AddUsersHost.
 */
public interface AddUsersHostHolder {
}
