package helpers;

import com.instabug.library.InstabugCustomTextPlaceHolder;

import app.settings.SettingsManager;

/**
 * Texts of the bug-reporting screens that the app may replace: the app's custom text for the key
 * when one is set (SettingsManager.userData), else the SDK's own text.
 */
public final class Localization {

    private Localization() {
    }

    public static String getPlaceholder(InstabugCustomTextPlaceHolder.Key key, String fallback) {
        InstabugCustomTextPlaceHolder placeHolders = SettingsManager.getInstance().userData;
        String custom = placeHolders == null ? null : placeHolders.get(key);
        return custom == null || custom.trim().isEmpty() ? fallback : custom;
    }
}
