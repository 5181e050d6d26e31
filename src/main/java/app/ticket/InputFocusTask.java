/*
 * Moves focus within a two-input ticket row in one of several ways, chosen by the kind passed to
 * the constructor. Kind 0 focuses the left input and asks the input method to show the keyboard;
 * kind 2 moves focus to the right input and puts the cursor after its text. Kind 1 and every value
 * other than 0 and 2 pull focus to the row's root view, which takes it away from both inputs.
 * Instances are posted to a view's queue, so the change runs after the caller returns; the row
 * binder posts kind 0 when an item asks for focus.
 */
package app.ticket;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.eltara.k.common.app.ui.layouts.TextInputEditTextWithSuffix;
import app.ui.binding2.ViewHolderTicketItemDoubleInputBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class covers all the focus moves, so a caller only has to choose an int.
 */
public final class InputFocusTask implements Runnable {
    /**
     * Only 0, 1 and 2 have their own branches; any other value runs the default branch, which acts
     * like 1.
     */
    public final int kind;
    public final ViewHolderTicketItemDoubleInputBinding binding;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ViewHolderTicketItemDoubleInputBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$this_onBind");
                View view = binding.inputLeft;
                // Stays null when there is no context or the service is not an InputMethodManager;
                // in that case nothing happens, not even the focus request.
                InputMethodManager inputMethodManager = null;
                Context context = view != null ? view.getContext() : null;
                Object systemService = context != null ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService;
                }
                if (inputMethodManager != null) {
                    // The left input is focused before the keyboard request, so the keyboard is
                    // asked for on a view that holds focus.
                    if (!view.hasFocus()) {
                        view.requestFocus();
                    }
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    inputMethodManager.showSoftInput(view, 1);
                    return;
                }
                return;
            case 1:
                ViewHolderTicketItemDoubleInputBinding binding2 = this.binding;
                Intrinsics.checkNotNullParameter(binding2, "$this_onDoneEditorAction");
                binding2.getRoot().requestFocus();
                return;
            case 2:
                ViewHolderTicketItemDoubleInputBinding binding3 = this.binding;
                Intrinsics.checkNotNullParameter(binding3, "$this_onNextEditorAction");
                binding3.inputRight.requestFocus();
                TextInputEditTextWithSuffix textInputEditTextWithSuffix = binding3.inputRight;
                Editable text = textInputEditTextWithSuffix.getText();
                // Places the cursor after the last character: for the text "12.5" the selection is
                // 4, and a null text gives 0.
                textInputEditTextWithSuffix.setSelection(text != null ? text.length() : 0);
                return;
            default:
                ViewHolderTicketItemDoubleInputBinding binding4 = this.binding;
                Intrinsics.checkNotNullParameter(binding4, "$this_onNextEditorAction");
                binding4.getRoot().requestFocus();
                return;
        }
    }

    /**
     * Arguments come in the order binding, then kind, while fields are stored kind first.
     */
    public InputFocusTask(ViewHolderTicketItemDoubleInputBinding viewHolderTicketItemDoubleInputBinding, int i) {
        this.kind = i;
        this.binding = viewHolderTicketItemDoubleInputBinding;
    }
}
