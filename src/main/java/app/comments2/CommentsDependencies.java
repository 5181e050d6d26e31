/*
 * Bundles the string provider, date-time formatter and app-variant checker that comment code uses.
 * strings and appHelper are checked for null at construction, but formatter is not checked and may
 * be null.
 */
package app.comments2;

import app.activity.StringProvider;
import app.display.DateTimeFormatter;
import app.util2.AppVariantChecker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentsDependencies {

    public final StringProvider strings;
    public final DateTimeFormatter formatter;
    public final AppVariantChecker appHelper;

    public CommentsDependencies(StringProvider strings,
                                DateTimeFormatter formatter,
                                AppVariantChecker appHelper) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        Intrinsics.checkNotNullParameter(appHelper, "appHelper");
        this.strings = strings;
        this.formatter = formatter;
        this.appHelper = appHelper;
    }
}
