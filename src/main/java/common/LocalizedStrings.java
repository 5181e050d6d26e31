package common;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Texts of the bug-reporting SDK's screens in the locale the SDK is set to, which may differ from
 * the app's own.
 */
public final class LocalizedStrings {

    private LocalizedStrings() {
    }

    /**
     * The string resId as it reads in locale.
     */
    public static String getString(Locale locale, int resId, Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getString(resId);
    }
}
