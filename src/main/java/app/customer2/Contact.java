/*
 * Immutable contact record with an id, given and last names, a numeric phone type and a phone
 * number. The constructor rejects null for every string field, which lets hashCode call hashCode
 * on them without null checks. copy$default builds a changed copy from a mask that chooses which
 * fields come from the existing contact, then goes through the same constructor.
 */
package app.customer2;

import kotlin.jvm.internal.Intrinsics;

public final class Contact {
    public final String id;
    public final String givenName;
    public final String lastName;
    public final int phoneNumberType;
    public final String phoneNumber;

    public Contact(String id, String givenName, String lastName, int phoneNumberType, String phoneNumber) {
        // Each check throws when its argument is null, before any field is set, so no instance
        // with a null string field can exist.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(givenName, "givenName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.id = id;
        this.givenName = givenName;
        this.lastName = lastName;
        this.phoneNumberType = phoneNumberType;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Contact)) {
            return false;
        } else {
            Contact other = (Contact)o;
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.givenName, other.givenName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastName, other.lastName)) {
                return false;
            } else if (this.phoneNumberType != other.phoneNumberType) {
                return false;
            } else {
                return Intrinsics.areEqual(this.phoneNumber, other.phoneNumber);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, adding the int phoneNumberType
        // as is; it stays consistent with equals because both use the same five fields.
        return (((this.id.hashCode() * 31 + this.givenName.hashCode()) * 31 + this.lastName.hashCode()) * 31 + this.phoneNumberType) * 31 + this.phoneNumber.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Contact(id=").append(this.id).append(", givenName=").append(this.givenName);
        builder.append(", lastName=").append(this.lastName).append(", phoneNumberType=").append(this.phoneNumberType);
        builder.append(", phoneNumber=").append(this.phoneNumber).append(')');
        return builder.toString();
    }

    // Each set bit of mask takes that field from the original contact.
    public static Contact copy$default(Contact contact, String id, String givenName, String lastName, int phoneNumberType, String phoneNumber, int mask) {
        // Example: mask 30 (bits 2, 4, 8 and 16) keeps every field but id, giving a copy where
        // only the passed id has changed.
        String newId = id;
        // Without bit 1, the passed id is used as the new id.
        if ((mask & 1) != 0) {
            newId = contact.id;
        }

        if ((mask & 2) != 0) {
            givenName = contact.givenName;
        }

        if ((mask & 4) != 0) {
            lastName = contact.lastName;
        }

        if ((mask & 8) != 0) {
            phoneNumberType = contact.phoneNumberType;
        }

        if ((mask & 16) != 0) {
            phoneNumber = contact.phoneNumber;
        }

        // These checks run after merging, so a null argument is accepted when its mask bit takes
        // that field from contact; a null that is left in place throws here.
        Intrinsics.checkNotNullParameter(newId, "id");
        Intrinsics.checkNotNullParameter(givenName, "givenName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        return new Contact(newId, givenName, lastName, phoneNumberType, phoneNumber);
    }
}
