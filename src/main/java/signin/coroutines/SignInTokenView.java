package signin.coroutines;

/**
 * View of the sign-in token screen. The presenter casts it to SignInTokenFragment for the screen's
 * own members.
 */
public interface SignInTokenView {
    void showError(Throwable error);
}
