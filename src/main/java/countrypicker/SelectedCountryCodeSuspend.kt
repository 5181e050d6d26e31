package countrypicker

import app.country.Country
import order.FlowUtils

internal suspend fun selectedCountryCodeSuspend(countryPickerPresenter: CountryPickerPresenter, country: Country) {
    // Rebuilds the list from the first countries value, marking this country as selected.
    countryPickerPresenter.showCountries(FlowUtils.firstValue(countryPickerPresenter.getModel().getCountries()), country)
}
