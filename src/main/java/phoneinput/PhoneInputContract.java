package phoneinput;

import app.country.Country;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import network.ViewState;

import java.util.List;
import org.threeten.bp.LocalDateTime;

/**
 * Phone entry state, exposed as StateFlows so observers see the latest values.
 */
public interface PhoneInputContract {

  LocalDateTime getTimeout();
  void setTimeout(LocalDateTime timeout);

  /**
   * All selectable countries.
   */
  StateFlow<List<Country>> getCountries();

  /**
   * The current country code that is entered by the user, not including the plus.
   */
  StateFlow<String> getCountryCode();
  /**
   * Takes the code without the plus, because getFullPhoneNumber adds it.
   */
  void setCountryCode(String countryCode);

  /**
   * The phone number that is entered by the user.
   */
  StateFlow<String> getPhoneNumber();
  void setPhoneNumber(String phoneNumber);

  /**
   * The currently selected country.
   */
  StateFlow<Country> getSelectedCountry();
  /**
   * Changing the selection also decides whether the country code is used in the full number.
   */
  void setSelectedCountry(Country country);

  /**
   * The entire phone number, starting with a plus.
   */
  String getFullPhoneNumber();

  /**
   * Sends a device validation request with the given [countryCode] and [phoneNumber] to the API.
   *
   * @return A flow with the state of the request.
   */
  Flow<ViewState<Unit>> requestVerificationCode(String countryCode, String phoneNumber);
}
