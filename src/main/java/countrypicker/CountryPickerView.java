package countrypicker;

import app.country.Country;

/**
 * Screen contract: show one country, and show or hide a loading indicator.
 */
public interface CountryPickerView {
    public void render(Country country);

    void showLoading();

    void hideLoading();
}
