/*
 * Maps a language and country pair to one of the app's supported locales and applies it to the
 * whole process. It also builds Configuration or Context objects that carry a given locale. Each
 * step branches on API level 24, where LocaleList replaced the single-locale field.
 */
package app.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.eltara.k.common.app.ui.SupportedLocale;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class LocaleHelper {

    /**
     * Language and country are compared ignoring case. If a supported language has no entry for
     * the given country, the first entry with that language in enum order is used. An unsupported
     * language yields ENGLISH.
     */
    public static final Locale findLocale(String language, String country) {
        SupportedLocale[] supportedLocales = SupportedLocale.values();
        List<SupportedLocale> matchingLanguage = new ArrayList<>();
        for (SupportedLocale supportedLocale : supportedLocales) {
            if (StringsKt.equals(supportedLocale.getLanguageCode(), language, true)) {
                matchingLanguage.add(supportedLocale);
            }
        }

        SupportedLocale match = null;
        for (SupportedLocale supportedLocale : matchingLanguage) {
            if (StringsKt.equals(supportedLocale.getCountryCode(), country, true)) {
                match = supportedLocale;
                break;
            }
        }
        // fall back to the first locale with that language, then to English
        if (match == null) {
            match = CollectionsKt.firstOrNull(matchingLanguage);
            if (match == null) {
                match = SupportedLocale.ENGLISH;
            }
        }

        Locale locale = match.getLocale();

        // Side effect: before returning, this replaces the JVM default locale and, on API 24 and
        // up, the default LocaleList.
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList.setDefault(new LocaleList(locale));
        }

        return locale;
    }

    /**
     * Both branches work on a copy, so source is left unchanged. Below API 24 the layout direction
     * is also set from the locale, which matters for right-to-left languages.
     */
    public static final Configuration createLocalizedConfiguration(Configuration source, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            Configuration configuration = new Configuration(source);
            configuration.setLocales(new LocaleList(locale));
            return configuration;
        } else {
            Configuration configuration = new Configuration(source);
            configuration.locale = locale;
            configuration.setLayoutDirection(locale);
            return configuration;
        }
    }

    /**
     * On API 24 and up this returns a new context. Below that it updates the given context's
     * resources in place and returns that same context.
     */
    public static final Context createLocalizedContext(Context ctx, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            Configuration config = createLocalizedConfiguration(ctx.getResources().getConfiguration(), locale);
            ctx = ctx.createConfigurationContext(config);
        } else {
            Resources resources = ctx.getResources();
            Configuration config = createLocalizedConfiguration(ctx.getResources().getConfiguration(), locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }

        return ctx;
    }
}
