/*
 * Applies a colour theme when run. It first records the setColorTheme call with one "theme"
 * attribute, then stores a non-null theme in the SettingsManager singleton and passes it to
 * Instabug.
 */
package app.instabug.tasks;

import com.instabug.library.InstabugColorTheme;

import app.payload.AttributesPayload.Attribute;
import app.session3.ApiUsageTracker;
import app.settings.SettingsManager;
import app.logging.Logger2;

/**
 * Records the call and keeps the colour theme the SDK's screens are drawn with.
 */
public class SetColorThemeTask implements tasks.Task {
    public final InstabugColorTheme theme;

    public SetColorThemeTask(InstabugColorTheme theme) {
        this.theme = theme;
    }

    @Override
    public void run() {
        ApiUsageTracker session = ApiUsageTracker.getInstance();
        Attribute[] attributeArr = new Attribute[1];
        Attribute attribute = new Attribute();
        attribute.name = "theme";
        attribute.setType(InstabugColorTheme.class);
        attributeArr[0] = attribute;
        session.track("Instabug.setColorTheme", attributeArr);
        // The call is tracked even when the theme is null. A null theme only logs a warning and
        // leaves the stored theme unchanged.
        if (this.theme == null) {
            Logger2.warn("Instabug", "theme object passed to Instabug.setColorTheme() is null");
            return;
        }
        SettingsManager.getInstance().colorTheme = this.theme;
        com.instabug.library.Instabug.setColorTheme(this.theme);
        Logger2.apiCall("Instabug", "setColorTheme");
    }
}
