/*
 * Handles a request for a new sign-in code. After the wait check it resets the timeout, resolves
 * the country code and local phone number from the main model, and either reports a network issue
 * or clears the token and launches ResendCodeCoroutine in the view's lifecycle scope.
 */
package signin.coroutines;

import androidx.lifecycle.LifecycleOwnerKt;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.signin.token.SignInTokenFragment;

import app.country.Country;
import app.country.RegionCode;

import org.threeten.bp.temporal.ChronoUnit;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import phoneinput.PhoneInputContract;

import kotlin.text.StringsKt;

import org.threeten.bp.LocalDateTime;

import java.util.Objects;

public final class ResendCodeAction extends Lambda implements Function0 {
    public final SignInTokenFragment fragment;

    public Object invoke() {
        SignInTokenPresenterImpl presenter = (SignInTokenPresenterImpl) fragment.getPresenter();
        Objects.requireNonNull(ChronoUnit.SECONDS);
        String str = null;
        // A new code may only be requested once more than 10 seconds have passed.
        if (presenter.getMainModel().getTimeout().until(LocalDateTime.now(), ChronoUnit.SECONDS) > 10) {
            PhoneInputContract mainModel = presenter.getMainModel();
            // The timeout is reset before the country code and network checks, so a request that
            // then stops because the device is offline or no country code is found still starts a
            // new wait.
            mainModel.setTimeout(LocalDateTime.now());
            String str2 = (String) presenter.getMainModel().getCountryCode().getValue();
            // The selected country code is used if set, otherwise one derived from the full phone
            // number; if both are null nothing else happens.
            if (str2 != null || (str2 = presenter.phoneFormatter.getCountryCode(presenter.getMainModel().getFullPhoneNumber())) != null) {
                if (((Country) presenter.getMainModel().getSelectedCountry().getValue()).regionCode == RegionCode.OTHER) {
                    // Example: number 4915112345 with code 49 gives +4915112345, and removing +49
                    // leaves 15112345 as the local number.
                    str = StringsKt.replace(Intrinsics.stringPlus("+", presenter.getMainModel().getPhoneNumber().getValue()), Intrinsics.stringPlus("+", str2), "", false);
                } else {
                    str = (String) presenter.getMainModel().getPhoneNumber().getValue();
                }
                if (presenter.networkStateHelper.isOffline()) {
                    ((BaseFragment) presenter.view).showNetworkIssue();
                } else {
                    // The entered token is cleared before the resend request starts.
                    presenter.getModel().setToken("");
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(((SignInTokenFragment) presenter.view).getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResendCodeCoroutine(presenter, str2, str, null));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ResendCodeAction(SignInTokenFragment signInTokenFragment) {
        super(0);
        this.fragment = signInTokenFragment;
    }
}
