package signup.choice;

/**
 * Presenter of the business-or-myself choice screen. The name steps cast it to
 * BusinessOrMyselfContext for its members.
 */
public interface BusinessOrMyselfContract {
}
