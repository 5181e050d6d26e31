/*
 * Turns an inflated phone number sign-in layout into a FragmentSignInPhoneNumberBinding by finding
 * nine child views one after another, each cast to its expected widget type. The shared INSTANCE
 * is the function given to the sign-in fragment's view binding delegate, which passes it the
 * fragment's root view. Any lookup that returns null ends the chain and raises a
 * NullPointerException naming that view.
 */
package com.eltara.k.common.signin.phonenumber;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.eltara.k.common.app.ui.layouts.ForcedKeyboardTextInputEditText;
import com.eltara.k.customer.R;

import databinding.FragmentSignInPhoneNumberBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class PhoneNumberBinder extends FunctionReferenceImpl implements Function1 {
    public static final PhoneNumberBinder INSTANCE = new PhoneNumberBinder();

    public PhoneNumberBinder() {
        // Acts as a one-argument reference to FragmentSignInPhoneNumberBinding's bind method, so
        // this object serves as a Function1 from View to binding.
        super(1, FragmentSignInPhoneNumberBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/common/databinding/FragmentSignInPhoneNumberBinding;", 0);
    }

    // Binds the layout's views; a missing view fails with its resource name
    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id always holds the view being looked up: if countryPicker, countryPicketLayout and
        // divider are found but phoneNumberInfo is not, id is R.id.phoneNumberInfo when the
        // exception message is built.
        int id = R.id.countryPicker;
        TextView countryPicker = (TextView) ViewBindings.findChildViewById(view, R.id.countryPicker);
        if (countryPicker != null) {
            id = R.id.countryPicketLayout;
            LinearLayout countryPicketLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.countryPicketLayout);
            if (countryPicketLayout != null) {
                id = R.id.divider;
                // divider is kept as a plain View, so a view of any widget type with this id is
                // accepted.
                View divider = ViewBindings.findChildViewById(view, R.id.divider);
                if (divider != null) {
                    id = R.id.phoneNumberInfo;
                    TextView phoneNumberInfo = (TextView) ViewBindings.findChildViewById(view, R.id.phoneNumberInfo);
                    if (phoneNumberInfo != null) {
                        id = R.id.phoneNumberInput;
                        // The cast requires the view with this id to be a
                        // ForcedKeyboardTextInputEditText; a view of another type here throws
                        // ClassCastException rather than the missing-view error.
                        ForcedKeyboardTextInputEditText phoneNumberInput = (ForcedKeyboardTextInputEditText) ViewBindings.findChildViewById(view, R.id.phoneNumberInput);
                        if (phoneNumberInput != null) {
                            id = R.id.phoneNumberLayout;
                            TextInputLayout phoneNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.phoneNumberLayout);
                            if (phoneNumberLayout != null) {
                                id = R.id.phoneNumberTitle;
                                TextView phoneNumberTitle = (TextView) ViewBindings.findChildViewById(view, R.id.phoneNumberTitle);
                                if (phoneNumberTitle != null) {
                                    id = R.id.receiveActivationCode;
                                    Button receiveActivationCode = (Button) ViewBindings.findChildViewById(view, R.id.receiveActivationCode);
                                    if (receiveActivationCode != null) {
                                        id = R.id.responsiveLayout;
                                        ConstraintLayout responsiveLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.responsiveLayout);
                                        if (responsiveLayout != null) {
                                            // The root view itself must be a ConstraintLayout for
                                            // this cast to succeed.
                                            return new FragmentSignInPhoneNumberBinding((ConstraintLayout) view, countryPicker, countryPicketLayout, divider, phoneNumberInfo, phoneNumberInput, phoneNumberLayout, phoneNumberTitle, receiveActivationCode, responsiveLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
