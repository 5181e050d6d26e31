/*
 * Holds a SelectableFilterBuilder and a StringProvider together as one value; only the
 * StringProvider is null-checked, so provider may be null.
 */
package ui.userconfig;

import app.activity.StringProvider;
import app.jobsite.view.SelectableFilterBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class UserConfigStrings {
    public final SelectableFilterBuilder provider;
    public final StringProvider strings;

    public UserConfigStrings(SelectableFilterBuilder selectableFilterBuilder, StringProvider stringProvider) {
        Intrinsics.checkNotNullParameter(stringProvider, "strings");
        this.provider = selectableFilterBuilder;
        this.strings = stringProvider;
    }
}
