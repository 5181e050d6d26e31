/*
 * Suspend block that receives a country list and passes it to the presenter's showCountries,
 * together with the model's currently selected country. invoke and create each build a fresh
 * instance bound to the same presenter and store the incoming list in countries. invoke then runs
 * invokeSuspend at once and returns Unit. create only returns the new instance for the coroutine
 * machinery to resume.
 */
package countrypicker;

import app.country.Country;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.eltara.k.common.signin.country.CountryPickerPresenter$collectCountries$1", f = "CountryPickerPresenter.kt", l = {}, m = "invokeSuspend")
/* compiled from: CountryPickerPresenter.kt */
public final class CollectCountriesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the list given to invoke or create; invokeSuspend casts it to List when it runs.
    public Object countries;
    public final CountryPickerPresenter presenter;

    @Override
    public Object invoke(Object object, Object continuation) {
        CollectCountriesContinuation collectCountriesContinuation = new CollectCountriesContinuation(presenter, (Continuation) continuation);
        collectCountriesContinuation.countries = (List) object;
        Unit unit = Unit.INSTANCE;
        collectCountriesContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        // Rethrows if the resume value is a failed Result, so showCountries is skipped in that
        // case.
        ResultKt.throwOnFailure(obj);
        list = (List) this.countries;
        CountryPickerPresenter countryPickerPresenter = presenter;
        // The selected country is read when each list arrives, not when the block was created.
        countryPickerPresenter.showCountries(list, countryPickerPresenter.getModel().getSelectedCountry().getValue());
        return Unit.INSTANCE;
    }

    public CollectCountriesContinuation(CountryPickerPresenter countryPickerPresenter, Continuation<? super CollectCountriesContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = countryPickerPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CollectCountriesContinuation collectCountriesContinuation = new CollectCountriesContinuation(presenter, (Continuation) continuation);
        collectCountriesContinuation.countries = obj;
        return (Continuation<Unit>) (Continuation) collectCountriesContinuation;
    }
}
