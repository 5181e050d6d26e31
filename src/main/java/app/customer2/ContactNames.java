/*
 * Display helpers for contacts, including a blank placeholder contact.
 */
package app.customer2;

import kotlin.collections.ArraysKt;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

public final class ContactNames {
    public static final Contact EMPTY_CONTACT = new Contact("", "", "", 2, "");

    public static final String fullName(Contact contact) {
        // Blank name parts are left out before joining with a space.
        String[] names = new String[2];
        String givenName = contact.givenName;
        names[0] = StringsKt.isBlank(givenName) ? null : givenName;
        String lastName = contact.lastName;
        names[1] = !StringsKt.isBlank(lastName) ? lastName : null;
        // The limit of -1 turns off truncation; "Ana" with a blank last name yields "Ana", and two
        // blank parts yield an empty string.
        return CollectionsKt.joinToString(ArraysKt.filterNotNull(names), " ", "", "", -1, "...", null);
    }

}
