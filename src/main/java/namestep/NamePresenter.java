package namestep;

/**
 * The presenter of the sign-up name step, as the name screen holds it.
 */
public interface NamePresenter {
}
