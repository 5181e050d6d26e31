package textfields;

import android.text.Editable;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * Text helpers for input fields.
 */
public final class EditTextExtensions {

    /**
     * Replaces the whole text of the field in place (the Editable is kept, so its spans and the
     * input connection stay valid); a null text clears the field.
     */
    public static void replaceText(EditText editText, CharSequence text) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        Editable editable = editText.getText();
        if (editable == null) {
            editText.setText(text);
            return;
        }
        editable.replace(0, editable.length(), text == null ? "" : text);
    }

    private EditTextExtensions() {
    }
}
