/*
 * Handles a dialog button click in one of two ways, chosen by the variant given at construction.
 * Variant 0 dismisses the dialog whose button was clicked and brings the keyboard back for the
 * fragment. Any other variant tells the fragment's inputDataSource that input is complete and then
 * closes the fragment. It also hides the keyboard in that case.
 */
package app.editdialog;

import android.content.DialogInterface;

import com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment;

import app.ui.activity.StatusListener;
import app.util2.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements DialogInterface.OnClickListener
{
    /**
     * Selects the branch in onClick. Only the value 0 has its own case; all other values share the
     * default branch.
     */
    public final int variant;
    public final EditTextDialogExpandableFragment fragment;
    
    public DialogButtonListener(final EditTextDialogExpandableFragment fragment, final int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final DialogInterface dropdown, final int n) {
        switch (variant) {
            default: {
                final EditTextDialogExpandableFragment fragment = this.fragment;
                EditTextDialogExpandableFragment.Companion companion = EditTextDialogExpandableFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final StatusListener inputDataSource = fragment.inputDataSource;
                if (inputDataSource != null) {
                    // The listener is notified even when the fragment can no longer be dismissed
                    // below.
                    inputDataSource.onComplete();
                }
                // The fragment is dismissed only while it is added and its state is not yet saved.
                // Committing the dismissal after state saving would throw IllegalStateException.
                // Otherwise the click only notifies the listener.
                if (fragment.isAdded() && !fragment.isStateSaved()) {
                    fragment.dismiss();
                    KeyboardUtils.hideKeyboard(fragment.getActivity());
                    break;
                }
                break;
            }
            case 0: {
                final EditTextDialogExpandableFragment fragment = this.fragment;
                final EditTextDialogExpandableFragment.Companion companion = EditTextDialogExpandableFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dropdown, "dialog");
                // This closes the dialog passed in, not the fragment itself. The fragment then
                // reopens the keyboard for its text input.
                dropdown.dismiss();
                fragment.showKeyboard();
                break;
            }
        }
    }
}
