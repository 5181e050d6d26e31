/*
 * Supplies strings through the context held by LocaleInfo, so text follows that locale instead of
 * the system one. It can also look up string resources by name.
 */
package app.activity;

import android.content.Context;

import java.util.Arrays;

import app.locale.LocaleInfo;
import kotlin.jvm.internal.Intrinsics;

public final class LocalizedStringProvider implements StringProvider {

    public final LocaleInfo localeProvider;

    public LocalizedStringProvider(LocaleInfo localeProvider) {
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
        this.localeProvider = localeProvider;
    }

    @Override
    public String formatString(int resId, Object... formatArgs) {
        String string = this.localeProvider.localizedContext.getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(string, "localeProvider.localized\u2026tring(resId, *formatArgs)");
        return string;
    }

    /**
     * A null key gives null. So does a name with no string resource in the app package, since
     * getIdentifier then returns 0. Otherwise the found id goes through getString.
     */
    @Override
    public String getStringByKey(String key) {
        if (key == null) {
            return null;
        }
        Context localizedContext = this.localeProvider.localizedContext;
        Number resId = Integer.valueOf(localizedContext.getResources().getIdentifier(key, "string", localizedContext.getPackageName()));
        if (!(resId.intValue() != 0)) {
            resId = null;
        }
        if (resId != null) {
            return getString(resId.intValue());
        }
        return null;
    }

    /**
     * An unknown id makes Resources.getString throw Resources.NotFoundException rather than return
     * null.
     */
    @Override
    public String getString(int resId) {
        String string = this.localeProvider.localizedContext.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "localeProvider.localizedContext.getString(resId)");
        return string;
    }
}
