/*
 * Presenter that only keeps the phone input view it was given; a null view throws at construction.
 */
package phoneinput;

import kotlin.jvm.internal.Intrinsics;

/** Presenter for the phone input screen. */
public final class PhoneInputPresenter implements PhoneInputPresenterContract {

  public final PhoneInputView view;

  public PhoneInputPresenter(PhoneInputView view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.view = view;
  }
}
