package signin.coroutines;

/**
 * Presenter of the sign-in token screen. Callers cast it to SignInTokenPresenterImpl for its
 * members.
 */
public interface SignInTokenPresenter {
}
