/*
 * Function that maps a Contact to its full name through ContactNames.fullName; the argument must
 * not be null and must be a Contact.
 */
package app.contacts;

import app.customer2.Contact;
import app.customer2.ContactNames;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ContactNameMapper extends Lambda implements Function1 {
    public static final ContactNameMapper INSTANCE = new ContactNameMapper();

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        // A non-Contact argument throws ClassCastException here.
        return ContactNames.fullName((Contact) obj);
    }

    public ContactNameMapper() {
        super(1);
    }
}
