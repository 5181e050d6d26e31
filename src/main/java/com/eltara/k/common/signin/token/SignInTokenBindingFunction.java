/*
 * Converts the inflated root view of the sign-in token screen into a FragmentSignInTokenBinding.
 * It looks up eight child views by ID in a fixed order and stops at the first one that is absent.
 * SignInTokenFragment passes the shared INSTANCE to its view-binding delegate as the factory for
 * its binding.
 */
package com.eltara.k.common.signin.token;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.k.common.app.ui.layouts.ForcedKeyboardTextInputEditText;
import com.eltara.k.customer.R;

import app.ui.binding2.FragmentSignInTokenBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

/**
 * Function that binds a view to a {@link FragmentSignInTokenBinding}.
 *
 * This function takes a {@link View} as input and returns a
 * {@link FragmentSignInTokenBinding} that is bound to the given view.
 */
public final class SignInTokenBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * One stateless instance is enough because invoke reads everything it needs from its argument.
     */
    public static final SignInTokenBindingFunction INSTANCE = new SignInTokenBindingFunction();

    public SignInTokenBindingFunction() {
        // Describes this object as a one-argument reference to the binding's bind(View) function,
        // so it can stand in wherever a Function1 from View to binding is expected.
        super(1, FragmentSignInTokenBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/common/databinding/FragmentSignInTokenBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        // A non-View argument fails here with ClassCastException, and a null argument fails the
        // next check.
        View p1 = (View) o;
        Intrinsics.checkNotNullParameter(p1, "p0");
        // i2 always holds the ID being looked up, so the throw at the end names the first missing
        // view; for example, if divider and resend are found but responsiveLayout is not, the
        // message names responsiveLayout.
        int i2 = R.id.divider;
        View children2 = ViewBindings.findChildViewById(p1, R.id.divider);
        if (children2 != null) {
            i2 = R.id.resend;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(p1, R.id.resend);
            if (materialButton != null) {
                i2 = R.id.responsiveLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(p1, R.id.responsiveLayout);
                if (constraintLayout != null) {
                    i2 = R.id.signOn;
                    Button button = (Button) ViewBindings.findChildViewById(p1, R.id.signOn);
                    if (button != null) {
                        i2 = R.id.tokenInfo;
                        TextView materialButton2 = (TextView) ViewBindings.findChildViewById(p1, R.id.tokenInfo);
                        if (materialButton2 != null) {
                            i2 = R.id.tokenInput;
                            ForcedKeyboardTextInputEditText materialButton3 = (ForcedKeyboardTextInputEditText) ViewBindings.findChildViewById(p1, R.id.tokenInput);
                            if (materialButton3 != null) {
                                i2 = R.id.tokenLayout;
                                TextInputLayout materialButton4 = (TextInputLayout) ViewBindings.findChildViewById(p1, R.id.tokenLayout);
                                if (materialButton4 != null) {
                                    i2 = R.id.tokenTitle;
                                    TextView materialButton5 = (TextView) ViewBindings.findChildViewById(p1, R.id.tokenTitle);
                                    if (materialButton5 != null) {
                                        // The root itself is cast to ConstraintLayout, so the
                                        // layout's root must be one or this throws
                                        // ClassCastException.
                                        return new FragmentSignInTokenBinding((ConstraintLayout) p1, children2, materialButton, constraintLayout, button, materialButton2, materialButton3, materialButton4, materialButton5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(p1.getResources().getResourceName(i2)));
    }
}
