/*
 * Function that maps a Contact to its phone number field; the argument must not be null and must
 * be a Contact, or the cast fails.
 */
package app.contacts;

import app.customer2.Contact;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ContactPhoneMapper extends Lambda implements Function1 {
    public static final ContactPhoneMapper INSTANCE = new ContactPhoneMapper();

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        return ((Contact) obj).phoneNumber;
    }

    public ContactPhoneMapper() {
        super(1);
    }
}
