/*
 * Turns a TranslatableField into display text by looking up its translation key as an Android
 * string resource in the app's package and then filling the "{name}" placeholders from the field's
 * parameters. getResourceId does the name-to-id lookup, both for the top-level key and for nested
 * parameter keys. DATE, TIME and DATE_TIME parameters are parsed as ISO local date-times and
 * rendered through the injected DateTimeFormatter. Other parameters use their raw value, or their
 * own translated resource when one exists. The resolver keeps no state beyond the Context and
 * formatter it was built with.
 */
package app.notifications.ui;

import android.content.Context;

import java.util.Map;

import app.display.DateTimeFormatter;
import app.notification.TranslatableField;
import app.util2.AppLogger;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDateTime;

public final class TranslationResolver {

    public final Context context;
    public final DateTimeFormatter dateUtils;

    public TranslationResolver(@NotNull Context context, @NotNull DateTimeFormatter dateUtils) {
        this.context = context;
        this.dateUtils = dateUtils;
    }

    /**
     * Asks the Resources for a string resource named keyName in this app's package; getIdentifier
     * answers 0 when no such resource exists, and that 0 is turned into null so callers can test
     * for a missing key.
     */
    public final Integer getResourceId(String keyName) {
        int resId = context.getResources().getIdentifier(keyName, "string", context.getPackageName());
        if (resId != 0) {
            return resId;
        }
        return null;
    }

    @Nullable
    public final String resolve(@NotNull final TranslatableField field) {
        AppLogger.debug("BUSINESS", Intrinsics.stringPlus("Resolving translation key: ", field.translationKey));
        String key = field.translationKey;
        if (key == null) {
            return null;
        }
        Integer id = getResourceId(key);
        if (id == null) {
            return null;
        }
        int resourceId = id;
        Iterable entries = field.parameters.entrySet();
        String result = context.getString(resourceId);
        // Each parameter replaces its "{name}" placeholder in the translated text
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            String placeholderKey = (String) entry.getKey();
            TranslatableField.Parameter param = (TranslatableField.Parameter) entry.getValue();
            app.api.models.TranslatableField.FieldType type = param.type;
            String value = null;
            if (type == app.api.models.TranslatableField.FieldType.DATE) {
                String rawValue = param.value;
                if (rawValue != null) {
                    // LocalDateTime.parse expects the ISO local date-time form, so a malformed
                    // value throws DateTimeParseException out of resolve instead of leaving the
                    // placeholder untouched.
                    LocalDateTime parsed = LocalDateTime.parse(rawValue);
                    Intrinsics.checkNotNullExpressionValue(parsed, "parse(it)");
                    value = dateUtils.formatLocalDateTime(parsed);
                }
            } else if (type == app.api.models.TranslatableField.FieldType.TIME) {
                String rawValue = param.value;
                if (rawValue != null) {
                    LocalDateTime parsed = LocalDateTime.parse(rawValue);
                    Intrinsics.checkNotNullExpressionValue(parsed, "parse(it)");
                    value = dateUtils.formatDateTimeInDefaultZone(parsed);
                }
            } else if (type == app.api.models.TranslatableField.FieldType.DATE_TIME) {
                String rawValue = param.value;
                if (rawValue != null) {
                    LocalDateTime d = LocalDateTime.parse(rawValue);
                    Intrinsics.checkNotNullExpressionValue(d, "parse(it)");
                    // DATE_TIME renders the same parsed value twice, first the formatLocalDateTime
                    // text and then the formatDateTimeInDefaultZone text, joined by one space.
                    value = dateUtils.formatLocalDateTime(d) + " " + dateUtils.formatDateTimeInDefaultZone(d);
                }
            } else {
                // A nested key that resolves to a resource replaces the raw value; an unknown
                // nested key keeps param.value.
                String nestedKey = param.translationKey;
                value = param.value;
                if (nestedKey != null) {
                    Integer nestedId = getResourceId(nestedKey);
                    if (nestedId != null) {
                        String translated = context.getString(nestedId.intValue());
                        if (translated != null) {
                            value = translated;
                        }
                    }
                }
            }
            String reference = Intrinsics.stringPlus("{", placeholderKey);
            String replacement = Intrinsics.stringPlus(reference, "}");
            String output = value;
            // A parameter with no value still consumes its placeholder and leaves empty text, so
            // "Hi {name}" with a null name becomes "Hi ".
            if (output == null) {
                output = "";
            }
            // Replaces every occurrence, case-sensitively, in the map's iteration order, so a
            // value that itself contains "{other}" can be replaced again by a later parameter.
            result = StringsKt.replace(result, replacement, output, false);
        }
        return result;
    }

}
