package app.contacts;

import app.customer2.Contact;

import nu.Function1;

import ou.Lambda;

import xo.Intrinsics;

/**
 * Maps a Contact to its phone number. Any other argument type fails the cast.
 */
public final class ContactPhoneMapper extends Lambda implements Function1 {
    public static final ContactPhoneMapper INSTANCE = new ContactPhoneMapper();

    @Override
    public Object p(Object obj) {
        Intrinsics.e(obj, "it");
        return ((Contact) obj).phoneNumber;
    }

    public ContactPhoneMapper() {
        super(1);
    }
}
