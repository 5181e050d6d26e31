/*
 * A Provider whose get() builds a new ToastHelper on every call; the one provider instance lives
 * in the nested holder.
 */
package ui.feedback;

import javax.inject.Provider;

public final class ToastHelperProvider implements Provider {

    // Initialization-on-demand holder idiom
    public static final class ToastHelperProviderHolder {
        public static final ToastHelperProvider INSTANCE = new ToastHelperProvider();
    }

    @Override
    public Object get() {
        return new ToastHelper();
    }
}
