package phonesignin;

/**
 * The phone number sign-in screen as its presenter holds it. The presenter and its actions cast it
 * to SignInPhoneNumberFragment for every call, so it declares no members.
 */
public interface SignInPhoneNumberView {
}
