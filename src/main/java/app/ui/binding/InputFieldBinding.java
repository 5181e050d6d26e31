/*
 * View binding for a text-input form field. It keeps the ConstraintLayout root, the Material
 * TextInputLayout wrapper and the TextInputEditText inside it.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class InputFieldBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;

    /**
     * Typed text is read from inputField; inputLayout is the Material wrapper around it, where
     * hint and error state are set.
     */
    public InputFieldBinding(ConstraintLayout rootView, TextInputEditText inputField, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
