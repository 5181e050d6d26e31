/*
 * Editor-action listener for the two-field ticket input binding; mode picks its behavior. Mode 0
 * handles the "next" action: it moves focus to the right field when that field is enabled, and
 * otherwise hides the keyboard and posts a different focus task. Every other mode handles "done"
 * by posting InputFocusTask 1, yet returns false.
 */
package app.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.binding2.ViewHolderTicketItemDoubleInputBinding;
import app.util2.AppLogger;
import app.util2.KeyboardUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final ViewHolderTicketItemDoubleInputBinding binding;

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // z is the return value. It becomes true only when mode 0 posts the move to the right
        // field, which tells the editor the action was consumed.
        boolean z = false;
        switch (this.mode) {
            case 0:
                ViewHolderTicketItemDoubleInputBinding viewHolderTicketItemDoubleInputBinding = this.binding;
                Intrinsics.checkNotNullParameter(viewHolderTicketItemDoubleInputBinding, "$this_setupImeActionAndListener");
                TicketWaterInputWithQuantity.TicketWaterInputDelegate ticketWaterInputDelegate = TicketWaterInputWithQuantity.Companion;
                // IME action "next"
                if (i == 5) {
                    if (viewHolderTicketItemDoubleInputBinding.rightEditText.isEnabled()) {
                        // Posting defers the focus change until the current editor event has
                        // finished.
                        viewHolderTicketItemDoubleInputBinding.rightEditText.post(new InputFocusTask(viewHolderTicketItemDoubleInputBinding, 2));
                        z = true;
                    } else {
                        // The keyboard is hidden through an Activity. That is the context itself
                        // if it is one, or else the base context of a ContextWrapper. If neither
                        // is an Activity, an error is only logged.
                        Context context = viewHolderTicketItemDoubleInputBinding.getRoot().getContext();
                        Activity activity = context instanceof Activity ? (Activity) context : null;
                        Unit unit = null;
                        if (activity != null) {
                            KeyboardUtils.hideKeyboard(activity);
                            unit = Unit.INSTANCE;
                        }
                        // unit stays null when the first attempt found no Activity, which triggers
                        // the ContextWrapper fallback.
                        if (unit == null) {
                            ContextWrapper contextWrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
                            Context baseContext = contextWrapper == null ? null : contextWrapper.getBaseContext();
                            Activity activity2 = baseContext instanceof Activity ? (Activity) baseContext : null;
                            if (activity2 != null) {
                                KeyboardUtils.hideKeyboard(activity2);
                                unit = Unit.INSTANCE;
                            }
                            if (unit == null) {
                                AppLogger.error("UI", "Context can't be casted to activity, so can't be used to close keyboard");
                            }
                        }
                        // The focus task is posted on the root even when the keyboard could not be
                        // hidden. z stays false, so the default handling of "next" runs too.
                        viewHolderTicketItemDoubleInputBinding.getRoot().post(new InputFocusTask(viewHolderTicketItemDoubleInputBinding, 3));
                    }
                }
                return z;
            default:
                ViewHolderTicketItemDoubleInputBinding viewHolderTicketItemDoubleInputBinding2 = this.binding;
                Intrinsics.checkNotNullParameter(viewHolderTicketItemDoubleInputBinding2, "$this_setupImeActionAndListener");
                TicketWaterInputWithQuantity.TicketWaterInputDelegate ticketWaterInputDelegate2 = TicketWaterInputWithQuantity.Companion;
                // IME action "done"
                if (i == 6) {
                    viewHolderTicketItemDoubleInputBinding2.getRoot().post(new InputFocusTask(viewHolderTicketItemDoubleInputBinding2, 1));
                }
                // false lets the default handling of "done" run after the posted task is queued.
                return false;
        }
    }

    /**
     * mode 0 selects the "next" handling. Any other value selects the "done" handling.
     */
    public ImeActionListener(ViewHolderTicketItemDoubleInputBinding viewHolderTicketItemDoubleInputBinding, int i) {
        this.mode = i;
        this.binding = viewHolderTicketItemDoubleInputBinding;
    }
}
