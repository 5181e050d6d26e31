/*
 * Reconfigures the phone input for one Country value. It derives the dial code from the region,
 * measures a formatted example number for that region, stores the dial code in the model and
 * clears the field error. Then it sets flag, prefix text and a length filter on the fragment's
 * binding. Last, it cuts the stored digits to the example's digit count and redisplays them
 * through applyPrefixedNumber. Unlike the phone-number handler, invoke returns Unit itself instead
 * of invokeSuspend's result.
 */
package signin.coroutines2;

import android.text.InputFilter;

import app.country.Country;

import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

@DebugMetadata(c = "com.eltara.k.common.signin.phonenumber.SignInPhoneNumberPresenter$collectSelectedCounty$1", f = "SignInPhoneNumberPresenter.kt", l = {}, m = "invokeSuspend")
public final class CollectSelectedCountryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object country;
    public final SignInPhoneNumberPresenter presenter;

    @Override
    public Object invoke(Object value, Object completion) {
        Country country = (Country) value;
        Continuation continuation = (Continuation) completion;
        CollectSelectedCountryContinuation continuation2 = new CollectSelectedCountryContinuation(presenter, continuation);
        continuation2.country = country;
        Unit unit = Unit.INSTANCE;
        continuation2.invokeSuspend(unit);
        return unit;
    }

    public CollectSelectedCountryContinuation(SignInPhoneNumberPresenter signInPhoneNumberPresenter, Continuation<? super CollectSelectedCountryContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = signInPhoneNumberPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CollectSelectedCountryContinuation continuation2 = new CollectSelectedCountryContinuation(presenter, (Continuation) continuation);
        continuation2.country = obj;
        return (Continuation<Unit>) (Continuation) continuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Country country = (Country) this.country;
        String region = country.regionCode.countryCode;
        // A region without a countryCode gets no dial code and no example, so both limits fall
        // back to 15.
        String dialCode = region == null ? null : String.valueOf(this.presenter.phoneNumberUtil.phoneUtil.getCountryCodeForRegion(region));
        String exampleRegion = country.regionCode.countryCode;
        String exampleNumber = exampleRegion == null ? null : this.presenter.phoneNumberUtil.formatForRegion(exampleRegion);
        String prefix = "+";
        // If formatForRegion gave "+44 7400 123456" with dialCode "44", localNumber is " 7400
        // 123456" (12 characters) and localDigits is "7400123456" (10).
        String localNumber = exampleNumber == null ? null : StringsKt.replace(exampleNumber, Intrinsics.stringPlus("+", dialCode), "", false);
        String localDigits = localNumber == null ? null : StringsKt.replace(localNumber, " ", "", false);
        int defaultMaxLength = 15;
        // The filter allows as many characters as the formatted local example, spaces included;
        // that is 12 in the example above.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(localNumber == null ? 15 : localNumber.length());
        // Stored before applyPrefixedNumber below, which reads the country code back from the
        // model to build its prefix.
        this.presenter.getModel().setCountryCode(dialCode);
        ((SignInPhoneNumberFragment) this.presenter.view).showPhoneNumberError(null);
        SignInPhoneNumberFragment fragment = (SignInPhoneNumberFragment) this.presenter.view;
        fragment.getBinding().countryFlag.setText(country.flag);
        // Without a dial code the prefix text stays a bare "+".
        if (dialCode != null) {
            prefix = Intrinsics.stringPlus("+", dialCode);
        }
        fragment.getBinding().phoneNumberLayout.setPrefixText(prefix);
        fragment.getBinding().phoneNumberInput.setFilters(new InputFilter.LengthFilter[]{lengthFilter});
        // The stored number goes through StringsKt.take with the length of localDigits, or 15 when there
        // is none, before it is applied again.
        String truncatedNumber = StringsKt.take(this.presenter.getModel().getPhoneNumber().getValue(), localDigits != null ? localDigits.length() : defaultMaxLength);
        // The model keeps digits only, so the cut uses the digit count, 10 in the example, not the
        // filter's 12.
        this.presenter.getModel().setPhoneNumber(truncatedNumber);
        SignInPhoneNumberPresenter.applyPrefixedNumber(this.presenter, truncatedNumber);
        return Unit.INSTANCE;
    }
}
