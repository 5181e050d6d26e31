/*
 * Holds the formatter, string provider and context that the contact list code needs. Only strings
 * is null-checked; the other two are stored as given.
 */
package app.contacts;

import android.content.Context;

import app.activity.StringProvider;

import ui.feedback.PhoneNumberFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class ContactListDependencies {
    public final Context context;
    public final PhoneNumberFormatter repository;
    public final StringProvider strings;

    public ContactListDependencies(PhoneNumberFormatter repository, StringProvider strings, Context context) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.repository = repository;
        this.strings = strings;
        this.context = context;
    }
}
