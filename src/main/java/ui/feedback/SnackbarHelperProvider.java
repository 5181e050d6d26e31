/*
 * A Provider whose get() builds a new SnackbarHelper on every call; the one provider instance
 * lives in the nested holder.
 */
package ui.feedback;

import javax.inject.Provider;

public final class SnackbarHelperProvider implements Provider {

    // Initialization-on-demand holder idiom
    public static final class SnackbarHelperProviderHolder {
        public static final SnackbarHelperProvider INSTANCE = new SnackbarHelperProvider();
    }

    @Override
    public Object get() {
        return new SnackbarHelper();
    }
}
