/*
 * View model backing the sign-in token screen. It keeps the entered token and the set of already
 * copied tokens as flows built from the SavedStateHandle, stores the country code and phone number
 * in preferences, and delegates code validation and the legal-agreement check to the
 * DeviceRepository.
 */
package signin.coroutines;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.auth.DeviceValidation;
import app.device.DeviceAuthentication;
import app.device3.DeviceRepository;
import app.di3.SavedStateProperties;
import app.di3.ViewModelFactory;
import app.preferences.PhoneCountryCodePreference;
import app.preferences.PhoneNumberPreference;
import app.preferences.PreferencesStore;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import network.ViewState;

import java.util.Set;

public final class SignInTokenViewModel extends ViewModel implements SignInTokenPresenterContract {
    /**
     * Created from the handle under KEY_ALREADY_COPIED_TOKEN, starting as the empty set.
     */
    public final MutableStateFlow<Set<String>> alreadyCopiedTokens;
    public final DeviceRepository authenticationHelper;
    public final PreferencesStore preferencesManager;
    /**
     * Created from the handle under KEY_TOKEN, starting as the empty string; TokenTextWatcher and
     * ResendCodeAction write it through setToken.
     */
    public final MutableStateFlow<String> token;

    /**
     * Creation interface taking a SavedStateHandle; SignInTokenViewModelFactory implements it and
     * SignInTokenViewModelProvider passes it to the saved-state factory.
     */
    public interface Factory extends ViewModelFactory<SignInTokenViewModel> {
    }

    public boolean hasPendingLegalAgreements() {
        return this.authenticationHelper.hasPendingLegalAgreements();
    }

    /**
     * Both values must be non-null; the country code is saved first and then the phone number, as
     * two separate preference writes.
     */
    public void saveCountryAndPhone(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "countryCode");
        Intrinsics.checkNotNullParameter(str2, "phoneNumber");
        PreferencesStore preferencesStore = this.preferencesManager;
        PhoneCountryCodePreference phoneCountryCodePreference = PhoneCountryCodePreference.INSTANCE;
        preferencesStore.save(phoneCountryCodePreference, str);
        PreferencesStore preferencesStore2 = this.preferencesManager;
        PhoneNumberPreference phoneNumberPreference = PhoneNumberPreference.INSTANCE;
        preferencesStore2.save(phoneNumberPreference, str2);
    }

    public Flow<ViewState<DeviceAuthentication>> validateToken(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "countryCode");
        Intrinsics.checkNotNullParameter(str2, "phoneNumber");
        Intrinsics.checkNotNullParameter(str3, "validationCode");
        // The three strings are wrapped unchanged in one DeviceValidation, so the country code and
        // local number must already be split the way the caller resolved them.
        return this.authenticationHelper.validateCode(new DeviceValidation(str, str2, str3));
    }

    public StateFlow<String> getToken() {
        return this.token;
    }

    public StateFlow<Set<String>> getAlreadyCopiedTokens() {
        return this.alreadyCopiedTokens;
    }

    public void setAlreadyCopiedTokens(Set<String> set) {
        // Replaces the whole set rather than adding to it, so callers pass the full updated set.
        this.alreadyCopiedTokens.setValue(set);
    }

    public void setToken(String str) {
        this.token.setValue(str);
    }

    public SignInTokenViewModel(DeviceRepository deviceRepository, PreferencesStore preferencesStore, SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(deviceRepository, "authenticationHelper");
        Intrinsics.checkNotNullParameter(preferencesStore, "preferencesManager");
        Intrinsics.checkNotNullParameter(savedStateHandle, "handle");
        this.authenticationHelper = deviceRepository;
        this.preferencesManager = preferencesStore;
        this.token = SavedStateProperties.savedStateFlow(savedStateHandle, "KEY_TOKEN", "");
        this.alreadyCopiedTokens = SavedStateProperties.savedStateFlow(savedStateHandle, "KEY_ALREADY_COPIED_TOKEN", EmptySet.INSTANCE);
    }
}
