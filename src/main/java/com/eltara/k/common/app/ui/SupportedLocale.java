/*
 * Lists each locale the app can show, with the language and country codes that getLocale joins
 * into a java.util.Locale.
 */
package com.eltara.k.common.app.ui;

import java.util.Locale;

/**
 * The locales the app has texts for.
 */
public enum SupportedLocale {
    ENGLISH("en", "US");

    public final String languageCode;
    public final String countryCode;

    SupportedLocale(String languageCode, String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Builds a new Locale on each call, so ENGLISH gives en_US.
     */
    public Locale getLocale() {
        return new Locale(languageCode, countryCode);
    }
}
