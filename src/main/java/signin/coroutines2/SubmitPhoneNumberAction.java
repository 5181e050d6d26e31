/*
 * Function0 run on submit. It takes the dial code from the model, or detects it from the full
 * number when the model has none, and needs both a code and a valid full number. Otherwise the
 * localized invalid-number error is shown on the field. A valid number while offline shows the
 * network issue. When online, it picks the number to send, records the current time as the model's
 * timeout and launches SubmitPhoneNumberContinuation with code and number.
 */
package signin.coroutines2;

import app.country.Country;
import app.country.RegionCode;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;
import com.eltara.k.customer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;

import phonesignin.SignInPhoneNumberView;

import kotlin.text.StringsKt;

public final class SubmitPhoneNumberAction extends Lambda implements Function0 {
    public final SignInPhoneNumberFragment fragment;

    public SubmitPhoneNumberAction(SignInPhoneNumberFragment signInPhoneNumberFragment) {
        super(0);
        this.fragment = signInPhoneNumberFragment;
    }

    @Override
    public Object invoke() {
        SignInPhoneNumberPresenter presenter = (SignInPhoneNumberPresenter) this.fragment.getPresenter();
        String countryCode = (String) presenter.getModel().getCountryCode().getValue();
        // The detected code is only used inside this call; the model's country code is left unset.
        if (countryCode == null) {
            countryCode = presenter.phoneNumberUtil.getCountryCode(presenter.getModel().getFullPhoneNumber());
        }
        if (countryCode != null && presenter.phoneNumberUtil.isValidNumber(presenter.getModel().getFullPhoneNumber())) {
            // Connectivity is checked after validation, so an invalid number shows the number
            // error even offline.
            if (presenter.networkState.isOffline()) {
                ((BaseFragment) presenter.view).showNetworkIssue();
            } else {
                // Only for the OTHER region is the typed value given a "+" and passed to StringsKt.replace
                // with "+" plus the dial code. Other regions send the typed value as it is.
                String phoneNumber = ((Country) presenter.getModel().getSelectedCountry().getValue()).regionCode == RegionCode.OTHER
                        ? StringsKt.replace(Intrinsics.stringPlus("+", presenter.getModel().getPhoneNumber().getValue()), Intrinsics.stringPlus("+", countryCode), "", false)
                        : (String) presenter.getModel().getPhoneNumber().getValue();
                // Recorded before the launch, so the submit coroutine starts with the timeout
                // already set.
                presenter.getModel().setTimeout(org.threeten.bp.LocalDateTime.now());
                // The job lives in the view lifecycle's scope and is cancelled when that lifecycle
                // is destroyed; EmptyCoroutineContext adds nothing to the scope's context.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(((SignInPhoneNumberFragment) presenter.view).getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new SubmitPhoneNumberContinuation(presenter, countryCode, phoneNumber, null));
            }
        } else {
            // Reached when no country code could be found or the full number fails validation.
            SignInPhoneNumberView view = presenter.view;
            String error = presenter.strings.getString(R.string.kDapp_admin_validationError_invalid_phoneNumber);
            ((SignInPhoneNumberFragment) view).showPhoneNumberError(error);
        }
        return Unit.INSTANCE;
    }
}
