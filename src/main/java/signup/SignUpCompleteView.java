package signup;

/**
 * The sign-up completion screen as its presenter (ConfigManager kind 19) holds it; the presenter
 * casts it to SignUpCompleteFragment to reach the views.
 */
public interface SignUpCompleteView {
}
