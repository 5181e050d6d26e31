/*
 * Handles a submit of the entered token: it resolves the country code and local phone number the
 * same way as ResendCodeAction, checks the token length, shows or clears the inline token error,
 * and, when the token passes and the device is online, launches SubmitTokenCoroutine in the view's
 * lifecycle scope.
 */
package signin.coroutines;

import androidx.lifecycle.LifecycleOwnerKt;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.signin.token.SignInTokenFragment;

import app.country.Country;
import app.country.RegionCode;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import kotlin.text.StringsKt;

public final class SubmitTokenAction extends Lambda implements Function0 {
    public final SignInTokenFragment fragment;

    public Object invoke() {
        SignInTokenPresenterImpl presenter = (SignInTokenPresenterImpl) fragment.getPresenter();
        String str = (String) presenter.getMainModel().getCountryCode().getValue();
        String str2 = null;
        // If neither the selected country nor the full phone number yields a country code, nothing
        // happens, not even the length check.
        if (str != null || (str = presenter.phoneFormatter.getCountryCode(presenter.getMainModel().getFullPhoneNumber())) != null) {
            if (((Country) presenter.getMainModel().getSelectedCountry().getValue()).regionCode == RegionCode.OTHER) {
                str2 = StringsKt.replace(Intrinsics.stringPlus("+", presenter.getMainModel().getPhoneNumber().getValue()), Intrinsics.stringPlus("+", str), "", false);
            } else {
                str2 = (String) presenter.getMainModel().getPhoneNumber().getValue();
            }
            // The token must be exactly 6 characters long.
            String valueIfTrue = ExtensionKt.valueIfTrue(((String) presenter.getModel().getToken().getValue()).length() != 6, new TokenErrorMessageAction(presenter));
            ((SignInTokenFragment) presenter.view).showTokenError(valueIfTrue);
            // Example: token 12345 has length 5, so a non-null error message is shown and nothing
            // is sent; a 6-character token yields null, which clears the error and continues.
            if (valueIfTrue == null) {
                if (presenter.networkStateHelper.isOffline()) {
                    ((BaseFragment) presenter.view).showNetworkIssue();
                } else {
                    // The coroutine receives the resolved country code and the local number, which
                    // for RegionCode.OTHER has the +code prefix removed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(((SignInTokenFragment) presenter.view).getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitTokenCoroutine(presenter, str, str2, null));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public SubmitTokenAction(SignInTokenFragment signInTokenFragment) {
        super(0);
        this.fragment = signInTokenFragment;
    }
}
