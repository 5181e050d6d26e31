package phonesignin;

/**
 * The presenter of the phone number sign-in screen as the screen holds it. The screen's helpers
 * cast it to SignInPhoneNumberPresenter, so it declares no members.
 */
public interface SignInPresenter {
}
