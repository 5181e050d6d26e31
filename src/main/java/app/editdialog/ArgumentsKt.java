/*
 * Reads the edit dialog's settings from the fragment's argument Bundle through static accessors,
 * one per argument key. Each accessor first checks that the fragment is not null, then fetches its
 * arguments. When the fragment has no Bundle, the integer accessors return null and the boolean
 * accessor returns false. The results are meant to become the constructor arguments of the
 * dialog's state object.
 */
package app.editdialog;

import android.os.Bundle;

import com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment;

import kotlin.jvm.internal.Intrinsics;

// An integer argument of 0 counts as not set and yields null.
public abstract class ArgumentsKt
{
    /**
     * Bundle.getInt returns 0 for a missing key, so an absent key and a stored 0 cannot be told
     * apart here, and both end as null. For example, a stored 5 returns 5.
     */
    public static final Integer getDiscardMessage(final EditTextDialogExpandableFragment editTextDialogExpandableFragment) {
        Intrinsics.checkNotNullParameter(editTextDialogExpandableFragment, "fragment");
        final Bundle arguments = editTextDialogExpandableFragment.getArguments();
        Integer value;
        if (arguments == null) {
            value = null;
        }
        else {
            value = arguments.getInt("DISCARD_MESSAGE_KEY");
        }
        // The flag n becomes 1 when value is null or non-zero. Only a boxed 0 leaves n at 0 and so
        // swaps the value for null. A missing Bundle gives null on either path.
        final int i = 1;
        int n = 0;
        if (value == null || value != 0) {
            n = i;
        }
        Integer n2 = null;
        if (n != 0) {
            n2 = value;
        }
        return n2;
    }
    
    /**
     * This is the same null-or-nonzero pattern as getDiscardMessage, applied to the drawable key.
     */
    public static final Integer getDrawableResource(final EditTextDialogExpandableFragment editTextDialogExpandableFragment) {
        Intrinsics.checkNotNullParameter(editTextDialogExpandableFragment, "fragment");
        final Bundle arguments = editTextDialogExpandableFragment.getArguments();
        Integer value;
        if (arguments == null) {
            value = null;
        }
        else {
            value = arguments.getInt("DRAWABLE_RES_KEY");
        }
        final int i = 1;
        int n = 0;
        if (value == null || value != 0) {
            n = i;
        }
        Integer n2 = null;
        if (n != 0) {
            n2 = value;
        }
        return n2;
    }
    
    /**
     * This is the same pattern again, applied to the hint key. A hint stored as 0 is treated as no
     * hint.
     */
    public static final Integer getHintResource(final EditTextDialogExpandableFragment editTextDialogExpandableFragment) {
        Intrinsics.checkNotNullParameter(editTextDialogExpandableFragment, "fragment");
        final Bundle arguments = editTextDialogExpandableFragment.getArguments();
        Integer value;
        if (arguments == null) {
            value = null;
        }
        else {
            value = arguments.getInt("HINT_EXTRA_RES_KEY");
        }
        final int i = 1;
        int n = 0;
        if (value == null || value != 0) {
            n = i;
        }
        Integer n2 = null;
        if (n != 0) {
            n2 = value;
        }
        return n2;
    }
    
    /**
     * Bundle.getBoolean defaults to false for a missing key, so a missing Bundle and a missing key
     * both give false.
     */
    public static final boolean isAllowedToEditAfterKeyboardClosed(final EditTextDialogExpandableFragment editTextDialogExpandableFragment) {
        Intrinsics.checkNotNullParameter(editTextDialogExpandableFragment, "fragment");
        final Bundle arguments = editTextDialogExpandableFragment.getArguments();
        return arguments != null && arguments.getBoolean("IS_ALLOWED_TO_EDIT_AFTER_KEYBOARD_CLOSED");
    }
    
    /**
     * A limit stored as 0 comes back as null, which means no limit rather than a limit of zero
     * characters.
     */
    public static final Integer getMaxCharacterCount(final EditTextDialogExpandableFragment editTextDialogExpandableFragment) {
        Intrinsics.checkNotNullParameter(editTextDialogExpandableFragment, "fragment");
        final Bundle arguments = editTextDialogExpandableFragment.getArguments();
        Integer value;
        if (arguments == null) {
            value = null;
        }
        else {
            value = arguments.getInt("MAX_CHARACTER_COUNT_KEY");
        }
        final int i = 1;
        int n = 0;
        if (value == null || value != 0) {
            n = i;
        }
        Integer n2 = null;
        if (n != 0) {
            n2 = value;
        }
        return n2;
    }
}
