/*
 * Holds the views of an input form that code works with after inflation: a label, the container
 * around the input, the ForcedKeyboardTextInputEditText where text is typed, its Material
 * TextInputLayout wrapper and the submit button.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.eltara.k.common.app.ui.layouts.ForcedKeyboardTextInputEditText;

public final class FormBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView labelText;
    public final LinearLayout inputContainer;
    /**
     * The editable field itself; typed text is read from here, not from inputLayout.
     */
    public final ForcedKeyboardTextInputEditText inputField;
    /**
     * The Material wrapper drawn around inputField, the place where that library shows hint and
     * error text for it.
     */
    public final TextInputLayout inputLayout;
    public final Button submitButton;

    public FormBinding(ConstraintLayout rootView, TextView labelText, LinearLayout inputContainer, View description,
            TextView inputTitle, ForcedKeyboardTextInputEditText inputField, TextInputLayout inputLayout,
            TextView inputCounter, Button submitButton, ConstraintLayout container) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.inputContainer = inputContainer;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
