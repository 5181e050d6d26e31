package app.actions;

import users.UserManager;

/**
 * Makes the identified user's id the uuid under which the SDK stores that user's data from now
 * on.
 */
public class UserUuidAction implements Action {
  public final String uuid;

  public UserUuidAction(String uuid) {
    this.uuid = uuid;
  }

  @Override
  public void run() {
    UserManager.setUserUuid(uuid);
  }
}
