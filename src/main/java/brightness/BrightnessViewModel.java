/*
 * Android view model that follows the system screen_brightness setting through a ContentObserver
 * and publishes results as ViewState values. The constructor sets SYSTEM mode, reads the current
 * value, then registers the observer; onCleared unregisters it. setMode switches the source,
 * setBrightness posts a value directly, and canWriteSettings reports whether the app may change
 * system settings. In SCREEN mode nothing is posted automatically, so only setBrightness updates
 * the LiveData.
 */
package brightness;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.preferences.AppPreferences;
import app.preferences.Preference;
import app.preferences.PreferencesStore;

import app.util2.AppLogger;
import app.util2.ServiceImplF;

import network.LiveDataResultKt;
import network.StateLiveDataFactory;
import network.ViewState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Publishes brightness through one LiveData. The system setting is re-read whenever it changes, in
 * any mode, and posted only in SYSTEM mode, while APPLICATION mode posts the stored preference once
 * on switching.
 */
public final class BrightnessViewModel extends ViewModel implements BrightnessController {
    public final ContentObserver observer;
    public final ContentResolver resolver;
    public final Context context;
    public final PreferencesStore preferences;
    public final MutableLiveData<ViewState<Integer>> brightnessLiveData;
    public BrightnessMode mode;

    public BrightnessViewModel(ContentResolver contentResolver, Context context, PreferencesStore preferencesManager,
                               ServiceImplF handlerFactory, StateLiveDataFactory liveDataFactory) {
        super();
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(handlerFactory, "handlerFactory");
        Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
        this.resolver = contentResolver;
        this.context = context;
        this.preferences = preferencesManager;
        this.brightnessLiveData = liveDataFactory.createMutableStateLiveData();
        // This must be set before the refreshBrightness call below, which posts only in SYSTEM
        // mode; with a null mode the initial read would post nothing.
        this.mode = BrightnessMode.SYSTEM;
        // A no-argument Handler binds to the constructing thread's Looper, so the view model must
        // be built on a thread that has one, and change callbacks run on that thread.
        this.observer = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                refreshBrightness();
            }
        };
        refreshBrightness();
        // false means only this exact setting URI triggers callbacks, not URIs beneath it.
        contentResolver.registerContentObserver(
            Settings.System.getUriFor("screen_brightness"),
            false,
            this.observer
        );
    }

    @Override
    public boolean canWriteSettings() {
        // Settings.System.canWrite exists only from API 23; on older versions the check is skipped
        // and the result is true.
        int sdkInt = Build.VERSION.SDK_INT;
        return sdkInt < 23 || Settings.System.canWrite(context);
    }

    @Override
    public void setMode(BrightnessMode newMode) {
        // Selecting the current mode again does nothing, so it neither re-reads the system value
        // nor re-posts the preference.
        if (mode != newMode) {
            this.mode = newMode;
            switch (newMode) {
                case APPLICATION:
                    // Stored brightness, or the preference's default when nothing is stored
                    Preference<Integer> preference = AppPreferences.BRIGHTNESS;
                    // Gson's fromJson returns null for a null input string, which is how a missing
                    // key reaches the default below; a stored "120" parses to 120.
                    String stored = preferences.preferences.getString(preference.key, null);
                    Integer value = preferences.gson.fromJson(stored, Integer.class);
                    LiveDataResultKt.postSuccessIfChanged(
                        brightnessLiveData,
                        value == null ? preference.defaultValue : value
                    );
                    break;
                // Returning to SYSTEM re-reads the setting at once instead of waiting for the next
                // change callback; SCREEN has no branch, so switching to it only records the mode.
                case SYSTEM:
                    refreshBrightness();
                    break;
            }
        }
    }

    @Override
    public LiveData<ViewState<Integer>> getBrightness() {
        return brightnessLiveData;
    }

    @Override
    public void setBrightness(int brightness) {
        // Posts in any mode; in SYSTEM mode the next system change will replace this value.
        LiveDataResultKt.postSuccess(brightnessLiveData, brightness);
    }

    @Override
    public void onCleared() {
        // Unregistering drops the resolver's reference to the observer, whose anonymous class
        // holds this view model.
        resolver.unregisterContentObserver(observer);
        super.onCleared();
    }

    public final void refreshBrightness() {
        try {
            // getInt without a default throws SettingNotFoundException when the setting is absent,
            // and that lands in the catch below.
            int brightness = Settings.System.getInt(
                resolver,
                "screen_brightness"
            );
            if (mode == BrightnessMode.SYSTEM) {
                LiveDataResultKt.postSuccessIfChanged(brightnessLiveData, brightness);
            }
        } catch (Exception exception) {
            // Failures are logged in every mode but become an error state only in SYSTEM mode, so
            // other modes keep showing their own value.
            AppLogger.errorWithThrowable("BUSINESS", exception);
            if (mode == BrightnessMode.SYSTEM) {
                LiveDataResultKt.postErrorDefault(brightnessLiveData, exception, false, 2);
            }
        }
    }
}
