package app.addusers;

/**
 * The presenter of the add-users screen (AddUsersPresenter); it holds its AddUsersHost.
 */
public interface AddUsersHostHolder {
}
