/*
 * Gathers the views of the activation code step of the sign-in: the code input with its
 * TextInputLayout, the title and info texts, the sign-on button and a MaterialButton to resend.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.eltara.k.common.app.ui.layouts.ForcedKeyboardTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Activation code step of the sign-in.
 */
public final class FragmentSignInTokenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider;
    public final MaterialButton resend;
    /**
     * A ConstraintLayout held apart from rootView; getRoot returns rootView, not this one.
     */
    public final ConstraintLayout responsiveLayout;
    public final Button signOn;
    public final TextView tokenInfo;
    /**
     * The code entry field, a ForcedKeyboardTextInputEditText; tokenLayout holds the
     * TextInputLayout passed with it.
     */
    public final ForcedKeyboardTextInputEditText tokenInput;
    public final TextInputLayout tokenLayout;
    public final TextView tokenTitle;

    /**
     * All nine arguments are stored unchanged in the fields of the same names.
     */
    public FragmentSignInTokenBinding(ConstraintLayout rootView, View divider, MaterialButton resend, ConstraintLayout responsiveLayout, Button signOn, TextView tokenInfo, ForcedKeyboardTextInputEditText tokenInput, TextInputLayout tokenLayout, TextView tokenTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.resend = resend;
        this.responsiveLayout = responsiveLayout;
        this.signOn = signOn;
        this.tokenInfo = tokenInfo;
        this.tokenInput = tokenInput;
        this.tokenLayout = tokenLayout;
        this.tokenTitle = tokenTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
