/*
 * Reads the starting input text from a dialog fragment's arguments, returning an empty string when
 * the arguments bundle or its INPUT_TEXT_KEY entry is absent.
 */
package app.di3;

import android.os.Bundle;

import com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment;

public final class EditTextDialogArgs {
    public static String readInputText(EditTextDialogExpandableFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            String inputText = arguments.getString("INPUT_TEXT_KEY");
            if (inputText != null) {
                return inputText;
            }
        }
        return "";
    }
}
