/*
 * Holds one row of an address picker list. A row carries its source address (a LocalAddress, a
 * Google id, a local id or a job site id), the text to show, its section, and two mutable flags
 * for selection and list position. The constructor takes a bit mask that nulls out or resets
 * chosen arguments. isSameContent matches rows by id alone and falls back to full equality only
 * when no id is set. equals and hashCode cover every field.
 */
package app.address.list;


import adapters.Entry;

import app.address2.LocalAddress;

import com.eltara.app.customer.orders.create.address.list.AddressListSection;

import kotlin.jvm.internal.Intrinsics;

public final class AddressListItem implements Entry {

    public final String distance;
    public final String googleId;
    public final String jobSiteId;
    public final LocalAddress localAddress;
    public final Integer localId;
    /**
     * isLast and isSelected are the only mutable fields, and both feed equals and hashCode, so
     * changing either one changes the item's hash while it sits in a hash-based collection.
     */
    public boolean isLast;
    public boolean isSelected;
    public final String subText;
    public final String title;
    public final AddressListSection type;

    /**
     * Bits 1, 2, 4, 8, 16 and 32 of defaultsMask set localAddress, googleId, localId, jobSiteId,
     * title and subText to null, and bits 256 and 512 force isSelected and isLast to false. No
     * other bits are read. Example: mask 3 stores null for both localAddress and googleId,
     * whatever was passed, while mask 0 keeps every argument.
     */
    public AddressListItem(LocalAddress localAddress, String googleId, Integer localId, String jobSiteId, String title, String subText, String distance, AddressListSection addressSection, boolean isSelected, boolean isLast, int defaultsMask) {
        this.localAddress = (defaultsMask & 1) != 0 ? null : localAddress;
        this.googleId = (defaultsMask & 2) != 0 ? null : googleId;
        this.localId = (defaultsMask & 4) != 0 ? null : localId;
        this.jobSiteId = (defaultsMask & 8) != 0 ? null : jobSiteId;
        this.title = (defaultsMask & 16) != 0 ? null : title;
        this.subText = (defaultsMask & 32) != 0 ? null : subText;
        // the distance argument is stored as given
        this.distance = distance;
        this.type = addressSection;
        this.isSelected = (defaultsMask & 256) != 0 ? false : isSelected;
        this.isLast = (defaultsMask & 512) != 0 ? false : isLast;
    }

    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only another AddressListItem can match, so any other Entry yields false.
        if (other instanceof AddressListItem) {
            String googleId = this.googleId;
            Object sameItem;
            // A non-null googleId decides alone, using the null-safe Intrinsics.areEqual: "g1"
            // against "g1" is true, and "g1" against null or "g2" is false. In either case localId
            // is never checked.
            sameItem = googleId != null ? Boolean.valueOf(Intrinsics.areEqual(googleId, ((AddressListItem) other).googleId)) : null;
            if (sameItem == null) {
                Number localId = this.localId;
                Integer otherLocalId = ((AddressListItem) other).localId;
                // With no googleId, a non-null localId is compared by int value, so 5 and 5 match
                // but 5 and null do not. With neither id, sameItem becomes this, and the check
                // below falls back to full equals.
                sameItem = localId != null ? Boolean.valueOf(otherLocalId != null && localId.intValue() == otherLocalId.intValue()) : this;
            }
            // A Boolean carries the id verdict; otherwise sameItem is this, and areEqual calls
            // equals against other.
            if (sameItem instanceof Boolean ? (Boolean) sameItem : Intrinsics.areEqual(sameItem, other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object other) {
        // Compares all ten fields; the order only decides how soon a mismatch returns.
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddressListItem)) {
            return false;
        }
        AddressListItem addressListItem = (AddressListItem) other;
        if (!Intrinsics.areEqual(this.localAddress, addressListItem.localAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.googleId, addressListItem.googleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localId, addressListItem.localId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobSiteId, addressListItem.jobSiteId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, addressListItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subText, addressListItem.subText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distance, addressListItem.distance)) {
            return false;
        }
        // AddressListSection is an enum (ordinal is used elsewhere), so comparing by reference is
        // enough.
        if (this.type != addressListItem.type) {
            return false;
        }
        if (this.isSelected != addressListItem.isSelected) {
            return false;
        }
        return this.isLast == addressListItem.isLast;
    }

    @Override
    public int hashCode() {
        LocalAddress localAddress = this.localAddress;
        // Folds the fields in the same order as equals with multiplier 31, with null counting as 0
        // and each boolean as 1 or 0, so equal items hash alike.
        int localAddressHash = (localAddress == null ? 0 : localAddress.hashCode()) * 31;
        String googleId = this.googleId;
        int googleIdHash = (localAddressHash + (googleId == null ? 0 : googleId.hashCode())) * 31;
        Integer localId = this.localId;
        int localIdHash = (googleIdHash + (localId == null ? 0 : localId.hashCode())) * 31;
        String jobSiteId = this.jobSiteId;
        int jobSiteIdHash = (localIdHash + (jobSiteId == null ? 0 : jobSiteId.hashCode())) * 31;
        String title = this.title;
        int titleHash = (jobSiteIdHash + (title == null ? 0 : title.hashCode())) * 31;
        String subText = this.subText;
        int subTextHash = (titleHash + (subText == null ? 0 : subText.hashCode())) * 31;
        String distance = this.distance;
        // type is dereferenced without a null check, so hashCode needs a non-null type.
        int typeHash = (((subTextHash + (distance == null ? 0 : distance.hashCode())) * 31) + this.type.hashCode()) * 31;
        int selectedHash = (typeHash + (this.isSelected ? 1 : 0)) * 31;
        return selectedHash + (this.isLast ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists every field in the order equals checks them, and null fields print as null.
        StringBuilder builder = new StringBuilder("AddressListItem(localAddress=");
        builder.append(this.localAddress);
        builder.append(", googleId=");
        builder.append((Object) this.googleId);
        builder.append(", localId=");
        builder.append(this.localId);
        builder.append(", jobSiteId=");
        builder.append((Object) this.jobSiteId);
        builder.append(", title=");
        builder.append((Object) this.title);
        builder.append(", subText=");
        builder.append((Object) this.subText);
        builder.append(", distance=");
        builder.append((Object) this.distance);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(", isLast=");
        return builder.append(this.isLast).append(')').toString();
    }
}
