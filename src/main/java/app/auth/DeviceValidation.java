/*
 * Value object for one device check: country code, phone number and an optional validation code.
 * equals, hashCode and toString all cover the three fields, so two instances with the same values
 * compare equal and hash alike.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceValidation {
   public final String countryCode;
   public final String phoneNumber;
   public final String validationCode;

   public DeviceValidation(String countryCode, String phoneNumber, String validationCode) {
      this.countryCode = countryCode;
      this.phoneNumber = phoneNumber;
      this.validationCode = validationCode;
   }

   /**
    * Bit 4 of defaultsMask discards the passed code: a mask of 4 gives a null validationCode and a
    * mask of 0 keeps it; other bits have no effect here.
    */
   public DeviceValidation(String countryCode, String phoneNumber, String validationCode, int defaultsMask) {
      this.countryCode = countryCode;
      this.phoneNumber = phoneNumber;
      this.validationCode = (defaultsMask & 4) != 0 ? null : validationCode;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeviceValidation)) {
         return false;
      } else {
         DeviceValidation that = (DeviceValidation)other;
         if (!Intrinsics.areEqual(this.countryCode, that.countryCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.validationCode, that.validationCode);
         }
      }
   }

   @Override
   public int hashCode() {
      // Calls hashCode on countryCode and phoneNumber directly, so both must be non-null here,
      // unlike in equals, which compares nulls without failing.
      int partial = (this.countryCode.hashCode() * 31 + this.phoneNumber.hashCode()) * 31;
      String code = this.validationCode;
      int codeHash;
      // A missing validation code adds 0 to the sum.
      if (code == null) {
         codeHash = 0;
      } else {
         codeHash = code.hashCode();
      }

      return partial + codeHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DeviceValidation(countryCode=");
      builder.append(this.countryCode);
      builder.append(", phoneNumber=");
      builder.append(this.phoneNumber);
      builder.append(", validationCode=");
      // A null code prints as the text null, e.g. DeviceValidation(countryCode=1, phoneNumber=555,
      // validationCode=null).
      return StringAppender.appendAndBuild(builder, this.validationCode, ')');
   }
}
