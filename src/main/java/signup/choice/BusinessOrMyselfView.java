package signup.choice;

/**
 * View of the business-or-myself choice screen. It is a BusinessOrMyselfFragment, which the name
 * steps cast it to before navigating.
 */
public interface BusinessOrMyselfView {
}
