/*
 * Builds and shows styled Material snackbars. showSnackbarOnView checks that the view has a
 * CoordinatorLayout or FrameLayout ancestor, then creates the snackbar. It optionally wires an
 * action and recolours the background and text for normal or error use. The two $default statics
 * follow the Kotlin default-argument convention: bits in mask mark parameters to replace with
 * defaults before delegating. The activity variant first resolves the activity's content view and
 * returns null when it cannot.
 */
package ui.feedback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;

import app.ui.events.FunctionClickListener;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.eltara.k.customer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SnackbarHelper {

    public static Snackbar showSnackbarDefaults$default(SnackbarHelper snackbarHelper, View view, String message, String actionText, boolean isError, int duration, Function0 onActionClicked, int mask) {
        if ((mask & 8) != 0) {
            isError = false;
        }
        if ((mask & 16) != 0) {
            // -1 is Snackbar.LENGTH_SHORT.
            duration = -1;
        }
        // The given action is passed on; bit 32 replaces it with the no-op default
        if ((mask & 32) != 0) {
            onActionClicked = NoOpAction.INSTANCE;
        }
        return snackbarHelper.showSnackbarOnView(view, message, null, isError, duration, onActionClicked);
    }

    public static Snackbar showSnackbarOnActivity$default(SnackbarHelper snackbarHelper, FragmentActivity activity, String message, String actionText, boolean isError, int duration, Function0 onActionClicked, int mask) {
        Snackbar snackbar = null;
        // Bit 4 defaults the action text to null, which means no action button. For example, mask
        // 60 (4+8+16+32) gives no action, normal colours, LENGTH_SHORT and a no-op click.
        String action = (mask & 4) != 0 ? null : actionText;
        boolean error = (mask & 8) != 0 ? false : isError;
        int length = (mask & 16) != 0 ? -1 : duration;
        Function0 clickAction;
        if ((mask & 32) != 0) {
            clickAction = ActivityNoOpAction.INSTANCE;
        } else {
            clickAction = onActionClicked;
        }
        Intrinsics.checkNotNullParameter(clickAction, "onActionClicked");
        // A null activity, or one with no content view, returns null instead of throwing.
        if (activity != null) {
            View content = activity.findViewById(android.R.id.content);
            if (content != null) {
                snackbar = snackbarHelper.showSnackbarOnView(content, message, action, error, length, clickAction);
            }
        }
        return snackbar;
    }

    public final Snackbar showSnackbarOnView(View view, String message, String actionText, boolean isError, int duration, Function0<Unit> onActionClicked) {
        View next;
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(onActionClicked, "onActionClicked");
        // A null view returns null. A view with no suitable ancestor throws
        // IllegalArgumentException further down.
        if (view == null) {
            return null;
        }
        ViewGroup parentGroup = null;
        View current = view;
        // Walks up the parent chain from the view. A CoordinatorLayout ends the walk at once, and
        // so does the android content FrameLayout. Any other FrameLayout is remembered while the
        // walk goes on, so the outermost one wins if neither stop is found. The walk ends when a
        // parent is not a View, as at the view root.
        do {
            if (current instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) current;
                break;
            }
            if (current instanceof FrameLayout) {
                boolean isContent = current.getId() == android.R.id.content;
                parentGroup = (ViewGroup) current;
                if (isContent) {
                    break;
                }
            }
            ViewParent parent = current.getParent();
            if (!(parent instanceof View)) {
                parent = null;
            }
            next = (View) parent;
            current = next;
        } while (next != null);
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        // parentGroup only serves the check above; Snackbar.make finds its own parent starting
        // from view.
        Snackbar snackbar = Snackbar.make(view, message, duration);
        View snackbarView = snackbar.getView();
        Intrinsics.checkNotNullExpressionValue(snackbarView, "snackbar.view");
        if (actionText != null) {
            FunctionClickListener clickListener = new FunctionClickListener(onActionClicked);
            snackbar.setAction(actionText, clickListener);
            // The action button is restyled only when an action was added.
            TextViewCompat.setTextAppearance((TextView) snackbarView.findViewById(R.id.snackbar_action), R.style.lightClickableText);
        }
        // isError picks both the background tint and the message colour, so each variant needs
        // both colour resources.
        ColorStateList backgroundTint = ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), isError ? R.color.snackBarErrorBackground : R.color.snackBarBackground));
        snackbar.getView().setBackgroundTintList(backgroundTint);
        int textColor = ContextCompat.getColor(view.getContext(), isError ? R.color.snackBarErrorText : R.color.snackBarText);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(textColor);
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        // The message is forced to mixed case at 14sp, overriding the theme's text style.
        textView.setAllCaps(false);
        textView.setTextSize(14.0f);
        snackbar.show();
        return snackbar;
    }

    /**
     * A Function0 that does nothing and returns Unit, used as the default click action for
     * showSnackbarDefaults$default.
     */
    public static final class NoOpAction extends Lambda implements Function0 {
        public static final NoOpAction INSTANCE = new NoOpAction();

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }

        public NoOpAction() {
            super(0);
        }
    }

    /**
     * The same no-op, used as the default click action for showSnackbarOnActivity$default.
     */
    public static final class ActivityNoOpAction extends Lambda implements Function0 {
        public static final ActivityNoOpAction INSTANCE = new ActivityNoOpAction();

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }

        public ActivityNoOpAction() {
            super(0);
        }
    }
}
