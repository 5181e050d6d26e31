package countrypicker;

import app.country.Country;

/**
 * What the country picker's presenter does for its screen: take a picked country, close the
 * picker (showLoading) and set the picker up (hideLoading).
 */
public interface CountryPickerView {
    public void onCountrySelected(Country country);

    void showLoading();

    void hideLoading();
}
