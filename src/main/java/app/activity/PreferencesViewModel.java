/*
 * View model for a preferences screen; it holds a device repository, the preferences store and a
 * live data for the device authentication result. Its nested factory keeps those dependencies and
 * a StateLiveDataFactory. Each view model the factory creates asks that StateLiveDataFactory for
 * its result live data.
 */
package app.activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.device.DeviceAuthentication;
import app.device3.DeviceRepository;
import app.preferences.PreferencesStore;

import network.StateLiveDataFactory;
import network.ViewState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesViewModel extends ViewModel {
    public boolean loading;
    public final DeviceRepository repository;
    public final PreferencesStore preferences;
    /**
     * Carries a ViewState wrapping DeviceAuthentication. It comes from StateLiveDataFactory rather
     * than being constructed here.
     */
    public final MutableLiveData<ViewState<DeviceAuthentication>> resultLiveData;

    public static final class PreferencesViewModelFactory implements ViewModelProvider.Factory {
        public final DeviceRepository repository;
        public final PreferencesStore preferences;
        public final StateLiveDataFactory requestErrorLiveData;

        public PreferencesViewModelFactory(DeviceRepository repository, PreferencesStore preferencesManager, StateLiveDataFactory requestErrorLiveData) {
            Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
            this.repository = repository;
            this.preferences = preferencesManager;
            this.requestErrorLiveData = requestErrorLiveData;
        }

        /**
         * The trailing null fills the DefaultConstructorMarker slot, which the constructor does
         * not read.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new PreferencesViewModel(this.repository, this.preferences, this.requestErrorLiveData, null);
        }
    }

    /**
     * requestErrorLiveData must be non-null, because it is used at once to create resultLiveData;
     * the other two arguments are stored as given.
     */
    public PreferencesViewModel(DeviceRepository repository, PreferencesStore preferences, StateLiveDataFactory requestErrorLiveData, DefaultConstructorMarker marker) {
        this.repository = repository;
        this.preferences = preferences;
        this.resultLiveData = requestErrorLiveData.createMutableStateLiveData();
    }
}
