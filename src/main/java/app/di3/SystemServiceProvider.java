/*
 * Turns an injected provider into the value a consumer needs, calling provider.get() again on each
 * request. For kind 0 the provider's result is passed through as a LocalizedStringProvider. Every
 * other kind treats that result as a Context and reads either a system service or the content
 * resolver from it.
 */
package app.di3;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import app.activity.LocalizedStringProvider;

/**
 * Provider for values derived from the application context; {@code kind} selects which one:
 * 0 strings, 1 clipboard, 2 connectivity, 3 content resolver, otherwise telephony.
 */
public final class SystemServiceProvider implements javax.inject.Provider {
    public final int kind;
    public final ApplicationModule module;
    /**
     * Must yield a LocalizedStringProvider when kind is 0 and a Context for every other kind,
     * since get() casts its result accordingly.
     */
    public final javax.inject.Provider provider;

    public SystemServiceProvider(ApplicationModule module, javax.inject.Provider provider, int kind) {
        this.kind = kind;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                {
                    LocalizedStringProvider androidStrings = (LocalizedStringProvider) provider.get();
                    return androidStrings;
                }
            case 1:
                {
                    Context context = (Context) provider.get();
                    Object systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // getSystemService may return null or an object of another type; the
                    // instanceof check turns both cases into null instead of throwing, so callers
                    // must handle null.
                    return systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                }
            case 2:
                {
                    Context context = (Context) provider.get();
                    Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // As with the clipboard, a missing or unexpected service gives null rather
                    // than a ClassCastException.
                    return systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
                }
            case 3:
                {
                    Context context = (Context) provider.get();
                    ContentResolver contentResolver = context.getContentResolver();
                    return contentResolver;
                }
            default:
                {
                    Context context = (Context) provider.get();
                    Object systemService = context.getSystemService(Context.TELEPHONY_SERVICE);
                    // Kinds above 3 and negative kinds all end here and get the telephony service
                    // or null.
                    return systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
                }
        }
    }
}
