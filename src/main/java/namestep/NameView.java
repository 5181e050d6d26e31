package namestep;

/**
 * The sign-up name screen, as its presenter holds it.
 */
public interface NameView {
}
