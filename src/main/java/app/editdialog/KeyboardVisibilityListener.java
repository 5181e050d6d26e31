/*
 * Reports whether the soft keyboard is open on every global layout of the expandable edit dialog
 * and reacts for its presenter state. It measures how much of the root view lies below the
 * window's visible frame. While the keyboard covers the view, it marks
 * EditDialogState.keyboardOpen and posts a focus request to the text input. Once the keyboard goes
 * away after having been open, the dialog either closes or asks to discard the edit. The presenter
 * must be an EditDialogState and its view an EditTextDialogExpandableFragment, since both are
 * cast.
 */
package app.editdialog;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment;
import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Layout callback of the expandable edit dialog: tells when the keyboard opens or closes. (Taken
 * out of the shared KeyboardLayoutListener, where it was variant 0.)
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    /**
     * Always 0 from the only constructor; the switch handles no other value, so any other variant
     * would do nothing.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    
    public KeyboardVisibilityListener(final View first, final EditTextDialogExpandableFragment second) {
        this.variant = 0;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void onGlobalLayout() {
        switch (this.variant) {
            case 0: {
                final View view = (View)this.first;
                final EditTextDialogExpandableFragment fragment = (EditTextDialogExpandableFragment)this.second;
                final EditTextDialogExpandableFragment.Companion companion = EditTextDialogExpandableFragment.Companion;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                final int height = view.getRootView().getHeight();
                // Height hidden below the visible frame. For example, a root of 2000 px with
                // rect.bottom 1200 gives 800, above 300, so the keyboard counts as open.
                final int n = height - rect.bottom;
                final EditDialogController presenter = fragment.getPresenter();
                final EditText editText = (EditText)fragment.findCachedView(R.id.textInput);
                final String s = String.valueOf((Object)((editText == null) ? null : editText.getText()));
                final EditDialogState editDialogState = (EditDialogState)presenter;
                // the keyboard counts as open when it hides more than 15% of the root view
                if (n > height * 0.15) {
                    editDialogState.keyboardOpen = true;
                    final EditTextDialogExpandableFragment fragment2 = (EditTextDialogExpandableFragment)editDialogState.view;
                    final EditText editText2 = (EditText)fragment2.findCachedView(R.id.textInput);
                    if (editText2 != null) {
                        // Focus is requested in a posted runnable, after the current layout pass.
                        editText2.post((Runnable)new FocusRequestRunnable(fragment2, 1));
                    }
                    break;
                }
                if (editDialogState.keyboardOpen) {
                    // Closes without asking only when the text equals initialText, and edits after
                    // closing are allowed or the text is blank.
                    if (Intrinsics.areEqual(editDialogState.initialText, s) && (editDialogState.allowEditAfterKeyboardClosed || StringsKt.isBlank((CharSequence)s))) {
                        ((DialogFragment)editDialogState.view).dismiss();
                    }
                    else {
                        final EditDialogView view2 = editDialogState.view;
                        final Integer discardMessage = editDialogState.discardMessage;
                        ((EditTextDialogExpandableFragment)view2).showDiscardConfirmation((discardMessage == null) ? R.string.kMapp_discardCommentDialog_title_discardComment : discardMessage);
                        // Only the confirmation branch clears keyboardOpen; after dismiss it stays
                        // true.
                        editDialogState.keyboardOpen = false;
                    }
                    break;
                }
                // The keyboard is closed and was not open before, so the layout change is ignored.
                break;
            }
        }
    }
}
