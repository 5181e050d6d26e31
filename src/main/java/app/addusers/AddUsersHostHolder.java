package app.addusers;

/**
 * The presenter of the add-users screen (ConfigManager of kind 16); it holds its AddUsersHost.
 */
public interface AddUsersHostHolder {
}
