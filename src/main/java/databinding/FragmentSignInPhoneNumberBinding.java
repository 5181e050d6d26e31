/*
 * Holds the views of the phone number sign-in step. The constructor takes ten views but fills
 * thirteen fields. Three of them, countryFlag, inputField and inputLayout, are not parameters but
 * second names for views already passed in, so writing through either name changes the same
 * widget.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.eltara.k.common.app.ui.layouts.ForcedKeyboardTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Phone number step of the sign-in.
 */
public final class FragmentSignInPhoneNumberBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView countryPicker;
    /**
     * Field name as it stands; it is the LinearLayout passed second, separate from countryPicker.
     */
    public final LinearLayout countryPicketLayout;
    public final View divider;
    public final TextView phoneNumberInfo;
    public final ForcedKeyboardTextInputEditText phoneNumberInput;
    public final TextInputLayout phoneNumberLayout;
    public final TextView phoneNumberTitle;
    public final Button receiveActivationCode;
    public final ConstraintLayout responsiveLayout;
    /**
     * Same object as countryPicker; the constructor assigns it from that parameter.
     */
    public final TextView countryFlag;
    /**
     * Same object as phoneNumberInput, so text, focus or an error set here shows in that field.
     */
    public final ForcedKeyboardTextInputEditText inputField;
    /**
     * Same object as phoneNumberLayout; a hint or error set under either name lands on one layout.
     */
    public final TextInputLayout inputLayout;

    public FragmentSignInPhoneNumberBinding(ConstraintLayout rootView, TextView countryPicker, LinearLayout countryPicketLayout, View divider, TextView phoneNumberInfo, ForcedKeyboardTextInputEditText phoneNumberInput, TextInputLayout phoneNumberLayout, TextView phoneNumberTitle, Button receiveActivationCode, ConstraintLayout responsiveLayout) {
        this.rootView = rootView;
        this.countryPicker = countryPicker;
        this.countryPicketLayout = countryPicketLayout;
        this.divider = divider;
        this.phoneNumberInfo = phoneNumberInfo;
        this.phoneNumberInput = phoneNumberInput;
        this.phoneNumberLayout = phoneNumberLayout;
        this.phoneNumberTitle = phoneNumberTitle;
        this.receiveActivationCode = receiveActivationCode;
        this.responsiveLayout = responsiveLayout;
        this.countryFlag = countryPicker;
        this.inputField = phoneNumberInput;
        this.inputLayout = phoneNumberLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
