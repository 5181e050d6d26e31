package form;

import com.eltara.k.customer.registration.AccountType;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDateTime;

/**
 * Immutable state of the sign-up screens: the request id, the phone number with its country code,
 * the account type, the name, the postal code, the e-mail and when the phone number was submitted.
 * Each change makes a copy through copy$default.
 */
public final class SignUpForm {
    public final String id;
    public final String phoneNumber;
    public final String countryCode;
    public final AccountType accountType;
    public final String name;
    public final String postalCode;
    public final String email;
    public final LocalDateTime createdAt;

    public SignUpForm(String id, String phoneNumber, String countryCode, AccountType accountType, String name, String postalCode, String email, LocalDateTime createdAt) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.accountType = accountType;
        this.name = name;
        this.postalCode = postalCode;
        this.email = email;
        this.createdAt = createdAt;
    }

    /**
     * A copy of form in which every value whose bit is set in mask (bit 0 for id up to bit 7 for
     * createdAt) is kept from form, and every other value is the one given.
     */
    public static SignUpForm copy$default(SignUpForm form, String id, String phoneNumber, String countryCode, AccountType accountType, String name, String postalCode, String email, LocalDateTime createdAt, int mask) {
        return new SignUpForm(
                (mask & 1) != 0 ? form.id : id,
                (mask & 2) != 0 ? form.phoneNumber : phoneNumber,
                (mask & 4) != 0 ? form.countryCode : countryCode,
                (mask & 8) != 0 ? form.accountType : accountType,
                (mask & 16) != 0 ? form.name : name,
                (mask & 32) != 0 ? form.postalCode : postalCode,
                (mask & 64) != 0 ? form.email : email,
                (mask & 128) != 0 ? form.createdAt : createdAt);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUpForm)) {
            return false;
        }
        SignUpForm other = (SignUpForm) obj;
        return Intrinsics.areEqual(this.id, other.id)
                && Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)
                && Intrinsics.areEqual(this.countryCode, other.countryCode)
                && this.accountType == other.accountType
                && Intrinsics.areEqual(this.name, other.name)
                && Intrinsics.areEqual(this.postalCode, other.postalCode)
                && Intrinsics.areEqual(this.email, other.email)
                && Intrinsics.areEqual(this.createdAt, other.createdAt);
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        result = (result * 31) + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode());
        result = (result * 31) + (this.countryCode == null ? 0 : this.countryCode.hashCode());
        result = (result * 31) + (this.accountType == null ? 0 : this.accountType.hashCode());
        result = (result * 31) + (this.name == null ? 0 : this.name.hashCode());
        result = (result * 31) + (this.postalCode == null ? 0 : this.postalCode.hashCode());
        result = (result * 31) + (this.email == null ? 0 : this.email.hashCode());
        return (result * 31) + (this.createdAt == null ? 0 : this.createdAt.hashCode());
    }

    @Override
    public String toString() {
        return "SignUpForm(id=" + this.id + ", phoneNumber=" + this.phoneNumber + ", countryCode=" + this.countryCode
                + ", accountType=" + this.accountType + ", name=" + this.name + ", postalCode=" + this.postalCode
                + ", email=" + this.email + ", createdAt=" + this.createdAt + ')';
    }
}
