/*
 * Holds the providers for the telephony manager and the device repository, which the view model
 * factory queries on each create call.
 */
package phoneinput;

import android.telephony.TelephonyManager;

import app.device3.DeviceRepository;

import javax.inject.Provider;

/** Dependencies required for creating an instance of [PhoneInputViewModel]. */
public final class PhoneInputDependencies {
  public final Provider<TelephonyManager> telephonyManagerProvider;
  public final Provider<DeviceRepository> authHelperProvider;

  public PhoneInputDependencies(Provider telephonyManagerProvider, Provider authHelperProvider, int type) {
    // Both branches assign the same fields, so the type changes nothing here.
    if (type != 1) {
      this.telephonyManagerProvider = telephonyManagerProvider;
      this.authHelperProvider = authHelperProvider;
      return;
    }
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.authHelperProvider = authHelperProvider;
  }

  public static PhoneInputDependencies create(Provider<TelephonyManager> telephonyManagerProvider, Provider<DeviceRepository> authHelperProvider) {
    // Passes 0 as the type, and any value other than 1 takes the first branch.
    return new PhoneInputDependencies(telephonyManagerProvider, authHelperProvider, 0);
  }
}
