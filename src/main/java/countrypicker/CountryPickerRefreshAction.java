/*
 * Zero-argument Kotlin function that asks the fragment for its current presenter on each call,
 * calls showLoading on it and returns Unit.
 */
package countrypicker;

import com.eltara.k.common.signin.country.CountryPickerFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CountryPickerRefreshAction extends Lambda implements Function0 {
    public final CountryPickerFragment fragment;

    @Override
    public Object invoke() {
        fragment.getPresenter().showLoading();
        return Unit.INSTANCE;
    }

    public CountryPickerRefreshAction(CountryPickerFragment countryPickerFragment) {
        super(0);
        this.fragment = countryPickerFragment;
    }
}
