/*
 * Answers locale and clock-format questions from a context that can be swapped for a localized
 * one. getLocale, isUsLocale and is24HourFormat all read the current context field, so they
 * reflect the latest setLocale call.
 */
package app.locale;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.format.DateFormat;

import app.helper.AppHelperHolder;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleInfo {

	public Context localizedContext;
	public final AppHelperHolder whatfixWrapper;

	public LocaleInfo(Context localizedContext, AppHelperHolder whatfixWrapper) {
		Intrinsics.checkNotNullParameter(localizedContext, "localizedContext");
		Intrinsics.checkNotNullParameter(whatfixWrapper, "whatfixWrapper");
		this.localizedContext = localizedContext;
		this.whatfixWrapper = whatfixWrapper;
	}

	public final Locale getLocale() {
		Resources resources = localizedContext.getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "localizedContext.resources");
		// From API 24 the first entry of the locale list is used; older versions only have the
		// single configuration locale. If that first entry is null, it falls back to the single
		// locale and throws if that is null too.
		Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
				resources.getConfiguration().getLocales().get(0) :
				resources.getConfiguration().locale;

		if (locale == null) {
			locale = resources.getConfiguration().locale;
			Intrinsics.checkNotNullExpressionValue(locale, "resources.configuration.locale");
		}
		return locale;
	}
	public final boolean isUsLocale() {
		// Exact match only: a plain English locale without a country, or one for Great Britain,
		// gives false.
		return Intrinsics.areEqual(Locale.US, getLocale());
	}

	/**
	 * Points the localized context at the given locale, so later lookups follow it.
	 */
	public final void setLocale(Locale locale) {
		localizedContext = app.activity.LocaleHelper.createLocalizedContext(localizedContext, locale);
	}

	public final boolean is24HourFormat() {
		return DateFormat.is24HourFormat(localizedContext);
	}
}
