/*
 * Creates SignInTokenViewModel instances for a SavedStateHandle, taking the DeviceRepository and
 * PreferencesStore from providers in the injected PhoneInputDependencies.
 */
package signin.coroutines;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.device3.DeviceRepository;
import app.preferences.PreferencesStore;

import phoneinput.PhoneInputDependencies;

public final class SignInTokenViewModelFactory implements SignInTokenViewModel.Factory {
    public final PhoneInputDependencies dependencies;

    public SignInTokenViewModel create(SavedStateHandle savedStateHandle) {
        PhoneInputDependencies phoneInputDependencies = this.dependencies;
        // Both providers are queried on each create call, and each call returns a new view model;
        // the provider results are cast to the needed types, so a wrong type fails with
        // ClassCastException.
        DeviceRepository deviceRepository = (DeviceRepository) phoneInputDependencies.telephonyManagerProvider.get();
        PreferencesStore preferencesStore = (PreferencesStore) (Object) phoneInputDependencies.authHelperProvider.get();
        return new SignInTokenViewModel(deviceRepository, preferencesStore, savedStateHandle);
    }

    public SignInTokenViewModelFactory(PhoneInputDependencies phoneInputDependencies) {
        this.dependencies = phoneInputDependencies;
    }
}
