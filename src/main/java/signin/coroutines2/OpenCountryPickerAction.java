/*
 * Function0 for opening the country picker from the phone sign-in screen. When invoked, it hides
 * the soft keyboard for the view's activity and then navigates to the picker destination. The view
 * is reached through the fragment's presenter, not through the stored fragment directly.
 */
package signin.coroutines2;

import app.util2.KeyboardUtils;

import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;
import com.eltara.k.customer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenCountryPickerAction extends Lambda implements Function0 {
    public final SignInPhoneNumberFragment fragment;

    public OpenCountryPickerAction(SignInPhoneNumberFragment signInPhoneNumberFragment) {
        super(0);
        this.fragment = signInPhoneNumberFragment;
    }

    @Override
    public Object invoke() {
        SignInPhoneNumberPresenter presenter = (SignInPhoneNumberPresenter) this.fragment.getPresenter();
        KeyboardUtils.hideKeyboard(((SignInPhoneNumberFragment) presenter.view).getActivity());
        ((SignInPhoneNumberFragment) presenter.view).getNavController().navigate(R.id.countryPickerFragment, null);
        return Unit.INSTANCE;
    }
}
