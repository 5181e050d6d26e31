/*
 * Holds the string source and the input filters for custom field text. The filter list refuses a
 * leading space through SpaceInputFilter and caps input at 50 characters.
 */
package app.order.customfield;

import android.text.InputFilter;

import app.activity.StringProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CustomFieldInputConfig {
    public final StringProvider strings;
    public final List<InputFilter> filters;

    public CustomFieldInputConfig(StringProvider stringProvider) {
        Intrinsics.checkNotNullParameter(stringProvider, "strings");
        this.strings = stringProvider;
        this.filters = kotlin.collections.CollectionsKt.listOf(new InputFilter[]{SpaceInputFilter.instance, new InputFilter.LengthFilter(50)});
    }
}
