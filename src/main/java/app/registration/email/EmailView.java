package app.registration.email;

/**
 * The sign-up e-mail screen, as its presenter holds it. It is an EmailFragment, which the
 * presenter and the step's listeners cast it to.
 */
public interface EmailView {
}
