package phoneinput;

import kotlin.jvm.internal.Intrinsics;

/** Presenter for the phone input screen. */
public final class PhoneInputPresenter implements ContextWrapper2 {

  public final OrderRepository view;

  /**
   * Stores the view given at construction, and the final field is never replaced.
   */
  public PhoneInputPresenter(OrderRepository view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.view = view;
  }
}
