/*
 * Looks up an Android string resource by name and fills its {key} placeholders, falling back to a
 * caller-supplied default when the name is null or is not a string resource in this package.
 */
package app.spotlight;

import android.content.Context;

import app.display.DateTimeFormatter;
import kotlin.text.StringsKt;
import messages.Placeholder;

import java.util.List;

public final class LocalizedStringResolver {
    public final Context context;
    public final DateTimeFormatter dateUtils;

    public LocalizedStringResolver(Context context, DateTimeFormatter dateUtils) {
        this.context = context;
        this.dateUtils = dateUtils;
    }

    /**
     * Resolves a localized message using the specified [identifier] string and
     * optional [placeholders] to replace in the final string. [defaultValue] will be
     * used if the identifier cannot be resolved.
     */
    public final String resolveString(String identifier, List<Placeholder> placeholders, String defaultValue) {
        Integer resourceId = null;
        if (identifier != null) {
            // getIdentifier returns 0 when no string resource of that name exists in the app
            // package, so 0 is treated as "not found" and the default is returned.
            Integer foundId = context.getResources().getIdentifier(identifier, "string", context.getPackageName());
            if (foundId.intValue() != 0) {
                resourceId = foundId;
            }
        }
        if (resourceId != null) {
            String string = context.getString(resourceId.intValue());
            // Placeholders whose key or value is null are skipped, and those tokens stay in the
            // text as written.
            for (Placeholder placeholder : placeholders) {
                String key = placeholder.key;
                String value = placeholder.value;
                if (key == null || value == null) {
                    continue;
                }
                // Matching ignores case, so for a resource "Hi {Name}" a placeholder with key
                // "name" and value "Ana" gives "Hi Ana"; every occurrence of the token is
                // replaced.
                string = StringsKt.replace(string, "{" + key + "}", value, true);
            }
            if (string != null) {
                defaultValue = string;
            }
        }
        return defaultValue;
    }
}
