/*
 * Handles one phone number value and either redisplays it with the current dial prefix or switches
 * the selected country to one detected from the model's full number. Detection only runs while the
 * selected country's region is OTHER. It falls back to applyPrefixedNumber when no country code,
 * no matching region or no listed country is found. On a match it strips "+" plus the code from
 * the full number and stores phone number, country and country code in the model. invoke and
 * create each build a fresh instance bound to the same presenter and put the value in phoneNumber
 * before invokeSuspend reads it.
 */
package signin.coroutines2;

import app.country.Country;
import app.country.RegionCode;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import phoneinput.PhoneInputViewModel;

import kotlin.text.StringsKt;

@DebugMetadata(c = "com.eltara.k.common.signin.phonenumber.SignInPhoneNumberPresenter$collectPhoneNumber$1", f = "SignInPhoneNumberPresenter.kt", l = {}, m = "invokeSuspend")
public final class CollectPhoneNumberContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by invoke or create just after construction; invokeSuspend casts it to String.
    public Object phoneNumber;
    public final SignInPhoneNumberPresenter presenter;

    @Override
    public Object invoke(Object value, Object completion) {
        String phoneNumber = (String) value;
        Continuation continuation = (Continuation) completion;
        // A new instance per call keeps each value in its own phoneNumber field.
        CollectPhoneNumberContinuation continuation2 = new CollectPhoneNumberContinuation(presenter, continuation);
        continuation2.phoneNumber = phoneNumber;
        return continuation2.invokeSuspend(Unit.INSTANCE);
    }

    public CollectPhoneNumberContinuation(SignInPhoneNumberPresenter signInPhoneNumberPresenter, Continuation<? super CollectPhoneNumberContinuation> continuation) {
        // Arity 2 matches Function2: the collected value plus the completion continuation.
        super(2, (Continuation) continuation);
        this.presenter = signInPhoneNumberPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CollectPhoneNumberContinuation continuation2 = new CollectPhoneNumberContinuation(presenter, (Continuation) continuation);
        continuation2.phoneNumber = obj;
        return (Continuation<Unit>) (Continuation) continuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        RegionCode regionCode;
        // Rethrows if the result it is resumed with is a failure; otherwise the body runs straight
        // through.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.phoneNumber;
        // A concrete country keeps its own prefix, so only the OTHER selection tries to detect a
        // country.
        if (((Country) this.presenter.getModel().getSelectedCountry().getValue()).regionCode != RegionCode.OTHER) {
            SignInPhoneNumberPresenter.applyPrefixedNumber(this.presenter, str);
            return Unit.INSTANCE;
        }
        // Detection reads the model's full number, not str.
        String fullPhoneNumber = this.presenter.getModel().getFullPhoneNumber();
        String countryCode = this.presenter.phoneNumberUtil.getCountryCode(fullPhoneNumber);
        if (countryCode == null) {
            SignInPhoneNumberPresenter.applyPrefixedNumber(this.presenter, str);
            return Unit.INSTANCE;
        }
        SignInPhoneNumberPresenter signInPhoneNumberPresenter = this.presenter;
        String region = signInPhoneNumberPresenter.phoneNumberUtil.getRegionCode(fullPhoneNumber);
        regionCode = null;
        if (region != null) {
            // Linear search for the first RegionCode whose countryCode equals the detected region;
            // regionCode stays null when region is null or nothing matches.
            RegionCode[] values = RegionCode.values();
            int i = 0;
            while (true) {
                if (i >= values.length) {
                    regionCode = null;
                    break;
                }
                regionCode = values[i];
                i++;
                if (Intrinsics.areEqual(regionCode.countryCode, region)) {
                    break;
                }
            }
        }
        // First entry of COUNTRIES with that regionCode; no match falls back to OTHER_COUNTRY
        // below.
        Iterator<Country> it = PhoneInputViewModel.COUNTRIES.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it.next();
            if (((Country) obj2).regionCode == regionCode) {
                break;
            }
        }
        Country country = (Country) obj2;
        if (country == null) {
            country = PhoneInputViewModel.OTHER_COUNTRY;
        }
        if (!Intrinsics.areEqual(country, PhoneInputViewModel.OTHER_COUNTRY)) {
            // If getCountryCode returned "44" for "+447400123456", the model gets "7400123456",
            // then the country, then "44".
            signInPhoneNumberPresenter.getModel().setPhoneNumber(StringsKt.replace(fullPhoneNumber, Intrinsics.stringPlus("+", countryCode), "", false));
            signInPhoneNumberPresenter.getModel().setSelectedCountry(country);
            signInPhoneNumberPresenter.getModel().setCountryCode(countryCode);
            return Unit.INSTANCE;
        }
        // Detection ended on OTHER_COUNTRY, so the OTHER selection stays and str is redisplayed
        // with the current prefix.
        SignInPhoneNumberPresenter.applyPrefixedNumber(this.presenter, str);
        return Unit.INSTANCE;
    }
}
