package postalstep;

/**
 * The sign-up postal code screen, as its presenter holds it. It is a PostalCodeFragment, which the
 * presenter and the step's listeners cast it to.
 */
public interface PostalCodeView {
}
