/*
 * Builds PhoneInputViewModel instances from a saved-state handle, pulling the telephony manager
 * and the device repository from the dependency providers on each create call. createProvider
 * wraps one factory so that injection hands out that same instance.
 */
package phoneinput;

import android.telephony.TelephonyManager;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.device3.DeviceRepository;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PhoneInputViewModelFactoryImpl
  implements PhoneInputViewModel.PhoneInputViewModelFactory {
  public final PhoneInputDependencies dependencies;

  public PhoneInputViewModelFactoryImpl(PhoneInputDependencies dependencies) {
    this.dependencies = dependencies;
  }


  public static Provider<PhoneInputViewModel.PhoneInputViewModelFactory> createProvider(PhoneInputDependencies dependencies) {
    PhoneInputViewModel.PhoneInputViewModelFactory factory = new PhoneInputViewModelFactoryImpl(dependencies);
    // Dagger's InstanceFactory returns this same object on every get.
    return InstanceFactory.create(factory);
  }

  @Override
  public PhoneInputViewModel create(SavedStateHandle handle) {
    PhoneInputDependencies deps = this.dependencies;
    // The providers are queried per call, so each view model gets whatever they supply at that
    // moment.
    Object telephonyManager = deps.telephonyManagerProvider.get();

    Object authHelper = deps.authHelperProvider.get();

    TelephonyManager manager = (TelephonyManager)telephonyManager;
    DeviceRepository repository = (DeviceRepository)authHelper;

    return new PhoneInputViewModel(manager, repository, handle);
  }
}
