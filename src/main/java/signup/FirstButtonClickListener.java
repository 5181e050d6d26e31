/*
 * Click action for the first button. It looks up the fragment's activity only when clicked and
 * calls redirectToSignIn only if that activity is a BaseActivity. Otherwise nothing happens,
 * including when getActivity returns null for a detached fragment. The action always returns Unit.
 */
package signup;

import androidx.fragment.app.FragmentActivity;

import app.activity.BaseActivity;

import com.eltara.k.customer.registration.complete.SignUpCompleteFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * "Return to login" on the sign-up completion screen: the sign-up is left for the sign-in screen.
 */
public final class FirstButtonClickListener extends Lambda implements Function0 {
    public final SignUpCompleteFragment fragment;

    public FirstButtonClickListener(SignUpCompleteFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).redirectToSignIn();
        }
        return Unit.INSTANCE;
    }
}
