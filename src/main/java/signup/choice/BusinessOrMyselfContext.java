/*
 * Holds the registration view model, the view and the string source that the account-type step
 * callbacks read. View and strings are checked for null at construction; the presenter is not.
 */
package signup.choice;

import app.activity.StringProvider;
import registration.signup.RegistrationViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessOrMyselfContext implements BusinessOrMyselfContract {

  public final RegistrationViewModel presenter;
  public final BusinessOrMyselfView view;
  public final StringProvider strings;

  public BusinessOrMyselfContext(RegistrationViewModel presenter, BusinessOrMyselfView view, StringProvider strings) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(strings, "strings");
    this.presenter = presenter;
    this.view = view;
    this.strings = strings;
  }

}
