/*
 * Holds the phone input state as state flows: the country list, the selected country, the typed
 * country code and the phone number, with the last three kept in the SavedStateHandle under fixed
 * keys. At construction it preselects a country from the SIM's ISO code, falling back to the
 * device locale and then to the catch-all entry. getFullPhoneNumber joins the current values into
 * one string. requestVerificationCode sends its arguments, not the stored state, to the device
 * repository. The timeout is plain mutable state for callers to read and set.
 */
package phoneinput;

import android.telephony.TelephonyManager;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.auth.DeviceValidation;
import app.country.Country;
import app.country.RegionCode;
import app.device3.DeviceRepository;
import app.di3.SavedStateProperties;
import app.di3.ViewModelFactory;
import app.ssd.CollectionUtilsKt;

import com.eltara.k.customer.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import network.ViewState;

import java.util.List;
import org.threeten.bp.LocalDateTime;
import java.util.Locale;

/**
 * The ViewModel that keeps track of the entered phone number and sends a device validation
 * request to the API.
 */
public final class PhoneInputViewModel extends ViewModel implements PhoneInputContract {
  public final DeviceRepository authHelper;

  public final MutableStateFlow<List<Country>> countries;
  public final MutableStateFlow<String> countryCode;
  public final MutableStateFlow<String> phoneNumber;
  public final MutableStateFlow<Country> selectedCountry;
  /**
   * Starts at LocalDateTime.MIN, so any real time is later; unlike the flows it is not stored in
   * the handle and resets with the instance.
   */
  public LocalDateTime timeout;

  public PhoneInputViewModel(TelephonyManager manager, DeviceRepository authenticationHelper, SavedStateHandle handle) {

    Intrinsics.checkNotNullParameter(authenticationHelper, "authenticationHelper");
    Intrinsics.checkNotNullParameter(handle, "handle");
    this.authHelper = authenticationHelper;
    // The list flow starts with the static COUNTRIES list, which class initialization has built
    // before any constructor runs.
    this.countries = StateFlowKt.MutableStateFlow(COUNTRIES);

    this.phoneNumber = SavedStateProperties.savedStateFlow(handle, "KEY_PHONE_NUMBER", "");
    LocalDateTime minTimeout = LocalDateTime.MIN;
    Intrinsics.checkNotNullExpressionValue(minTimeout, "MIN");
    this.timeout = minTimeout;
    // With no saved code the flow starts as null, and getFullPhoneNumber treats that as an empty
    // code.
    this.countryCode = SavedStateProperties.savedStateFlow(handle, "KEY_COUNTRY_CODE", null);
    String simCountryIso;
    // A missing telephony manager or a blank SIM ISO both leave the value null, so the locale's
    // country is used instead.
    if (manager == null) {
      simCountryIso = null;
    } else {
      String simCountry = manager.getSimCountryIso();
      simCountryIso = simCountry;
      if (simCountry != null) {
        if (StringsKt.isBlank(simCountry)) {
          simCountryIso = null;
        }
      }
    }

    simCountryIso = simCountryIso == null ? Locale.getDefault().getCountry() : simCountryIso;
    Intrinsics.checkNotNullExpressionValue(simCountryIso, "telephonyManager?.simCou…cale.getDefault().country");
    // Upper-casing with the root locale makes, for example, a SIM ISO of "de" compare as "DE"
    // against each entry's region country code.
    String upperCountry = simCountryIso.toUpperCase(Locale.ROOT);

    Intrinsics.checkNotNullExpressionValue(upperCountry, "this as java.lang.String).toUpperCase()");
    List<Country> countryList = COUNTRIES;
    Country defaultCountry = null;

    // Takes the first entry whose region country code equals the upper-cased value.
    for (Object element : countryList) {
      Object candidate;
      candidate = element;
      if (Intrinsics.areEqual(((Country)candidate).regionCode.countryCode, upperCountry)) {
        defaultCountry = (Country)candidate;
        break;
      }
    }

    // With no match, the catch-all entry, which is also last in COUNTRIES, becomes the default.
    if (defaultCountry == null) {
      defaultCountry = OTHER_COUNTRY;
    }

    this.selectedCountry = SavedStateProperties.savedStateFlow(handle, "KEY_SELECTED_COUNTRY", (Country)defaultCountry);
  }

  @Override
  public StateFlow<Country> getSelectedCountry() {
    return selectedCountry;
  }

  @Override
  public StateFlow<String> getCountryCode() {
    return countryCode;
  }

  @Override
  public void setCountryCode(String countryCode) {
    this.countryCode.setValue(countryCode);
  }

  @Override
  public StateFlow<List<Country>> getCountries() {
    return this.countries;
  }

  public String getFullPhoneNumber() {
    String fullPhoneNumber;
    // For the catch-all region the number is used as typed, so "4930123" gives "+4930123".
    // Otherwise code "1" and number "5550100" give "+15550100", and a null code gives "+5550100".
    if (this.selectedCountry.getValue().regionCode == RegionCode.OTHER) {
      fullPhoneNumber = Intrinsics.stringPlus("+", this.phoneNumber.getValue());
    } else {
      String code = this.countryCode.getValue();
      fullPhoneNumber = "+" + (code == null ? "" : code) + this.phoneNumber.getValue();
    }
    return fullPhoneNumber;
  }

  @Override
  public void setSelectedCountry(Country country) {
    Intrinsics.checkNotNullParameter(country, "country");
    selectedCountry.setValue(country);
  }

  @Override
  public StateFlow<String> getPhoneNumber() {
    return phoneNumber;
  }

  @Override
  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber.setValue(phoneNumber);
  }

  @Override
  public Flow<ViewState<Unit>> requestVerificationCode(String countryCode, String phoneNumber) {
    Intrinsics.checkNotNullParameter(countryCode, "countryCode");
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    // Uses only the given arguments and reads none of the stored flows, so callers pass the values
    // they want sent.
    return this.authHelper.registerDevice(new DeviceValidation(countryCode, phoneNumber, null, 4));
  }

  public LocalDateTime getTimeout() {
    return this.timeout;
  }

  public void setTimeout(LocalDateTime timeout) {
    this.timeout = timeout;
  }

  /** Factory to create instances of [PhoneInputViewModel]. */
  public interface PhoneInputViewModelFactory extends ViewModelFactory<PhoneInputViewModel> {}
  public static final PhoneInputViewModel EMPTY_COUNTRY = null;

  /**
   * Catch-all country used when no listed region matches; it is also the last entry of COUNTRIES.
   */
  public static final Country OTHER_COUNTRY =
    new Country(R.string.kMapp_countryCode_text_countryCodeOther, "\uD83C\uDF0E", RegionCode.OTHER);
  /**
   * Seven selectable entries in display order, built once when the class loads; the constructor
   * searches them in this order.
   */
  public static final List<Country> COUNTRIES = CollectionUtilsKt.listOfAll(new Country[]{
    new Country(R.string.kMapp_countryCode_text_countryCodeCanada, "\uD83C\uDDE8\uD83C\uDDE6", RegionCode.CA),
    new Country(R.string.kMapp_countryCode_text_countryCodeFrance, "\uD83C\uDDEB\uD83C\uDDF7", RegionCode.FR),
    new Country(R.string.kMapp_countryCode_text_countryCodeGermany, "\uD83C\uDDE9\uD83C\uDDEA", RegionCode.DE),
    new Country(R.string.kMapp_countryCode_text_countryCodeMexico, "\uD83C\uDDF2\uD83C\uDDFD", RegionCode.MX),
    new Country(R.string.kMapp_countryCode_text_countryCodeUnitedKingdom, "\uD83C\uDDEC\uD83C\uDDE7", RegionCode.UK),
    new Country(R.string.kMapp_countryCode_text_countryCodeUnitedStates, "\uD83C\uDDFA\uD83C\uDDF8", RegionCode.US),
    OTHER_COUNTRY});
}
