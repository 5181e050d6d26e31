package ui.feedback;

import bu.a_2;

/**
 * Each get() creates a new SnackbarHelper. The holder caches only this provider.
 */
public final class SnackbarHelperProvider implements a_2 {

    // Initialization-on-demand holder idiom
    public static final class SnackbarHelperProviderHolder {
        public static final SnackbarHelperProvider INSTANCE = new SnackbarHelperProvider();
    }

    @Override
    public Object get() {
        return new SnackbarHelper();
    }
}
