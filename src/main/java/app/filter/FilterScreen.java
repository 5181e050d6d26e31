package app.filter;

import app.activity.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * View of the filter screen.
 */
public interface FilterScreen {

    /**
     * Fills in defaults for the snackbar call. With bit 4 set, no action text is passed.
     */
    final class FilterScreenDefaults {
        /** Shows a snackbar on the screen; the mask selects which arguments take their defaults. */
        public static void showFilters(FilterScreen screen, String message, boolean persistent, String actionText, Function0 action, int mask, Object marker) {
            // With bit 2 set, the snackbar is never persistent.
            boolean showPersistent = (mask & 2) != 0 ? false : persistent;
            // With bit 8 set, the shared no-op action is passed. Otherwise the caller's action is passed.
            Function0 defaultAction = (mask & 8) != 0 ? EmptyAction.instance : action;
            ((BaseActivity) screen).showSnackbar(message, showPersistent, (mask & 4) != 0 ? null : actionText, defaultAction);
        }

        /**
         * Stateless no-op action, so one shared instance is enough.
         */
        public static final class EmptyAction extends Lambda implements Function0 {
            public static final EmptyAction instance = new EmptyAction();

            @Override
            public Object invoke() {
                return Unit.INSTANCE;
            }

            public EmptyAction() {
                super(0);
            }
        }
    }


}
