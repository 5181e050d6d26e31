/*
 * Redraws the picker with the first list from the model's countries flow, marking the given
 * country selected.
 */
package countrypicker

import app.country.Country
import kotlinx.coroutines.flow.first

internal suspend fun selectedCountryCodeSuspend(countryPickerPresenter: CountryPickerPresenter, country: Country) {
    countryPickerPresenter.showCountries(countryPickerPresenter.getModel().getCountries().first(), country)
}
