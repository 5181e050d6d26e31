/*
 * Carries a company's id, name, optional address and phone number as an immutable value that can
 * pass between Android components in a Parcel. It is built either from the API's company.Company,
 * wrapping its address in site.model.Address, or from plain fields, and in both cases the id must
 * be non-null. writeToParcel and CompanyCreator.createFromParcel must agree on one field order:
 * id, name, an int presence flag followed by the address, then the phone number. equals, hashCode
 * and toString all cover the same four fields.
 */
package app.company2;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.StringAppender;

import site.model.Address;

import kotlin.jvm.internal.Intrinsics;

public final class Company implements Parcelable {
    /**
     * Android rebuilds parcelled instances through the static field with this exact name, so it
     * must stay public and named CREATOR.
     */
    public static final Parcelable.Creator<Company> CREATOR = new CompanyCreator();
    public final String id;
    public final String name;
    public final Address address;
    public final String phoneNumber;

    /**
     * Throws through the Kotlin null check when the API object has no id; every other field may be
     * null.
     */
    public Company(company.Company apiObject) {
        String id = apiObject.id;
        Intrinsics.checkNotNullExpressionValue(id, "apiObject.id");
        this.id = id;
        this.name = apiObject.name;
        // The API address is converted to the app's Address type; a missing address stays null
        // rather than becoming an empty Address.
        this.address = apiObject.address != null ? new Address(apiObject.address) : null;
        this.phoneNumber = apiObject.phone_number;
    }

    /**
     * Only id is null-checked; name, address and phone number may be null.
     */
    public Company(String id, String name, Address address, String phoneNumber) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
        this.address = address;
        this.phoneNumber = phoneNumber;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Company)) {
            return false;
        }
        Company company = (Company) obj;
        // Fields are compared with null-tolerant equality, so two companies whose names are both
        // null are equal on that field.
        if (!Intrinsics.areEqual(this.id, company.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, company.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, company.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, company.phoneNumber)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the four field hashes with the usual multiply-by-31 chain, counting a null field as
     * 0, which keeps equal objects equal in hash.
     */
    public int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        String str = this.name;
        int phoneNumberHashCode = 0;
        int partial = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Address address = this.address;
        if (address == null) {
            // The hashCode local is reused here to hold the address hash, because the id part has
            // already been folded into partial.
            hashCode = 0;
        } else {
            hashCode = address.hashCode();
        }
        int partialWithAddress = (partial + hashCode) * 31;
        String phone = this.phoneNumber;
        if (phone != null) {
            phoneNumberHashCode = phone.hashCode();
        }
        return partialWithAddress + phoneNumberHashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Company(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", phoneNumber=");
        // The last field and the closing parenthesis go through StringAppender, giving text such
        // as Company(id=…, name=…, address=…, phoneNumber=…).
        return StringAppender.appendAndBuild(sb, this.phoneNumber, ')');
    }

    /**
     * The write order here is the read order in CompanyCreator; adding or moving a field means
     * changing both methods together.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        Address address = this.address;
        // The address is optional, so an int flag (0 absent, 1 present) goes first and tells the
        // reader whether address data follows.
        if (address == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            address.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.phoneNumber);
    }

    public static final class CompanyCreator implements Parcelable.Creator<Company> {
        public Company createFromParcel(Parcel parcel) {
            Address address;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If the parcel holds a null id, the Company constructor's null check throws while the
            // object is being rebuilt.
            String id = parcel.readString();
            String name = parcel.readString();
            // Reads the presence flag written by writeToParcel; only a non-zero flag means address
            // bytes follow.
            if (parcel.readInt() == 0) {
                address = null;
            } else {
                address = Address.CREATOR.createFromParcel(parcel);
            }
            // The phone number is read last, matching its position in writeToParcel.
            return new Company(id, name, address, parcel.readString());
        }

        public Company[] newArray(int size) {
            return new Company[size];
        }
    }
}
