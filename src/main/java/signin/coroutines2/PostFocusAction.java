package signin.coroutines2;

import signin.coroutines.FocusInputRunnable;

import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Posts a FocusInputRunnable to the phone input. It then runs later from the UI thread's queue,
 * not inside this call.
 */
public final class PostFocusAction extends Lambda implements Function0 {
    public final SignInPhoneNumberPresenter presenter;

    public PostFocusAction(SignInPhoneNumberPresenter signInPhoneNumberPresenter) {
        super(0);
        this.presenter = signInPhoneNumberPresenter;
    }

    @Override
    public Object invoke() {
        SignInPhoneNumberFragment signInPhoneNumberFragment = (SignInPhoneNumberFragment) this.presenter.view;
        signInPhoneNumberFragment.getBinding().phoneNumberInput.post(new FocusInputRunnable(signInPhoneNumberFragment));
        return Unit.INSTANCE;
    }
}
